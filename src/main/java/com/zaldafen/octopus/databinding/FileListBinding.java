/*
 * Binds one file_list layout, whose root is a LinearLayout, to typed fields. inflate builds the
 * tree and passes the root to bind. bind looks up divider2, file_name and imageView beneath the
 * root and wraps them together with it. The root itself fills both rootView and linearLayout. A
 * binding exists only after every lookup succeeds; otherwise bind ends in a NullPointerException
 * that names the failing id.
 */
package com.zaldafen.octopus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldafen.octopus.R;

public final class FileListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView imageView;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout linearLayout;

  private FileListBinding(@NonNull LinearLayout rootView, @NonNull View divider2,
      @NonNull TextView fileName, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.fileName = fileName;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only shapes layout parameters and the
    // returned view stays the layout root; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast rather than looked up. This cast, like the one in the constructor call,
      // runs only after the three children are found, so a root of another type surfaces as
      // ClassCastException only at that point.
      LinearLayout linearLayout = (LinearLayout) rootView;

      return new FileListBinding((LinearLayout) rootView, divider2, fileName, imageView,
          linearLayout);
    }
    // Only the first missing view in lookup order is reported, with a name such as
    // "com.zaldafen.octopus:id/file_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
