/*
 * Binds the views of the fragment's inflated layout to IndividualFragment's view fields and wires
 * the photo's tap and long press to the fragment's handlers; reset clears the same seventeen
 * fields. inject must run after the layout is inflated, because each lookup is made on the given
 * source.
 */
package org.valnoria.ldstools.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.valnoria.ldstools.R;

public class IndividualFragment$$ViewInjector {
  /**
   * findRequiredView throws an exception that includes the field description when an id is absent
   * from source, so every id listed here must exist in the layout. The casts likewise throw
   * ClassCastException if a view of another widget type carries the id. target is final so the
   * anonymous listeners below can call it.
   */
  public static void inject(ButterKnife.Finder finder, final IndividualFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.individual_data, "field 'dataView'");
    target.dataView = view;
    view = finder.findRequiredView(source, R.id.individual_no_data, "field 'noDataView'");
    target.noDataView = view;
    view = finder.findRequiredView(source, R.id.directory_name, "field 'nameTextView'");
    target.nameTextView = (TextView) view;
    // One image view carries a field and two handlers, which is why its description names all
    // three.
    view = finder.findRequiredView(source, R.id.individual_image, "field 'photoImageView', method 'onPhotoClick', and method 'onPhotoLongClick'");
    target.photoImageView = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onPhotoClick();
        }
      });
    // The long-click listener returns the fragment's result, and onPhotoLongClick returns true,
    // which consumes the event so Android does not also deliver a click.
    view.setOnLongClickListener(
      new android.view.View.OnLongClickListener() {
        @Override public boolean onLongClick(
          android.view.View p0
        ) {
          return target.onPhotoLongClick();
        }
      });
    view = finder.findRequiredView(source, R.id.individual_image_progress, "field 'photoRefreshProgress'");
    target.photoRefreshProgress = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.individual_unit_name, "field 'unitNameTextView'");
    target.unitNameTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.individual_calling_name, "field 'callingNameTextView'");
    target.callingNameTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.individual_scroll_area, "field 'scrollView'");
    target.scrollView = (ScrollView) view;
    view = finder.findRequiredView(source, R.id.contact_info, "field 'contactInfoLayout'");
    target.contactInfoLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.contact_information_table, "field 'contactInfoTable'");
    target.contactInfoTable = (TableLayout) view;
    view = finder.findRequiredView(source, R.id.membership_info, "field 'membershipInfoLayout'");
    target.membershipInfoLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.membership_info_table, "field 'membershipInfoTable'");
    target.membershipInfoTable = (TableLayout) view;
    view = finder.findRequiredView(source, R.id.household_members_table, "field 'householdTable'");
    target.householdTable = (TableLayout) view;
    view = finder.findRequiredView(source, R.id.ind_youth_info, "field 'youthInfoTextView'");
    target.youthInfoTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.lists_orgs_table, "field 'listsOrgsTable'");
    target.listsOrgsTable = (TableLayout) view;
    // addressMapView and streetViewLayout stay plain View because the fragment only toggles their
    // visibility.
    view = finder.findRequiredView(source, R.id.contact_address, "field 'addressMapView'");
    target.addressMapView = view;
    view = finder.findRequiredView(source, R.id.street_view_layout, "field 'streetViewLayout'");
    target.streetViewLayout = view;
  }

  /**
   * Sets every bound view field back to null so the fragment stops referencing its views; the
   * listeners attached in inject remain on the views themselves.
   */
  public static void reset(IndividualFragment target) {
    target.dataView = null;
    target.noDataView = null;
    target.nameTextView = null;
    target.photoImageView = null;
    target.photoRefreshProgress = null;
    target.unitNameTextView = null;
    target.callingNameTextView = null;
    target.scrollView = null;
    target.contactInfoLayout = null;
    target.contactInfoTable = null;
    target.membershipInfoLayout = null;
    target.membershipInfoTable = null;
    target.householdTable = null;
    target.youthInfoTextView = null;
    target.listsOrgsTable = null;
    target.addressMapView = null;
    target.streetViewLayout = null;
  }
}
