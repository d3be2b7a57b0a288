/*
 * Looks up the base view's row, thumbnail and name views by id under a source view and stores them
 * in the target's fields; the one-argument constructor uses the target itself as the source. If a
 * required view is missing or has another type, the lookup throws. unbind nulls its target
 * reference first, so a second call throws IllegalStateException, and then clears the three
 * fields.
 */
package org.valnoria.ldstools.ui.widgets;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.ldstools.R;

public class IndividualThumbnailWithNameView_ViewBinding implements Unbinder {
  private IndividualThumbnailWithNameView target;

  public IndividualThumbnailWithNameView_ViewBinding(IndividualThumbnailWithNameView target) {
    this(target, target);
  }

  public IndividualThumbnailWithNameView_ViewBinding(IndividualThumbnailWithNameView target, View source) {
    this.target = target;

    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
    target.individualThumbnailImageView = Utils.findRequiredViewAsType(source, R.id.individual_thumbnail_image_view, "field 'individualThumbnailImageView'", IndividualThumbnailImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'nameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    IndividualThumbnailWithNameView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.row = null;
    target.individualThumbnailImageView = null;
    target.nameTextView = null;
  }
}
