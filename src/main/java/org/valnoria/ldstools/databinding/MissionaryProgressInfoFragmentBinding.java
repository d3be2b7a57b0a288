/*
 * View binding for the missionary_progress_info_fragment layout, which holds a recycler view and
 * an included toolbar. inflate loads the layout and hands the root to bind. bind finds both
 * children by id and wraps the toolbar in its own Toolbar2Binding. It throws if either child is
 * missing.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldstools.R;

public final class MissionaryProgressInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar2Binding toolbar;

  private MissionaryProgressInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar2Binding toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissionaryProgressInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissionaryProgressInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so LayoutInflater can build the root's layout params, but
    // attaching is done by hand. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.missionary_progress_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissionaryProgressInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves the failing id for the
    // error message.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

      // The root is cast to ConstraintLayout, so a layout whose root is another type fails here.
      return new MissionaryProgressInfoFragmentBinding((ConstraintLayout) rootView, recyclerView,
          binding_toolbar);
    }
    // For example, a missing toolbar gives a message ending in the resource name of R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
