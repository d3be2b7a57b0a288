/*
 * Binds the filter screen's widgets to MissionaryProgressFilterFragment and later releases them,
 * using ButterKnife's Unbinder contract. The constructor looks up each widget by its resource id
 * in the given root view and writes it into the fragment's field: seven switches, plus a setting
 * row and a text view for each of three further settings. unbind() reverses this by setting the
 * same fields to null. It may be called once per binding instance.
 */
package org.valnoria.ldstools.ui.fragment;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.ldstools.R;

public class MissionaryProgressFilterFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it is set to null by unbind(), and that null also marks the
   * binding as already cleared.
   */
  private MissionaryProgressFilterFragment target;

  /**
   * source must be the inflated root that holds every id listed below, or the first missing one
   * stops construction.
   */
  public MissionaryProgressFilterFragment_ViewBinding(MissionaryProgressFilterFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is absent or the view has a
    // different class, and the quoted field name goes into that error message to show which
    // binding failed.
    target.mpFilterInvestigatorsWithBaptismDateSwitchCompat = Utils.findRequiredViewAsType(source, R.id.mpFilterInvestigatorsWithBaptismDateSwitchCompat, "field 'mpFilterInvestigatorsWithBaptismDateSwitchCompat'", SwitchCompat.class);
    target.mpFilterProgressingInvestigatorsSwitchCompat = Utils.findRequiredViewAsType(source, R.id.mpFilterProgressingInvestigatorsSwitchCompat, "field 'mpFilterProgressingInvestigatorsSwitchCompat'", SwitchCompat.class);
    target.mpFilterNewInvestigatorsSwitchCompat = Utils.findRequiredViewAsType(source, R.id.mpFilterNewInvestigatorsSwitchCompat, "field 'mpFilterNewInvestigatorsSwitchCompat'", SwitchCompat.class);
    target.mpFilterOtherInvestigatorsSwitchCompat = Utils.findRequiredViewAsType(source, R.id.mpFilterOtherInvestigatorsSwitchCompat, "field 'mpFilterOtherInvestigatorsSwitchCompat'", SwitchCompat.class);
    target.mpFilterPotentialInvestigatorsSwitchCompat = Utils.findRequiredViewAsType(source, R.id.mpFilterPotentialInvestigatorsSwitchCompat, "field 'mpFilterPotentialInvestigatorsSwitchCompat'", SwitchCompat.class);
    target.mpFilterRecentConvertsSwitchCompat = Utils.findRequiredViewAsType(source, R.id.mpFilterRecentConvertsSwitchCompat, "field 'mpFilterRecentConvertsSwitchCompat'", SwitchCompat.class);
    target.mpFilterMembersBeingTaughtSwitchCompat = Utils.findRequiredViewAsType(source, R.id.mpFilterMembersBeingTaughtSwitchCompat, "field 'mpFilterMembersBeingTaughtSwitchCompat'", SwitchCompat.class);
    // Each of these three settings is a pair: a LinearLayout row and the TextView inside it that
    // shows the current value.
    target.mpFilterReceivedAVisitSettingLayout = Utils.findRequiredViewAsType(source, R.id.mpFilterReceivedAVisitSettingLayout, "field 'mpFilterReceivedAVisitSettingLayout'", LinearLayout.class);
    target.mpFilterReceivedAVisitTextView = Utils.findRequiredViewAsType(source, R.id.mpFilterReceivedAVisitTextView, "field 'mpFilterReceivedAVisitTextView'", TextView.class);
    target.mpFilterFellowshippersSettingLayout = Utils.findRequiredViewAsType(source, R.id.mpFilterFellowshippersSettingLayout, "field 'mpFilterFellowshippersSettingLayout'", LinearLayout.class);
    target.mpFilterFellowshippersTextView = Utils.findRequiredViewAsType(source, R.id.mpFilterFellowshippersTextView, "field 'mpFilterFellowshippersTextView'", TextView.class);
    target.mpFilterSacramentAttendanceSettingLayout = Utils.findRequiredViewAsType(source, R.id.mpFilterSacramentAttendanceSettingLayout, "field 'mpFilterSacramentAttendanceSettingLayout'", LinearLayout.class);
    target.mpFilterSacramentAttendanceTextView = Utils.findRequiredViewAsType(source, R.id.mpFilterSacramentAttendanceTextView, "field 'mpFilterSacramentAttendanceTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MissionaryProgressFilterFragment target = this.target;
    // A second call on the same binding fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above catches any repeat call even though
    // the local copy is still used below.
    this.target = null;

    // Nulls exactly the thirteen fields the constructor set, so the fragment must not touch them
    // after unbinding.
    target.mpFilterInvestigatorsWithBaptismDateSwitchCompat = null;
    target.mpFilterProgressingInvestigatorsSwitchCompat = null;
    target.mpFilterNewInvestigatorsSwitchCompat = null;
    target.mpFilterOtherInvestigatorsSwitchCompat = null;
    target.mpFilterPotentialInvestigatorsSwitchCompat = null;
    target.mpFilterRecentConvertsSwitchCompat = null;
    target.mpFilterMembersBeingTaughtSwitchCompat = null;
    target.mpFilterReceivedAVisitSettingLayout = null;
    target.mpFilterReceivedAVisitTextView = null;
    target.mpFilterFellowshippersSettingLayout = null;
    target.mpFilterFellowshippersTextView = null;
    target.mpFilterSacramentAttendanceSettingLayout = null;
    target.mpFilterSacramentAttendanceTextView = null;
  }
}
