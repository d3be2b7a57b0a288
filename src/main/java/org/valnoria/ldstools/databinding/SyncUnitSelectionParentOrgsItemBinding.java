/*
 * Binds the sync_unit_selection_parent_orgs_item layout, exposing a checkbox plus name and
 * subtitle text views under a ConstraintLayout root. Both inflate overloads end in bind, which
 * resolves the three children by ID in declaration order and hands them, with the cast root, to
 * the private constructor. Any absent child stops binding with a NullPointerException naming its
 * resource.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldstools.R;

public final class SyncUnitSelectionParentOrgsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView subtitleTextView;

  private SyncUnitSelectionParentOrgsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView nameTextView,
      @NonNull TextView subtitleTextView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.nameTextView = nameTextView;
    this.subtitleTextView = subtitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncUnitSelectionParentOrgsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyncUnitSelectionParentOrgsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root gets the parent's layout
    // parameters without being added twice; the later addView does the only attachment.
    View root = inflater.inflate(R.layout.sync_unit_selection_parent_orgs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncUnitSelectionParentOrgsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = rootView.findViewById(id);
      if (subtitleTextView == null) {
        break missingId;
      }

      return new SyncUnitSelectionParentOrgsItemBinding((ConstraintLayout) rootView, checkbox,
          nameTextView, subtitleTextView);
    }
    // This is reached only through a break, so id is the resource for which findViewById returned
    // null, for example the subtitle view when the checkbox and name were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
