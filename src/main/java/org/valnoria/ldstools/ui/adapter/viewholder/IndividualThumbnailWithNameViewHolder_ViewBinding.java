/*
 * Binds IndividualThumbnailWithNameViewHolder's thumbnail and name views from the row and clears
 * them in unbind. It is also the superclass binding for the additional-info row, whose constructor
 * calls this one first.
 */
package org.valnoria.ldstools.ui.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView;

public class IndividualThumbnailWithNameViewHolder_ViewBinding implements Unbinder {
  private IndividualThumbnailWithNameViewHolder target;

  @UiThread
  public IndividualThumbnailWithNameViewHolder_ViewBinding(
      IndividualThumbnailWithNameViewHolder target, View source) {
    this.target = target;

    // The view is fetched as IndividualThumbnailImageView, so a layout that puts a plain ImageView
    // at this id fails here with a cast error.
    target.individualThumbnailImageView = Utils.findRequiredViewAsType(source, R.id.individual_thumbnail_image_view, "field 'individualThumbnailImageView'", IndividualThumbnailImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'nameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndividualThumbnailWithNameViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.individualThumbnailImageView = null;
    target.nameTextView = null;
  }
}
