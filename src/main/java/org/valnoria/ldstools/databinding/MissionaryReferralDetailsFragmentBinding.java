/*
 * Holds typed references to every view the referral details layout needs, so callers reach widgets
 * through fields instead of repeated lookups. Callers get an instance from inflate, which inflates
 * the layout resource and passes its root to bind, or from bind directly on a root that is already
 * inflated. bind looks up each required view by id in a fixed order and wraps the toolbar subtree
 * in its own binding. Only after all of that does it call the private constructor, so a
 * constructed object never holds a null field. Any lookup that returns null stops binding and
 * raises an exception naming the absent id.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldstools.R;

/**
 * Final, with only a private constructor, so bind is the one path that creates an instance. The
 * ViewBinding contract is met by getRoot returning the stored root ConstraintLayout.
 */
public final class MissionaryReferralDetailsFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed ConstraintLayout because bind casts
   * the inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout assignedMissionariesLayout;

  @NonNull
  public final TextView contactMissionariesTextView;

  @NonNull
  public final ImageButton emailImageButton;

  @NonNull
  public final ImageView emailImageView;

  @NonNull
  public final ImageView locationImageView;

  @NonNull
  public final LinearLayout meetingTimeLayout;

  @NonNull
  public final ImageButton messageImageButton;

  @NonNull
  public final ImageView missionCallImageView;

  @NonNull
  public final LinearLayout missionContactInformationLayout;

  @NonNull
  public final LinearLayout missionEmailLayout;

  @NonNull
  public final TextView missionEmailTextView;

  @NonNull
  public final View missionInfoDivider;

  @NonNull
  public final TextView missionOfficeHeaderTextView;

  @NonNull
  public final LinearLayout missionOfficeLayout;

  @NonNull
  public final LinearLayout missionPhoneLayout;

  @NonNull
  public final TextView missionPhoneTextView;

  @NonNull
  public final TextView missionaryAssignmentHeaderTextView;

  @NonNull
  public final LinearLayout missionaryLayout;

  @NonNull
  public final TextView noDataConnectionTextView;

  @NonNull
  public final ImageView personImageView;

  @NonNull
  public final ImageButton phoneImageButton;

  @NonNull
  public final LinearLayout referralDetailsLayout;

  @NonNull
  public final LinearLayout referralStatusLayout;

  @NonNull
  public final TextView statusHeaderTextView;

  @NonNull
  public final TextView statusTextView;

  /**
   * Unlike the other fields this is a nested binding rather than a view, built by handing the
   * toolbar's root view to Toolbar2Binding.bind. Its widgets are reached through this object's own
   * fields.
   */
  @NonNull
  public final Toolbar2Binding toolbar;

  @NonNull
  public final TextView unitAddressTextView;

  @NonNull
  public final TextView unitDetailsHeaderTextView;

  @NonNull
  public final LinearLayout unitDetailsLayout;

  @NonNull
  public final TextView unitFirstMeetingTimeTextView;

  @NonNull
  public final ImageView unitLeaderCallImageView;

  @NonNull
  public final LinearLayout unitLeaderContactInformationLayout;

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

  /**
   * One of two containers, with unitLocationLayout, typed ConstraintLayout rather than
   * LinearLayout. Changing the widget class in the layout without changing this field makes bind
   * fail.
   */
  @NonNull
  public final ConstraintLayout unitLeaderPhoneLayout;

  @NonNull
  public final TextView unitLeaderPhoneTextView;

  @NonNull
  public final ConstraintLayout unitLocationLayout;

  @NonNull
  public final TextView unitSacramentMeetingTimeTextView;

  @NonNull
  public final ImageView warningImageView;

  @NonNull
  public final LinearLayout warningLayout;

  @NonNull
  public final TextView yourMessageHeaderTextView;

  @NonNull
  public final LinearLayout yourMessageLayout;

  @NonNull
  public final TextView yourMessageTextView;

  /**
   * Every argument is stored unchanged, in the order received. Many parameters share a type, such
   * as the many TextViews and LinearLayouts, so the call at the end of bind must keep exactly this
   * order. A swapped pair would still compile but would wire fields to the wrong widgets.
   */
  private MissionaryReferralDetailsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout assignedMissionariesLayout,
      @NonNull TextView contactMissionariesTextView, @NonNull ImageButton emailImageButton,
      @NonNull ImageView emailImageView, @NonNull ImageView locationImageView,
      @NonNull LinearLayout meetingTimeLayout, @NonNull ImageButton messageImageButton,
      @NonNull ImageView missionCallImageView, @NonNull LinearLayout missionContactInformationLayout,
      @NonNull LinearLayout missionEmailLayout, @NonNull TextView missionEmailTextView,
      @NonNull View missionInfoDivider, @NonNull TextView missionOfficeHeaderTextView,
      @NonNull LinearLayout missionOfficeLayout, @NonNull LinearLayout missionPhoneLayout,
      @NonNull TextView missionPhoneTextView, @NonNull TextView missionaryAssignmentHeaderTextView,
      @NonNull LinearLayout missionaryLayout, @NonNull TextView noDataConnectionTextView,
      @NonNull ImageView personImageView, @NonNull ImageButton phoneImageButton,
      @NonNull LinearLayout referralDetailsLayout, @NonNull LinearLayout referralStatusLayout,
      @NonNull TextView statusHeaderTextView, @NonNull TextView statusTextView,
      @NonNull Toolbar2Binding toolbar, @NonNull TextView unitAddressTextView,
      @NonNull TextView unitDetailsHeaderTextView, @NonNull LinearLayout unitDetailsLayout,
      @NonNull TextView unitFirstMeetingTimeTextView, @NonNull ImageView unitLeaderCallImageView,
      @NonNull LinearLayout unitLeaderContactInformationLayout, @NonNull View unitLeaderDivider,
      @NonNull TextView unitLeaderHeaderTextView, @NonNull LinearLayout unitLeaderLayout,
      @NonNull ImageView unitLeaderMessageImageView,
      @NonNull LinearLayout unitLeaderNameLayout, @NonNull TextView unitLeaderNameTextView,
      @NonNull ConstraintLayout unitLeaderPhoneLayout, @NonNull TextView unitLeaderPhoneTextView,
      @NonNull ConstraintLayout unitLocationLayout,
      @NonNull TextView unitSacramentMeetingTimeTextView, @NonNull ImageView warningImageView,
      @NonNull LinearLayout warningLayout, @NonNull TextView yourMessageHeaderTextView,
      @NonNull LinearLayout yourMessageLayout, @NonNull TextView yourMessageTextView) {
    this.rootView = rootView;
    this.assignedMissionariesLayout = assignedMissionariesLayout;
    this.contactMissionariesTextView = contactMissionariesTextView;
    this.emailImageButton = emailImageButton;
    this.emailImageView = emailImageView;
    this.locationImageView = locationImageView;
    this.meetingTimeLayout = meetingTimeLayout;
    this.messageImageButton = messageImageButton;
    this.missionCallImageView = missionCallImageView;
    this.missionContactInformationLayout = missionContactInformationLayout;
    this.missionEmailLayout = missionEmailLayout;
    this.missionEmailTextView = missionEmailTextView;
    this.missionInfoDivider = missionInfoDivider;
    this.missionOfficeHeaderTextView = missionOfficeHeaderTextView;
    this.missionOfficeLayout = missionOfficeLayout;
    this.missionPhoneLayout = missionPhoneLayout;
    this.missionPhoneTextView = missionPhoneTextView;
    this.missionaryAssignmentHeaderTextView = missionaryAssignmentHeaderTextView;
    this.missionaryLayout = missionaryLayout;
    this.noDataConnectionTextView = noDataConnectionTextView;
    this.personImageView = personImageView;
    this.phoneImageButton = phoneImageButton;
    this.referralDetailsLayout = referralDetailsLayout;
    this.referralStatusLayout = referralStatusLayout;
    this.statusHeaderTextView = statusHeaderTextView;
    this.statusTextView = statusTextView;
    this.toolbar = toolbar;
    this.unitAddressTextView = unitAddressTextView;
    this.unitDetailsHeaderTextView = unitDetailsHeaderTextView;
    this.unitDetailsLayout = unitDetailsLayout;
    this.unitFirstMeetingTimeTextView = unitFirstMeetingTimeTextView;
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
    this.unitLocationLayout = unitLocationLayout;
    this.unitSacramentMeetingTimeTextView = unitSacramentMeetingTimeTextView;
    this.warningImageView = warningImageView;
    this.warningLayout = warningLayout;
    this.yourMessageHeaderTextView = yourMessageHeaderTextView;
    this.yourMessageLayout = yourMessageLayout;
    this.yourMessageTextView = yourMessageTextView;
  }

  /**
   * Returns the same view that bind received, which is the object to place in a hierarchy or hand
   * back as screen content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static MissionaryReferralDetailsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The resource is always inflated with attachToRoot false, and the parent, when given, only
   * supplies layout parameters for the root. Attaching is then done by hand with addView. That way
   * bind receives the layout's own root rather than the parent, which LayoutInflater.inflate would
   * return if asked to attach. Passing attachToParent true requires a non-null parent, because
   * addView is called on it.
   */
  @NonNull
  public static MissionaryReferralDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.missionary_referral_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds every id below. findViewById searches the root and all
   * its descendants, so nesting depth does not matter. The labeled block missingId lets every
   * failed lookup jump straight past the constructor call to the shared error path at the end.
   */
  @NonNull
  public static MissionaryReferralDetailsFragmentBinding bind(@NonNull View rootView) {
    // id is written before each lookup and never after a failed one, so after a break it still
    // holds the id that was not found. For example, if statusTextView is absent, the lookups up to
    // referralStatusLayout succeed, id is left at R.id.statusTextView, and the exception names
    // that resource.
    int id;
    missingId: {
      // Lookups run in this fixed order, and only the first absent id is reported, even when later
      // ones are absent too. Adding a field means adding a lookup here and a matching argument in
      // the final constructor call.
      id = R.id.assignedMissionariesLayout;
      LinearLayout assignedMissionariesLayout = rootView.findViewById(id);
      if (assignedMissionariesLayout == null) {
        break missingId;
      }

      id = R.id.contactMissionariesTextView;
      TextView contactMissionariesTextView = rootView.findViewById(id);
      if (contactMissionariesTextView == null) {
        break missingId;
      }

      id = R.id.emailImageButton;
      ImageButton emailImageButton = rootView.findViewById(id);
      if (emailImageButton == null) {
        break missingId;
      }

      id = R.id.emailImageView;
      ImageView emailImageView = rootView.findViewById(id);
      if (emailImageView == null) {
        break missingId;
      }

      id = R.id.locationImageView;
      ImageView locationImageView = rootView.findViewById(id);
      if (locationImageView == null) {
        break missingId;
      }

      id = R.id.meetingTimeLayout;
      LinearLayout meetingTimeLayout = rootView.findViewById(id);
      if (meetingTimeLayout == null) {
        break missingId;
      }

      id = R.id.messageImageButton;
      ImageButton messageImageButton = rootView.findViewById(id);
      if (messageImageButton == null) {
        break missingId;
      }

      id = R.id.missionCallImageView;
      ImageView missionCallImageView = rootView.findViewById(id);
      if (missionCallImageView == null) {
        break missingId;
      }

      id = R.id.missionContactInformationLayout;
      LinearLayout missionContactInformationLayout = rootView.findViewById(id);
      if (missionContactInformationLayout == null) {
        break missingId;
      }

      id = R.id.missionEmailLayout;
      LinearLayout missionEmailLayout = rootView.findViewById(id);
      if (missionEmailLayout == null) {
        break missingId;
      }

      id = R.id.missionEmailTextView;
      TextView missionEmailTextView = rootView.findViewById(id);
      if (missionEmailTextView == null) {
        break missingId;
      }

      // Divider views are looked up as plain View, so a view of any class with this id satisfies
      // the check.
      id = R.id.missionInfoDivider;
      View missionInfoDivider = rootView.findViewById(id);
      if (missionInfoDivider == null) {
        break missingId;
      }

      id = R.id.missionOfficeHeaderTextView;
      TextView missionOfficeHeaderTextView = rootView.findViewById(id);
      if (missionOfficeHeaderTextView == null) {
        break missingId;
      }

      id = R.id.missionOfficeLayout;
      LinearLayout missionOfficeLayout = rootView.findViewById(id);
      if (missionOfficeLayout == null) {
        break missingId;
      }

      id = R.id.missionPhoneLayout;
      LinearLayout missionPhoneLayout = rootView.findViewById(id);
      if (missionPhoneLayout == null) {
        break missingId;
      }

      id = R.id.missionPhoneTextView;
      TextView missionPhoneTextView = rootView.findViewById(id);
      if (missionPhoneTextView == null) {
        break missingId;
      }

      id = R.id.missionaryAssignmentHeaderTextView;
      TextView missionaryAssignmentHeaderTextView = rootView.findViewById(id);
      if (missionaryAssignmentHeaderTextView == null) {
        break missingId;
      }

      id = R.id.missionaryLayout;
      LinearLayout missionaryLayout = rootView.findViewById(id);
      if (missionaryLayout == null) {
        break missingId;
      }

      id = R.id.noDataConnectionTextView;
      TextView noDataConnectionTextView = rootView.findViewById(id);
      if (noDataConnectionTextView == null) {
        break missingId;
      }

      id = R.id.personImageView;
      ImageView personImageView = rootView.findViewById(id);
      if (personImageView == null) {
        break missingId;
      }

      id = R.id.phoneImageButton;
      ImageButton phoneImageButton = rootView.findViewById(id);
      if (phoneImageButton == null) {
        break missingId;
      }

      id = R.id.referralDetailsLayout;
      LinearLayout referralDetailsLayout = rootView.findViewById(id);
      if (referralDetailsLayout == null) {
        break missingId;
      }

      id = R.id.referralStatusLayout;
      LinearLayout referralStatusLayout = rootView.findViewById(id);
      if (referralStatusLayout == null) {
        break missingId;
      }

      id = R.id.statusHeaderTextView;
      TextView statusHeaderTextView = rootView.findViewById(id);
      if (statusHeaderTextView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = rootView.findViewById(id);
      if (statusTextView == null) {
        break missingId;
      }

      // The toolbar is fetched as a plain View because its field holds a binding, not a widget. It
      // is null-checked like the others, so a missing toolbar produces the same missing-id
      // message.
      id = R.id.toolbar;
      View viewtoolbar = rootView.findViewById(id);
      if (viewtoolbar == null) {
        break missingId;
      }
      // Binding the toolbar here, partway through, means any failure inside Toolbar2Binding.bind
      // surfaces before unitAddressTextView and the later ids are checked.
      Toolbar2Binding toolbar = Toolbar2Binding.bind(viewtoolbar);

      id = R.id.unitAddressTextView;
      TextView unitAddressTextView = rootView.findViewById(id);
      if (unitAddressTextView == null) {
        break missingId;
      }

      id = R.id.unitDetailsHeaderTextView;
      TextView unitDetailsHeaderTextView = rootView.findViewById(id);
      if (unitDetailsHeaderTextView == null) {
        break missingId;
      }

      id = R.id.unitDetailsLayout;
      LinearLayout unitDetailsLayout = rootView.findViewById(id);
      if (unitDetailsLayout == null) {
        break missingId;
      }

      id = R.id.unitFirstMeetingTimeTextView;
      TextView unitFirstMeetingTimeTextView = rootView.findViewById(id);
      if (unitFirstMeetingTimeTextView == null) {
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

      // Another divider fetched as a plain View, so its widget class is not constrained.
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

      // findViewById returns whatever type the assignment asks for. A view with this id but of
      // another class therefore fails with a ClassCastException at this line, before the null
      // check, rather than taking the missing-id path.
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

      id = R.id.unitLocationLayout;
      ConstraintLayout unitLocationLayout = rootView.findViewById(id);
      if (unitLocationLayout == null) {
        break missingId;
      }

      id = R.id.unitSacramentMeetingTimeTextView;
      TextView unitSacramentMeetingTimeTextView = rootView.findViewById(id);
      if (unitSacramentMeetingTimeTextView == null) {
        break missingId;
      }

      id = R.id.warningImageView;
      ImageView warningImageView = rootView.findViewById(id);
      if (warningImageView == null) {
        break missingId;
      }

      id = R.id.warningLayout;
      LinearLayout warningLayout = rootView.findViewById(id);
      if (warningLayout == null) {
        break missingId;
      }

      id = R.id.yourMessageHeaderTextView;
      TextView yourMessageHeaderTextView = rootView.findViewById(id);
      if (yourMessageHeaderTextView == null) {
        break missingId;
      }

      id = R.id.yourMessageLayout;
      LinearLayout yourMessageLayout = rootView.findViewById(id);
      if (yourMessageLayout == null) {
        break missingId;
      }

      id = R.id.yourMessageTextView;
      TextView yourMessageTextView = rootView.findViewById(id);
      if (yourMessageTextView == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root that is not a ConstraintLayout
      // therefore fails with a ClassCastException instead of the missing-id message. The arguments
      // follow the constructor's parameter order one for one.
      return new MissionaryReferralDetailsFragmentBinding((ConstraintLayout) rootView,
          assignedMissionariesLayout, contactMissionariesTextView, emailImageButton,
          emailImageView, locationImageView, meetingTimeLayout, messageImageButton,
          missionCallImageView, missionContactInformationLayout, missionEmailLayout,
          missionEmailTextView, missionInfoDivider, missionOfficeHeaderTextView,
          missionOfficeLayout, missionPhoneLayout, missionPhoneTextView,
          missionaryAssignmentHeaderTextView, missionaryLayout, noDataConnectionTextView,
          personImageView, phoneImageButton, referralDetailsLayout, referralStatusLayout,
          statusHeaderTextView, statusTextView, toolbar, unitAddressTextView,
          unitDetailsHeaderTextView, unitDetailsLayout, unitFirstMeetingTimeTextView,
          unitLeaderCallImageView, unitLeaderContactInformationLayout, unitLeaderDivider,
          unitLeaderHeaderTextView, unitLeaderLayout, unitLeaderMessageImageView,
          unitLeaderNameLayout, unitLeaderNameTextView, unitLeaderPhoneLayout,
          unitLeaderPhoneTextView, unitLocationLayout, unitSacramentMeetingTimeTextView,
          warningImageView, warningLayout, yourMessageHeaderTextView, yourMessageLayout,
          yourMessageTextView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message identifies which view the layout lacks. If the id were unknown to the
    // resources, getResourceName itself would throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used so that the failure reads as a required view being null. It
    // carries the resource name concatenated after a fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
