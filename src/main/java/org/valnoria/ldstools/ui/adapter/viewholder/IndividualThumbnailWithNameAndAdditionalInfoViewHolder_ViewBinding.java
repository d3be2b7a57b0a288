/*
 * Chains onto the thumbnail-and-name binding: super binds the thumbnail and name fields, then this
 * constructor binds additionalInfoTextView by its id. unbind clears the extra field before calling
 * the superclass unbind.
 */
package org.valnoria.ldstools.ui.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import org.valnoria.ldstools.R;

public class IndividualThumbnailWithNameAndAdditionalInfoViewHolder_ViewBinding extends IndividualThumbnailWithNameViewHolder_ViewBinding {
  private IndividualThumbnailWithNameAndAdditionalInfoViewHolder target;

  @UiThread
  public IndividualThumbnailWithNameAndAdditionalInfoViewHolder_ViewBinding(
      IndividualThumbnailWithNameAndAdditionalInfoViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.additionalInfoTextView = Utils.findRequiredViewAsType(source, R.id.additional_info_text_view, "field 'additionalInfoTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndividualThumbnailWithNameAndAdditionalInfoViewHolder target = this.target;
    // This target is held apart from the superclass's copy, so this check guards only this class's
    // field and throws on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.additionalInfoTextView = null;

    super.unbind();
  }
}
