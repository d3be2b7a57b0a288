/*
 * Connects a UnitLeaderFragment to the views of its inflated layout. The constructor looks up each
 * required view by id, stores it in the matching fragment field, and sets a click listener on the
 * address layout that calls the fragment's onClick. unbind reverses this by clearing the fields
 * and the listener, and it may be called only once.
 */
package org.valnoria.ldstools.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailWithNameAndAdditionalInfoView;
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailWithNameView;

public class UnitLeaderFragment_ViewBinding implements Unbinder {
  private UnitLeaderFragment target;

  /**
   * Kept only so that unbind can remove the listener set on it.
   */
  private View unitAddressLayoutView;

  public UnitLeaderFragment_ViewBinding(final UnitLeaderFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from the layout or the view has another type; the
    // quoted text names the field in that error message.
    target.reportTypeHeaderTextView = Utils.findRequiredViewAsType(source, R.id.report_type_header, "field 'reportTypeHeaderTextView'", TextView.class);
    target.memberNameThumbnailView = Utils.findRequiredViewAsType(source, R.id.MemberName_Thumbnail, "field 'memberNameThumbnailView'", IndividualThumbnailWithNameView.class);
    target.unitNameTextView = Utils.findRequiredViewAsType(source, R.id.unit_name, "field 'unitNameTextView'", TextView.class);
    target.unitNumberTextView = Utils.findRequiredViewAsType(source, R.id.unit_number, "field 'unitNumberTextView'", TextView.class);
    target.unitAddressTextView = Utils.findRequiredViewAsType(source, R.id.unit_address, "field 'unitAddressTextView'", TextView.class);
    target.leaderInfoThumbnailView = Utils.findRequiredViewAsType(source, R.id.leader_name, "field 'leaderInfoThumbnailView'", IndividualThumbnailWithNameAndAdditionalInfoView.class);
    target.unitLeaderContactInformationLinearLayout = Utils.findRequiredViewAsType(source, R.id.unit_leader_contact_information, "field 'unitLeaderContactInformationLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.unit_address_layout, "method 'onClick'");
    unitAddressLayoutView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // opens the map once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    UnitLeaderFragment target = this.target;
    // A second call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportTypeHeaderTextView = null;
    target.memberNameThumbnailView = null;
    target.unitNameTextView = null;
    target.unitNumberTextView = null;
    target.unitAddressTextView = null;
    target.leaderInfoThumbnailView = null;
    target.unitLeaderContactInformationLinearLayout = null;

    unitAddressLayoutView.setOnClickListener(null);
    unitAddressLayoutView = null;
  }
}
