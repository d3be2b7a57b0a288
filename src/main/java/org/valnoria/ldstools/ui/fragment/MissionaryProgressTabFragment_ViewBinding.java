/*
 * Binds the views of a MissionaryProgressTabFragment's layout to its fields and later clears them.
 * The constructor looks up each view id in the given source view and stores the result in the
 * matching fragment field. It uses the typed lookup where the field is an ImageView, LinearLayout
 * or TextView, and the untyped lookup for plain View fields. unbind nulls the same twenty-three
 * fields and drops the target, so it may be called only once per binding. The binding therefore
 * needs an inflated layout when it is built, and unbinding releases the fragment's references to
 * those views.
 */
package org.valnoria.ldstools.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.ldstools.R;

public class MissionaryProgressTabFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks this binding as already
   * unbound.
   */
  private MissionaryProgressTabFragment target;

  public MissionaryProgressTabFragment_ViewBinding(MissionaryProgressTabFragment target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredView throws if the id is not found under source, and the quoted
    // field description goes into that error message, so a layout missing any of these ids fails
    // here at bind time.
    target.contactInformationHeaderView = Utils.findRequiredView(source, R.id.contact_information_header, "field 'contactInformationHeaderView'");
    // findRequiredViewAsType also casts the found view to the given class, so a view of another
    // type under this id fails at bind time instead of at first use.
    target.contactInfoHeaderArrowImageView = Utils.findRequiredViewAsType(source, R.id.contact_information_header_arrow, "field 'contactInfoHeaderArrowImageView'", ImageView.class);
    target.contactInformationView = Utils.findRequiredView(source, R.id.contact_information, "field 'contactInformationView'");
    target.phoneNumberLayout = Utils.findRequiredViewAsType(source, R.id.phone_number_layout, "field 'phoneNumberLayout'", LinearLayout.class);
    target.emailSeparator = Utils.findRequiredView(source, R.id.email_separator, "field 'emailSeparator'");
    target.emailAddressLayout = Utils.findRequiredViewAsType(source, R.id.email_address_layout, "field 'emailAddressLayout'", LinearLayout.class);
    target.addressSeparator = Utils.findRequiredView(source, R.id.address_separator, "field 'addressSeparator'");
    target.addressView = Utils.findRequiredView(source, R.id.contact_address, "field 'addressView'");
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressTextView'", TextView.class);
    target.directionsIconImageView = Utils.findRequiredViewAsType(source, R.id.directions_icon, "field 'directionsIconImageView'", ImageView.class);
    target.contactInformationSeparator = Utils.findRequiredView(source, R.id.contact_information_separator, "field 'contactInformationSeparator'");
    target.statusHeader = Utils.findRequiredViewAsType(source, R.id.status_header, "field 'statusHeader'", TextView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.status_text_view, "field 'statusTextView'", TextView.class);
    target.lastTenVisitsLinearLayout = Utils.findRequiredViewAsType(source, R.id.last_ten_visits_linear_layout, "field 'lastTenVisitsLinearLayout'", LinearLayout.class);
    target.lastTenVisitsLayoutSection = Utils.findRequiredViewAsType(source, R.id.last_ten_visits_layout_section, "field 'lastTenVisitsLayoutSection'", LinearLayout.class);
    target.lastTenVisitNoVisitsTextView = Utils.findRequiredViewAsType(source, R.id.last_ten_visits_no_visits_text_view, "field 'lastTenVisitNoVisitsTextView'", TextView.class);
    target.sacramentAttendanceLayout = Utils.findRequiredViewAsType(source, R.id.sacrament_attendance_linear_layout, "field 'sacramentAttendanceLayout'", LinearLayout.class);
    target.noSacramentAttendanceTextView = Utils.findRequiredViewAsType(source, R.id.no_sacrament_attendance_text_view, "field 'noSacramentAttendanceTextView'", TextView.class);
    target.lessonProgressionLinearLayout = Utils.findRequiredViewAsType(source, R.id.lesson_progression_layout, "field 'lessonProgressionLinearLayout'", LinearLayout.class);
    target.helpNeededTextView = Utils.findRequiredViewAsType(source, R.id.help_needed_text_view, "field 'helpNeededTextView'", TextView.class);
    target.memberFellowshippersLinearLayout = Utils.findRequiredViewAsType(source, R.id.member_fellowshippers_layout, "field 'memberFellowshippersLinearLayout'", LinearLayout.class);
    target.memberFellowshippersNoneTextView = Utils.findRequiredViewAsType(source, R.id.member_fellowshippers_none_text_view, "field 'memberFellowshippersNoneTextView'", TextView.class);
    target.otherFellowshippersTextView = Utils.findRequiredViewAsType(source, R.id.other_fellowshippers_text_view, "field 'otherFellowshippersTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MissionaryProgressTabFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing, because the first call
    // already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first and clears the fields through the local copy, so
    // once unbind returns this object no longer points at the fragment.
    this.target = null;

    // Clears every field the constructor assigned; a view field added to or removed from one list
    // must be changed in the other as well.
    target.contactInformationHeaderView = null;
    target.contactInfoHeaderArrowImageView = null;
    target.contactInformationView = null;
    target.phoneNumberLayout = null;
    target.emailSeparator = null;
    target.emailAddressLayout = null;
    target.addressSeparator = null;
    target.addressView = null;
    target.addressTextView = null;
    target.directionsIconImageView = null;
    target.contactInformationSeparator = null;
    target.statusHeader = null;
    target.statusTextView = null;
    target.lastTenVisitsLinearLayout = null;
    target.lastTenVisitsLayoutSection = null;
    target.lastTenVisitNoVisitsTextView = null;
    target.sacramentAttendanceLayout = null;
    target.noSacramentAttendanceTextView = null;
    target.lessonProgressionLinearLayout = null;
    target.helpNeededTextView = null;
    target.memberFellowshippersLinearLayout = null;
    target.memberFellowshippersNoneTextView = null;
    target.otherFellowshippersTextView = null;
  }
}
