/*
 * Binds the views of the location_bottom_sheet layout, whose root is a ConstraintLayout. inflate
 * creates the layout and passes its root to bind. bind looks up five required children by ID in a
 * fixed order and stores them in final public fields. If any one is missing, bind stops with a
 * NullPointerException naming that ID. A root of another type fails the cast with a
 * ClassCastException, but only after every lookup has succeeded.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.valnoria.ldstools.R;

public final class LocationBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countryTextView;

  @NonNull
  public final View dismissTransparentView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final TextView useLocationPromptTextView;

  private LocationBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countryTextView, @NonNull View dismissTransparentView,
      @NonNull FloatingActionButton fab, @NonNull TextView locationTextView,
      @NonNull TextView useLocationPromptTextView) {
    this.rootView = rootView;
    this.countryTextView = countryTextView;
    this.dismissTransparentView = dismissTransparentView;
    this.fab = fab;
    this.locationTextView = locationTextView;
    this.useLocationPromptTextView = useLocationPromptTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's layout params apply while still
    // returning the inflated root, which bind requires. Attaching happens below, and only on
    // request.
    View root = inflater.inflate(R.layout.location_bottom_sheet, parent, false);
    // addView is called on parent here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step stores its ID in id before searching. When break leaves the block, id therefore
    // names the view that was missing. The lookup order decides which absent view is reported when
    // several are gone: countryTextView is checked first and useLocationPromptTextView last.
    missingId: {
      id = R.id.countryTextView;
      TextView countryTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryTextView == null) {
        break missingId;
      }

      id = R.id.dismissTransparentView;
      View dismissTransparentView = ViewBindings.findChildViewById(rootView, id);
      if (dismissTransparentView == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.locationTextView;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.useLocationPromptTextView;
      TextView useLocationPromptTextView = ViewBindings.findChildViewById(rootView, id);
      if (useLocationPromptTextView == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view.
      return new LocationBottomSheetBinding((ConstraintLayout) rootView, countryTextView,
          dismissTransparentView, fab, locationTextView, useLocationPromptTextView);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, which becomes
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
