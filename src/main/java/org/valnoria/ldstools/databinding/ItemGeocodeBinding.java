/*
 * Holds the single TextView of the item_geocode layout under its ConstraintLayout root. inflate
 * builds the tree, and bind finds geoLocationTextView by ID. bind returns the binding, or throws a
 * NullPointerException with the ID's resource name if the view is absent.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.valnoria.ldstools.R;

public final class ItemGeocodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView geoLocationTextView;

  private ItemGeocodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView geoLocationTextView) {
    this.rootView = rootView;
    this.geoLocationTextView = geoLocationTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeocodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false: the root comes back detached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeocodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_geocode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeocodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.geoLocationTextView;
      TextView geoLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (geoLocationTextView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemGeocodeBinding((ConstraintLayout) rootView, geoLocationTextView);
    }
    // With only one lookup, id here is always R.id.geoLocationTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
