/*
 * Binds five views from the fragment's layout to its fields by resource id and makes a click on
 * the phone view call onCallMapLocation. reset clears the same five fields.
 */
package org.valnoria.ldstools.activity;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.valnoria.ldstools.R;

/**
 * Injector for org.valnoria.ldstools.activity.MapsLocationDetailsFragment$$ViewInjector
 */
@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class MapsLocationDetailsFragment$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final org.valnoria.ldstools.activity.MapsLocationDetailsFragment target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from source, and the quoted description is used
    // to name the field in that failure.
    view = finder.findRequiredView(source, R.id.map_address, "field 'mapAddressTextView'");
    target.mapAddressTextView = (TextView)view;
    view = finder.findRequiredView(source, R.id.map_phone, "field 'mapPhoneTextView' and method 'onCallMapLocation'");
    target.mapPhoneTextView = (TextView)view;
    // The listener keeps a reference to target, so taps go to whichever fragment was bound here.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onCallMapLocation();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.map_ward_info_tile, "field 'meetingTimesTileView'");
    target.meetingTimesTileView = (View)view;
    view = finder.findRequiredView(source, R.id.map_ward_info, "field 'meetingTimesTableView'");
    target.meetingTimesTableView = (TableLayout)view;
    view = finder.findRequiredView(source, R.id.street_view_layout, "field 'streetViewLayout'");
    target.streetViewLayout = (View)view;
  }

  // This is reached through ButterKnife.reset in onDestroyView, after which these view fields are
  // null until the next inject.
  public static void reset(org.valnoria.ldstools.activity.MapsLocationDetailsFragment target) {
    target.mapAddressTextView = null;
    target.mapPhoneTextView = null;
    target.meetingTimesTileView = null;
    target.meetingTimesTableView = null;
    target.streetViewLayout = null;
  }
}
