/*
 * View binding for the unit list row. The root LinearLayout doubles as listItem, and bind looks up
 * the one child it needs, unitNameTextView. When that child is absent, bind fails with the missing
 * id's resource name. inflate always inflates unattached and adds the row to parent itself when
 * attachToParent is set.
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

import org.valnoria.ldstools.R;

public final class ListItemUnitStakeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root for both.
   */
  @NonNull
  public final LinearLayout listItem;

  @NonNull
  public final TextView unitNameTextView;

  private ListItemUnitStakeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout listItem,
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
  public static ListItemUnitStakeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUnitStakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.list_item_unit_stake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUnitStakeBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout listItem = (LinearLayout) rootView;

    int missingId;
    // The labeled block lets a failed lookup jump to the shared throw below; reaching the return
    // means the lookup succeeded.
    missingId: {
      TextView unitNameTextView = rootView.findViewById(R.id.unitNameTextView);
      if (unitNameTextView == null) {
        missingId = R.id.unitNameTextView;
        break missingId;
      }
      return new ListItemUnitStakeBinding((LinearLayout) rootView, listItem, unitNameTextView);
    }
    // Resolves the missing id to its resource name for the exception message.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
