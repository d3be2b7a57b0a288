/*
 * Binds the month label and visit status image of CheckCircleView by id and nulls them on unbind.
 */
package org.valnoria.ldstools.ui.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.ldstools.R;

public class CheckCircleView_ViewBinding implements Unbinder {
  private CheckCircleView target;

  public CheckCircleView_ViewBinding(CheckCircleView target) {
    this(target, target);
  }

  public CheckCircleView_ViewBinding(CheckCircleView target, View source) {
    this.target = target;

    // Both views are required; a missing id or wrong widget type throws during binding, with the
    // quoted field name in the message.
    target.monthTextView = Utils.findRequiredViewAsType(source, R.id.month_text, "field 'monthTextView'", TextView.class);
    target.visitStatusImageView = Utils.findRequiredViewAsType(source, R.id.visit_status, "field 'visitStatusImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    CheckCircleView target = this.target;
    // Unbinding twice throws because target was cleared on the first pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthTextView = null;
    target.visitStatusImageView = null;
  }
}
