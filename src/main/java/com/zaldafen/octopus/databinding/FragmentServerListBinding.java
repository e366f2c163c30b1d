/*
 * Binds the fragment_server_list layout to typed fields. inflate builds the tree and passes its
 * LinearLayout root to bind. bind exposes that root as mainLayout and requires a recyclerView
 * child. A binding is returned only when recyclerView is found; otherwise bind throws a
 * NullPointerException naming the id.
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

public final class FragmentServerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentServerListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps bind working on the layout root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_server_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServerListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    missingId: {
      // Unlike the other checks, this cast runs first, so a root that is not a LinearLayout throws
      // ClassCastException before recyclerView is searched for; mainLayout itself has no id check.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentServerListBinding((LinearLayout) rootView, mainLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
