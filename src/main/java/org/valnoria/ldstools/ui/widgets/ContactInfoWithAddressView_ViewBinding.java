/*
 * Binds fourteen fields of ContactInfoWithAddressView: the same phone, email and first separator
 * ids used by ContactInfoView, plus a second separator, an address row with place and directions
 * icons and text, and a no-contact-information label. Unbind sets each of these fields back to
 * null.
 */
package org.valnoria.ldstools.ui.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.ldstools.R;

public class ContactInfoWithAddressView_ViewBinding implements Unbinder {
  private ContactInfoWithAddressView target;

  public ContactInfoWithAddressView_ViewBinding(ContactInfoWithAddressView target) {
    this(target, target);
  }

  public ContactInfoWithAddressView_ViewBinding(ContactInfoWithAddressView target, View source) {
    this.target = target;

    // Lookups run in field order and each is required, so the first missing id or mismatched type
    // throws and leaves later fields unset.
    target.phoneRow = Utils.findRequiredViewAsType(source, R.id.phone_row, "field 'phoneRow'", RelativeLayout.class);
    target.phoneIcon = Utils.findRequiredViewAsType(source, R.id.phone_icon, "field 'phoneIcon'", ImageView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", TextView.class);
    target.messageIcon = Utils.findRequiredViewAsType(source, R.id.message_icon, "field 'messageIcon'", ImageView.class);
    // Both separators are resolved as plain View with no type check, unlike the other fields.
    target.separator1 = Utils.findRequiredView(source, R.id.separator_1, "field 'separator1'");
    target.emailRow = Utils.findRequiredViewAsType(source, R.id.email_row, "field 'emailRow'", RelativeLayout.class);
    target.emailIcon = Utils.findRequiredViewAsType(source, R.id.email_icon, "field 'emailIcon'", ImageView.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.email_text, "field 'emailText'", TextView.class);
    target.separator2 = Utils.findRequiredView(source, R.id.separator_2, "field 'separator2'");
    // The address row is cast to LinearLayout, whereas phone and email rows are RelativeLayouts;
    // changing the layout's widget without updating this cast fails at bind time.
    target.addressRow = Utils.findRequiredViewAsType(source, R.id.address_row, "field 'addressRow'", LinearLayout.class);
    target.placeIcon = Utils.findRequiredViewAsType(source, R.id.place_icon, "field 'placeIcon'", ImageView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", TextView.class);
    target.directionsIcon = Utils.findRequiredViewAsType(source, R.id.directions_icon, "field 'directionsIcon'", ImageView.class);
    target.noContactInformationTextView = Utils.findRequiredViewAsType(source, R.id.noContactInformationTextView, "field 'noContactInformationTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactInfoWithAddressView target = this.target;
    // Unbind works once; afterward the target is null and another call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneRow = null;
    target.phoneIcon = null;
    target.phoneText = null;
    target.messageIcon = null;
    target.separator1 = null;
    target.emailRow = null;
    target.emailIcon = null;
    target.emailText = null;
    target.separator2 = null;
    target.addressRow = null;
    target.placeIcon = null;
    target.addressText = null;
    target.directionsIcon = null;
    target.noContactInformationTextView = null;
  }
}
