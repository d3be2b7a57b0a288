/*
 * Binds the views of the maps_ward_details_fragment layout to typed final fields, so callers reach
 * the directions, address, phone, schedule, language and unit leader views without doing their own
 * lookups. Both inflate overloads inflate the layout and pass its root to bind. bind looks up each
 * required view by ID in a fixed order and builds the object only when every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first ID it could not find. The root must
 * be a CoordinatorLayout and also fills mainContent, and no field changes after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldstools.R;

public final class MapsWardDetailsFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object as mainContent.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView directionsImageView;

  @NonNull
  public final TextView firstMeetingTimeTextView;

  @NonNull
  public final TextView languageTextView;

  @NonNull
  public final LinearLayout languageView;

  /**
   * Not looked up by ID: bind casts the root itself into this field, so it always equals
   * getRoot().
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TextView mapAddressTextView;

  @NonNull
  public final TextView mapPhoneTextView;

  @NonNull
  public final ConstraintLayout meetinghouseAddressLayout;

  @NonNull
  public final ImageView personImageView;

  /**
   * Looked up under R.id.place_icon, the one ID in this class whose resource name differs from its
   * field name.
   */
  @NonNull
  public final ImageView placeIcon;

  @NonNull
  public final TextView sacramentMeetingTimeTextView;

  @NonNull
  public final LinearLayout scheduleView;

  @NonNull
  public final ImageView unitCallImageView;

  /**
   * Typed as a plain View, so bind accepts any view class found under this ID.
   */
  @NonNull
  public final View unitContactInfoDivider;

  @NonNull
  public final ImageView unitLeaderCallImageView;

  @NonNull
  public final LinearLayout unitLeaderContactInformationLayout;

  /**
   * Also a plain View, so any view class under this ID is accepted.
   */
  @NonNull
  public final View unitLeaderDivider;

  @NonNull
  public final TextView unitLeaderHeaderTextView;

  @NonNull
  public final LinearLayout unitLeaderLayout;

  @NonNull
  public final ImageView unitLeaderMessageImageView;

  @NonNull
  public final LinearLayout unitLeaderNameLayout;

  @NonNull
  public final TextView unitLeaderNameTextView;

  @NonNull
  public final ConstraintLayout unitLeaderPhoneLayout;

  @NonNull
  public final TextView unitLeaderPhoneTextView;

  @NonNull
  public final LinearLayout unitPhoneLayout;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned non-null; no field of a built object is null.
   */
  private MapsWardDetailsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView directionsImageView, @NonNull TextView firstMeetingTimeTextView,
      @NonNull TextView languageTextView, @NonNull LinearLayout languageView,
      @NonNull CoordinatorLayout mainContent, @NonNull TextView mapAddressTextView,
      @NonNull TextView mapPhoneTextView, @NonNull ConstraintLayout meetinghouseAddressLayout,
      @NonNull ImageView personImageView, @NonNull ImageView placeIcon,
      @NonNull TextView sacramentMeetingTimeTextView, @NonNull LinearLayout scheduleView,
      @NonNull ImageView unitCallImageView, @NonNull View unitContactInfoDivider,
      @NonNull ImageView unitLeaderCallImageView,
      @NonNull LinearLayout unitLeaderContactInformationLayout, @NonNull View unitLeaderDivider,
      @NonNull TextView unitLeaderHeaderTextView, @NonNull LinearLayout unitLeaderLayout,
      @NonNull ImageView unitLeaderMessageImageView, @NonNull LinearLayout unitLeaderNameLayout,
      @NonNull TextView unitLeaderNameTextView, @NonNull ConstraintLayout unitLeaderPhoneLayout,
      @NonNull TextView unitLeaderPhoneTextView, @NonNull LinearLayout unitPhoneLayout) {
    this.rootView = rootView;
    this.directionsImageView = directionsImageView;
    this.firstMeetingTimeTextView = firstMeetingTimeTextView;
    this.languageTextView = languageTextView;
    this.languageView = languageView;
    this.mainContent = mainContent;
    this.mapAddressTextView = mapAddressTextView;
    this.mapPhoneTextView = mapPhoneTextView;
    this.meetinghouseAddressLayout = meetinghouseAddressLayout;
    this.personImageView = personImageView;
    this.placeIcon = placeIcon;
    this.sacramentMeetingTimeTextView = sacramentMeetingTimeTextView;
    this.scheduleView = scheduleView;
    this.unitCallImageView = unitCallImageView;
    this.unitContactInfoDivider = unitContactInfoDivider;
    this.unitLeaderCallImageView = unitLeaderCallImageView;
    this.unitLeaderContactInformationLayout = unitLeaderContactInformationLayout;
    this.unitLeaderDivider = unitLeaderDivider;
    this.unitLeaderHeaderTextView = unitLeaderHeaderTextView;
    this.unitLeaderLayout = unitLeaderLayout;
    this.unitLeaderMessageImageView = unitLeaderMessageImageView;
    this.unitLeaderNameLayout = unitLeaderNameLayout;
    this.unitLeaderNameTextView = unitLeaderNameTextView;
    this.unitLeaderPhoneLayout = unitLeaderPhoneLayout;
    this.unitLeaderPhoneTextView = unitLeaderPhoneTextView;
    this.unitPhoneLayout = unitPhoneLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no LayoutParams generated from a parent and
   * stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static MapsWardDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapsWardDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root; attachToRoot
    // is false here and attaching is done separately below.
    View root = inflater.inflate(R.layout.maps_ward_details_fragment, parent, false);
    // When attachToParent is true, parent is dereferenced, so it must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapsWardDetailsFragmentBinding bind(@NonNull View rootView) {
    // Each step stores the ID in id before the lookup, so a break leaves id holding the ID of the
    // view that was not found, which the error below reports. Lookups stop at the first miss: with
    // directionsImageView present but firstMeetingTimeTextView absent, id is
    // R.id.firstMeetingTimeTextView and no later view is searched.
    int id;
    missingId: {
      id = R.id.directionsImageView;
      ImageView directionsImageView = rootView.findViewById(id);
      if (directionsImageView == null) {
        break missingId;
      }

      id = R.id.firstMeetingTimeTextView;
      TextView firstMeetingTimeTextView = rootView.findViewById(id);
      if (firstMeetingTimeTextView == null) {
        break missingId;
      }

      id = R.id.languageTextView;
      TextView languageTextView = rootView.findViewById(id);
      if (languageTextView == null) {
        break missingId;
      }

      id = R.id.languageView;
      LinearLayout languageView = rootView.findViewById(id);
      if (languageView == null) {
        break missingId;
      }

      // No lookup or null check here: the root is cast, which throws ClassCastException at this
      // point if the root is not a CoordinatorLayout, before any later ID is checked.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.mapAddressTextView;
      TextView mapAddressTextView = rootView.findViewById(id);
      if (mapAddressTextView == null) {
        break missingId;
      }

      id = R.id.mapPhoneTextView;
      TextView mapPhoneTextView = rootView.findViewById(id);
      if (mapPhoneTextView == null) {
        break missingId;
      }

      id = R.id.meetinghouseAddressLayout;
      ConstraintLayout meetinghouseAddressLayout = rootView.findViewById(id);
      if (meetinghouseAddressLayout == null) {
        break missingId;
      }

      id = R.id.personImageView;
      ImageView personImageView = rootView.findViewById(id);
      if (personImageView == null) {
        break missingId;
      }

      // The ID name uses an underscore while the field is camel case; both refer to the same view.
      id = R.id.place_icon;
      ImageView placeIcon = rootView.findViewById(id);
      if (placeIcon == null) {
        break missingId;
      }

      id = R.id.sacramentMeetingTimeTextView;
      TextView sacramentMeetingTimeTextView = rootView.findViewById(id);
      if (sacramentMeetingTimeTextView == null) {
        break missingId;
      }

      id = R.id.scheduleView;
      LinearLayout scheduleView = rootView.findViewById(id);
      if (scheduleView == null) {
        break missingId;
      }

      id = R.id.unitCallImageView;
      ImageView unitCallImageView = rootView.findViewById(id);
      if (unitCallImageView == null) {
        break missingId;
      }

      id = R.id.unitContactInfoDivider;
      // findViewById searches the root and its descendants, so a match on the root itself would
      // also satisfy this lookup.
      View unitContactInfoDivider = rootView.findViewById(id);
      if (unitContactInfoDivider == null) {
        break missingId;
      }

      id = R.id.unitLeaderCallImageView;
      ImageView unitLeaderCallImageView = rootView.findViewById(id);
      if (unitLeaderCallImageView == null) {
        break missingId;
      }

      id = R.id.unitLeaderContactInformationLayout;
      LinearLayout unitLeaderContactInformationLayout = rootView.findViewById(id);
      if (unitLeaderContactInformationLayout == null) {
        break missingId;
      }

      id = R.id.unitLeaderDivider;
      View unitLeaderDivider = rootView.findViewById(id);
      if (unitLeaderDivider == null) {
        break missingId;
      }

      id = R.id.unitLeaderHeaderTextView;
      TextView unitLeaderHeaderTextView = rootView.findViewById(id);
      if (unitLeaderHeaderTextView == null) {
        break missingId;
      }

      id = R.id.unitLeaderLayout;
      LinearLayout unitLeaderLayout = rootView.findViewById(id);
      if (unitLeaderLayout == null) {
        break missingId;
      }

      id = R.id.unitLeaderMessageImageView;
      ImageView unitLeaderMessageImageView = rootView.findViewById(id);
      if (unitLeaderMessageImageView == null) {
        break missingId;
      }

      id = R.id.unitLeaderNameLayout;
      LinearLayout unitLeaderNameLayout = rootView.findViewById(id);
      if (unitLeaderNameLayout == null) {
        break missingId;
      }

      id = R.id.unitLeaderNameTextView;
      TextView unitLeaderNameTextView = rootView.findViewById(id);
      if (unitLeaderNameTextView == null) {
        break missingId;
      }

      id = R.id.unitLeaderPhoneLayout;
      ConstraintLayout unitLeaderPhoneLayout = rootView.findViewById(id);
      if (unitLeaderPhoneLayout == null) {
        break missingId;
      }

      id = R.id.unitLeaderPhoneTextView;
      TextView unitLeaderPhoneTextView = rootView.findViewById(id);
      if (unitLeaderPhoneTextView == null) {
        break missingId;
      }

      id = R.id.unitPhoneLayout;
      LinearLayout unitPhoneLayout = rootView.findViewById(id);
      if (unitPhoneLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root is cast again to fill the private
      // rootView field.
      return new MapsWardDetailsFragmentBinding((CoordinatorLayout) rootView, directionsImageView,
          firstMeetingTimeTextView, languageTextView, languageView, mainContent, mapAddressTextView,
          mapPhoneTextView, meetinghouseAddressLayout, personImageView, placeIcon,
          sacramentMeetingTimeTextView, scheduleView, unitCallImageView, unitContactInfoDivider,
          unitLeaderCallImageView, unitLeaderContactInformationLayout, unitLeaderDivider,
          unitLeaderHeaderTextView, unitLeaderLayout, unitLeaderMessageImageView,
          unitLeaderNameLayout, unitLeaderNameTextView, unitLeaderPhoneLayout,
          unitLeaderPhoneTextView, unitPhoneLayout);
    }
    // getResourceName turns the int held in id back into its package:type/name form, and throws
    // Resources.NotFoundException if that ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name, for example "Missing required view
    // with ID: org.valnoria.ldstools:id/scheduleView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
