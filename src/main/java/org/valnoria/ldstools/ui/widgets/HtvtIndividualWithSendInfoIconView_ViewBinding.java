/*
 * Binds the send-info view's thumbnail and icon fields to the children with matching ids. Each is
 * checked against its expected type, and a missing one fails with a message naming the field.
 * After unbind both fields are null, and a second unbind throws.
 */
package org.valnoria.ldstools.ui.widgets;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.ldstools.R;

public class HtvtIndividualWithSendInfoIconView_ViewBinding implements Unbinder {

  private HtvtIndividualWithSendInfoIconView target;

  public HtvtIndividualWithSendInfoIconView_ViewBinding(HtvtIndividualWithSendInfoIconView target) {
    this(target, target);
  }

  public HtvtIndividualWithSendInfoIconView_ViewBinding(HtvtIndividualWithSendInfoIconView target, View source) {
    this.target = target;

    target.individualThumbnailWithNameView = Utils.findRequiredViewAsType(source, R.id.individual_thumbnail_with_name_view, "field 'individualThumbnailWithNameView'",
        IndividualThumbnailWithNameView.class);
    target.sendHtvtInfoIcon = Utils.findRequiredViewAsType(source, R.id.send_htvt_info, "field 'sendHtvtInfoIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    HtvtIndividualWithSendInfoIconView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.individualThumbnailWithNameView = null;
    target.sendHtvtInfoIcon = null;
  }
}
