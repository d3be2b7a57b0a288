/*
 * ButterKnife binder that finds each annotated view of MapsWardDetailsActivity in source, casts it
 * to the field's type and stores it. It also routes taps on the phone view to onCallMapLocation,
 * and reset clears the same six fields.
 */
package org.valnoria.ldstools.activity;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.valnoria.ldstools.R;

public class MapsWardDetailsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MapsWardDetailsActivity target, Object source) {
    View view;
    // Every lookup is required: the description string names the field in the error raised when
    // the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.map_ward_address, "field 'mapAddressTextView'");
    target.mapAddressTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.map_ward_phone, "field 'mapPhoneTextView' and method 'onCallMapLocation'");
    target.mapPhoneTextView = (TextView) view;
    // Phone taps call onCallMapLocation on the captured target.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onCallMapLocation();
        }
      });
    view = finder.findRequiredView(source, R.id.map_section_schedule, "field 'scheduleView'");
    target.scheduleView = view;
    view = finder.findRequiredView(source, R.id.map_ward_schedule_times, "field 'scheduleTableView'");
    target.scheduleTableView = (TableLayout) view;
    view = finder.findRequiredView(source, R.id.map_ward_leadership, "field 'leadershipTableView'");
    target.leadershipTableView = (TableLayout) view;
    view = finder.findRequiredView(source, R.id.street_view_layout, "field 'streetViewLayout'");
    target.streetViewLayout = view;
  }

  /**
   * Only the field references are cleared; the click listener set by inject stays on the phone
   * view and still points at the target.
   */
  public static void reset(MapsWardDetailsActivity target) {
    target.mapAddressTextView = null;
    target.mapPhoneTextView = null;
    target.scheduleView = null;
    target.scheduleTableView = null;
    target.leadershipTableView = null;
    target.streetViewLayout = null;
  }
}
