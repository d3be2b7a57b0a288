/*
 * Binds the views of the maps_location_details_fragment layout to typed fields, so callers reach
 * each child without their own lookups. A caller either inflates the layout through one of the
 * inflate overloads or hands an already inflated root to bind. Both paths end in bind, which looks
 * up eleven child ids in a fixed order and builds the object only when every one is found. The
 * root must be a LinearLayout, and all fields are set once in the private constructor and never
 * change.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.valnoria.ldstools.R;

public final class MapsLocationDetailsFragmentBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed only through getRoot, so the binding returns the
   * same LinearLayout that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView directionsImageView;

  @NonNull
  public final TextView mapAddressTextView;

  @NonNull
  public final TextView mapPhoneTextView;

  @NonNull
  public final ConstraintLayout meetinghouseAddressLayout;

  /**
   * Found under the resource id place_icon, so this field's name and the layout id differ;
   * renaming either side must keep the lookup in bind in step.
   */
  @NonNull
  public final ImageView placeIcon;

  @NonNull
  public final ComposeView toolbarCompose;

  @NonNull
  public final ImageView unitCallImageView;

  @NonNull
  public final View unitContactInfoDivider;

  @NonNull
  public final LinearLayout unitPhoneLayout;

  @NonNull
  public final TextView unitsAtThisLocationHeaderTextView;

  @NonNull
  public final LinearLayout unitsAtThisLocationLayout;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null before this runs.
   */
  private MapsLocationDetailsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView directionsImageView, @NonNull TextView mapAddressTextView,
      @NonNull TextView mapPhoneTextView, @NonNull ConstraintLayout meetinghouseAddressLayout,
      @NonNull ImageView placeIcon, @NonNull ComposeView toolbarCompose,
      @NonNull ImageView unitCallImageView, @NonNull View unitContactInfoDivider,
      @NonNull LinearLayout unitPhoneLayout, @NonNull TextView unitsAtThisLocationHeaderTextView,
      @NonNull LinearLayout unitsAtThisLocationLayout) {
    this.rootView = rootView;
    this.directionsImageView = directionsImageView;
    this.mapAddressTextView = mapAddressTextView;
    this.mapPhoneTextView = mapPhoneTextView;
    this.meetinghouseAddressLayout = meetinghouseAddressLayout;
    this.placeIcon = placeIcon;
    this.toolbarCompose = toolbarCompose;
    this.unitCallImageView = unitCallImageView;
    this.unitContactInfoDivider = unitContactInfoDivider;
    this.unitPhoneLayout = unitPhoneLayout;
    this.unitsAtThisLocationHeaderTextView = unitsAtThisLocationHeaderTextView;
    this.unitsAtThisLocationLayout = unitsAtThisLocationLayout;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapsLocationDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root have no ViewGroup to build
    // LayoutParams from and are ignored; the caller supplies them when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapsLocationDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies LayoutParams; attaching by hand
    // below lets bind receive the inflated root itself, not the parent that inflate would return
    // when attaching.
    View root = inflater.inflate(R.layout.maps_location_details_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapsLocationDetailsFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the missing view,
    // skipping the constructor; only when all eleven are found does the return inside run. Lookups
    // stop at the first miss, so if place_icon and unitPhoneLayout are both absent, the message
    // names place_icon only.
    missingId: {
      id = R.id.directionsImageView;
      ImageView directionsImageView = ViewBindings.findChildViewById(rootView, id);
      if (directionsImageView == null) {
        break missingId;
      }

      id = R.id.mapAddressTextView;
      TextView mapAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (mapAddressTextView == null) {
        break missingId;
      }

      id = R.id.mapPhoneTextView;
      TextView mapPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (mapPhoneTextView == null) {
        break missingId;
      }

      id = R.id.meetinghouseAddressLayout;
      ConstraintLayout meetinghouseAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetinghouseAddressLayout == null) {
        break missingId;
      }

      id = R.id.place_icon;
      ImageView placeIcon = ViewBindings.findChildViewById(rootView, id);
      if (placeIcon == null) {
        break missingId;
      }

      id = R.id.toolbarCompose;
      ComposeView toolbarCompose = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCompose == null) {
        break missingId;
      }

      id = R.id.unitCallImageView;
      ImageView unitCallImageView = ViewBindings.findChildViewById(rootView, id);
      if (unitCallImageView == null) {
        break missingId;
      }

      id = R.id.unitContactInfoDivider;
      View unitContactInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (unitContactInfoDivider == null) {
        break missingId;
      }

      id = R.id.unitPhoneLayout;
      LinearLayout unitPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitPhoneLayout == null) {
        break missingId;
      }

      id = R.id.unitsAtThisLocationHeaderTextView;
      TextView unitsAtThisLocationHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (unitsAtThisLocationHeaderTextView == null) {
        break missingId;
      }

      id = R.id.unitsAtThisLocationLayout;
      LinearLayout unitsAtThisLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitsAtThisLocationLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a different root type fails here with
      // a ClassCastException rather than a missing-view error.
      return new MapsLocationDetailsFragmentBinding((LinearLayout) rootView, directionsImageView,
          mapAddressTextView, mapPhoneTextView, meetinghouseAddressLayout, placeIcon, toolbarCompose,
          unitCallImageView, unitContactInfoDivider, unitPhoneLayout,
          unitsAtThisLocationHeaderTextView, unitsAtThisLocationLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the exception
    // names the view, ending in id/place_icon for example, instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
