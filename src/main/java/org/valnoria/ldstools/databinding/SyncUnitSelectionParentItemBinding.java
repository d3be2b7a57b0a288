/*
 * Binds the sync_unit_selection_parent_item layout, exposing a checkbox, an expand image view and
 * a name text view under a ConstraintLayout root. inflate builds the tree and calls bind, which
 * looks the three children up in a fixed order and throws on the first that is absent. The
 * constructor only stores what bind found.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldstools.R;

public final class SyncUnitSelectionParentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView expandButton;

  @NonNull
  public final TextView nameTextView;

  private SyncUnitSelectionParentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull ImageView expandButton,
      @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.expandButton = expandButton;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncUnitSelectionParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyncUnitSelectionParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sync_unit_selection_parent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncUnitSelectionParentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run checkbox, then expand button, then name text view, and the first null breaks
    // out. So if the expand button and the name text view are both missing, only the expand
    // button's ID is reported.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.expandButton;
      // findViewById searches the root and its descendants, and assigning its result here casts it
      // to ImageView, so a view of another type under this ID throws ClassCastException.
      ImageView expandButton = rootView.findViewById(id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      return new SyncUnitSelectionParentItemBinding((ConstraintLayout) rootView, checkbox,
          expandButton, nameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
