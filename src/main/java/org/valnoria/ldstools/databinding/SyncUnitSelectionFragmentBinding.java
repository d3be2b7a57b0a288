/*
 * Binds the sync_unit_selection_fragment layout, exposing its count text view and recycler view
 * beneath a ConstraintLayout root. The no-parent inflate passes null and false to the
 * three-argument form. That form inflates, attaches when asked, and then calls bind to locate the
 * two children.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldstools.R;

public final class SyncUnitSelectionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countTextView;

  @NonNull
  public final RecyclerView recyclerView;

  private SyncUnitSelectionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countTextView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.countTextView = countTextView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncUnitSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyncUnitSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sync_unit_selection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when attachToParent is true the returned binding's root is
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static SyncUnitSelectionFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.countTextView;
      TextView countTextView = rootView.findViewById(id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new SyncUnitSelectionFragmentBinding((ConstraintLayout) rootView, countTextView,
          recyclerView);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // The label and this String share the name missingId, which Java allows because labels and
    // variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
