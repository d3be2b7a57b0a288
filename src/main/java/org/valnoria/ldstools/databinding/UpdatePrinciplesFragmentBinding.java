/*
 * Binds the update principles screen: a RecyclerView and an included toolbar under a
 * ConstraintLayout root. inflate builds the layout and calls bind. bind finds each view by id and
 * wraps the toolbar view in its own ProgressRecordToolbarBinding. If either id is absent it throws
 * with that id's resource name, checking the list first.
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

public final class UpdatePrinciplesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressRecordToolbarBinding toolbar;

  private UpdatePrinciplesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ProgressRecordToolbarBinding toolbar) {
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
  public static UpdatePrinciplesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatePrinciplesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added to parent
    // afterwards.
    View root = inflater.inflate(R.layout.update_principles_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatePrinciplesFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is looked up before the toolbar, so a layout missing both reports the list's id.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View because the included toolbar is bound separately below.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar gets its own binding, which checks the views inside it.
      ProgressRecordToolbarBinding binding_toolbar = ProgressRecordToolbarBinding.bind(toolbar);

      return new UpdatePrinciplesFragmentBinding((ConstraintLayout) rootView, recyclerView,
          binding_toolbar);
    }
    // id still holds the last id tried, which is the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
