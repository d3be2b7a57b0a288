/*
 * Binds the views of the map_popup layout, whose LinearLayout root holds eleven required children.
 * Those children are looked up by snake_case IDs and exposed under camelCase field names. inflate
 * creates the layout and hands its root to bind, which checks the IDs in a fixed order and builds
 * the holder only after all are found. The root also fills the mapPopup field, so mapPopup and
 * getRoot() return the same view. A missing child ends bind with a NullPointerException naming the
 * first absent ID.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.valnoria.ldstools.R;

public final class MapPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mapIconImage;

  @NonNull
  public final LinearLayout mapItemDetails;

  @NonNull
  public final FrameLayout mapItemIcon;

  @NonNull
  public final FrameLayout mapItemNavigate;

  @NonNull
  public final TextView mapItemSubTitle;

  @NonNull
  public final ProgressBar mapItemSubTitleProgress;

  @NonNull
  public final TextView mapItemTitle;

  /**
   * Same object as rootView; bind sets it from the root by cast, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout mapPopup;

  @NonNull
  public final FrameLayout mapResultList;

  @NonNull
  public final LinearLayout mapViewAllWardInformation;

  @NonNull
  public final LinearLayout mapViewAllWardsForLocation;

  @NonNull
  public final LinearLayout mapViewAllWardsThatMeetHere;

  private MapPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView mapIconImage,
      @NonNull LinearLayout mapItemDetails, @NonNull FrameLayout mapItemIcon,
      @NonNull FrameLayout mapItemNavigate, @NonNull TextView mapItemSubTitle,
      @NonNull ProgressBar mapItemSubTitleProgress, @NonNull TextView mapItemTitle,
      @NonNull LinearLayout mapPopup, @NonNull FrameLayout mapResultList,
      @NonNull LinearLayout mapViewAllWardInformation,
      @NonNull LinearLayout mapViewAllWardsForLocation,
      @NonNull LinearLayout mapViewAllWardsThatMeetHere) {
    this.rootView = rootView;
    this.mapIconImage = mapIconImage;
    this.mapItemDetails = mapItemDetails;
    this.mapItemIcon = mapItemIcon;
    this.mapItemNavigate = mapItemNavigate;
    this.mapItemSubTitle = mapItemSubTitle;
    this.mapItemSubTitleProgress = mapItemSubTitleProgress;
    this.mapItemTitle = mapItemTitle;
    this.mapPopup = mapPopup;
    this.mapResultList = mapResultList;
    this.mapViewAllWardInformation = mapViewAllWardInformation;
    this.mapViewAllWardsForLocation = mapViewAllWardsForLocation;
    this.mapViewAllWardsThatMeetHere = mapViewAllWardsThatMeetHere;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root comes back for bind instead of the parent. A
    // non-null parent still lends it layout params.
    View root = inflater.inflate(R.layout.map_popup, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapPopupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step writes its ID into id before searching, so a break leaves id naming the view that
    // was missing. The fixed order decides which absent view is reported: map_icon_image is
    // checked first and map_view_all_wards_that_meet_here last.
    missingId: {
      id = R.id.map_icon_image;
      ImageView mapIconImage = ViewBindings.findChildViewById(rootView, id);
      if (mapIconImage == null) {
        break missingId;
      }

      id = R.id.map_item_details;
      LinearLayout mapItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (mapItemDetails == null) {
        break missingId;
      }

      id = R.id.map_item_icon;
      FrameLayout mapItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapItemIcon == null) {
        break missingId;
      }

      id = R.id.map_item_navigate;
      FrameLayout mapItemNavigate = ViewBindings.findChildViewById(rootView, id);
      if (mapItemNavigate == null) {
        break missingId;
      }

      id = R.id.map_item_sub_title;
      TextView mapItemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapItemSubTitle == null) {
        break missingId;
      }

      id = R.id.map_item_sub_title_progress;
      // The generic lookup casts to ProgressBar on assignment. A view of another class under this
      // ID raises ClassCastException instead of the missing-ID exception.
      ProgressBar mapItemSubTitleProgress = ViewBindings.findChildViewById(rootView, id);
      if (mapItemSubTitleProgress == null) {
        break missingId;
      }

      id = R.id.map_item_title;
      TextView mapItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapItemTitle == null) {
        break missingId;
      }

      // The root is taken by cast instead of being looked up. At this point in the sequence, a
      // root that is not a LinearLayout fails only after the first seven children have been found.
      // That failure is a ClassCastException, not the missing-ID message.
      LinearLayout mapPopup = (LinearLayout) rootView;

      id = R.id.map_result_list;
      FrameLayout mapResultList = ViewBindings.findChildViewById(rootView, id);
      if (mapResultList == null) {
        break missingId;
      }

      id = R.id.map_view_all_ward_information;
      LinearLayout mapViewAllWardInformation = ViewBindings.findChildViewById(rootView, id);
      if (mapViewAllWardInformation == null) {
        break missingId;
      }

      id = R.id.map_view_all_wards_for_location;
      LinearLayout mapViewAllWardsForLocation = ViewBindings.findChildViewById(rootView, id);
      if (mapViewAllWardsForLocation == null) {
        break missingId;
      }

      id = R.id.map_view_all_wards_that_meet_here;
      LinearLayout mapViewAllWardsThatMeetHere = ViewBindings.findChildViewById(rootView, id);
      if (mapViewAllWardsThatMeetHere == null) {
        break missingId;
      }

      // Reached only once all eleven lookups succeed. The root goes in twice, as rootView and as
      // mapPopup.
      return new MapPopupBinding((LinearLayout) rootView, mapIconImage, mapItemDetails, mapItemIcon,
          mapItemNavigate, mapItemSubTitle, mapItemSubTitleProgress, mapItemTitle, mapPopup,
          mapResultList, mapViewAllWardInformation, mapViewAllWardsForLocation,
          mapViewAllWardsThatMeetHere);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, which forms the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
