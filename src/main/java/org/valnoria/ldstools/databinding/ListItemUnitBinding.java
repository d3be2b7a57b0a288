/*
 * Wraps the list_item_unit layout: a LinearLayout root and one TextView for the unit name. inflate
 * builds the tree, and bind first takes the root as listItem. It then finds unitNameTextView by ID
 * and returns the binding, or throws a NullPointerException naming that ID when the view is
 * missing.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.valnoria.ldstools.R;

public final class ListItemUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same view as rootView; getRoot and this field reach one object.
   */
  @NonNull
  public final LinearLayout listItem;

  @NonNull
  public final TextView unitNameTextView;

  private ListItemUnitBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout listItem,
      @NonNull TextView unitNameTextView) {
    this.rootView = rootView;
    this.listItem = listItem;
    this.unitNameTextView = unitNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; a requested attach is done by
    // hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUnitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException before id
      // is assigned; the error path below is reached only after id is set.
      LinearLayout listItem = (LinearLayout) rootView;

      id = R.id.unitNameTextView;
      TextView unitNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (unitNameTextView == null) {
        break missingId;
      }

      return new ListItemUnitBinding((LinearLayout) rootView, listItem, unitNameTextView);
    }
    // id can only be R.id.unitNameTextView here, the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
