/*
 * Binds the fragment_file_dialog layout to typed fields. inflate builds the tree and passes its
 * LinearLayout root to bind. bind requires a file_recycler RecyclerView beneath the root and wraps
 * both. If file_recycler is missing, bind throws a NullPointerException naming that id instead of
 * returning a binding.
 */
package com.zaldafen.octopus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldafen.octopus.R;

public final class FragmentFileDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null in any returned binding; this class attaches no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView fileRecycler;

  private FragmentFileDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fileRecycler) {
    this.rootView = rootView;
    this.fileRecycler = fileRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root for bind; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_file_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.file_recycler;
      RecyclerView fileRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fileRecycler == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the lookup, so a wrong root type fails with
      // ClassCastException.
      return new FragmentFileDialogBinding((LinearLayout) rootView, fileRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
