/*
 * Binds the views of the list_item_unit_parent layout. inflate creates the layout and hands its
 * root to bind. bind casts the root to LinearLayout, finds the one required child TextView by ID,
 * and wraps both in a holder with final fields. The root fills both getRoot() and listItem, so
 * they are the same object. A missing child ends bind with a NullPointerException that names the
 * absent ID.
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

public final class ListItemUnitParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listItem;

  @NonNull
  public final TextView unitNameTextView;

  private ListItemUnitParentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout listItem,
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
  public static ListItemUnitParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no container layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUnitParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned rather than the parent, which is what
    // bind needs. A non-null parent still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.list_item_unit_parent, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUnitParentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    LinearLayout listItem = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.unitNameTextView;
      TextView unitNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (unitNameTextView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as listItem. A root that is not a LinearLayout
      // has already failed the cast above, before the lookup ran.
      return new ListItemUnitParentBinding((LinearLayout) rootView, listItem, unitNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
