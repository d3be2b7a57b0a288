/*
 * Wires the additional-info view's fields to child views under a source view. The base binding
 * fills in row, thumbnail and name, then this class fills in the extra text view. unbind clears
 * its own field and then delegates, so all four fields end up null. Because this class keeps its
 * own target reference, a second unbind throws IllegalStateException before it reaches the base.
 */
package org.valnoria.ldstools.ui.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import org.valnoria.ldstools.R;

public class IndividualThumbnailWithNameAndAdditionalInfoView_ViewBinding extends IndividualThumbnailWithNameView_ViewBinding {
  private IndividualThumbnailWithNameAndAdditionalInfoView target;

  public IndividualThumbnailWithNameAndAdditionalInfoView_ViewBinding(IndividualThumbnailWithNameAndAdditionalInfoView target) {
    this(target, target);
  }

  public IndividualThumbnailWithNameAndAdditionalInfoView_ViewBinding(IndividualThumbnailWithNameAndAdditionalInfoView target, View source) {
    super(target, source);
    this.target = target;

    target.additionalInfoTextView = Utils.findRequiredViewAsType(source, R.id.additional_info_text_view, "field 'additionalInfoTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    IndividualThumbnailWithNameAndAdditionalInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.additionalInfoTextView = null;

    super.unbind();
  }
}
