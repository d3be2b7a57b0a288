/*
 * Binds the teachers view's companions column and spacer to the children with matching ids,
 * failing with a message that names the field if one is missing. unbind clears both fields once
 * and throws if the bindings were already cleared.
 */
package org.valnoria.ldstools.ui.widgets;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.ldstools.R;

public class HtvtCompanionshipTeachersView_ViewBinding implements Unbinder {

  private HtvtCompanionshipTeachersView target;

  public HtvtCompanionshipTeachersView_ViewBinding(HtvtCompanionshipTeachersView target) {
    this(target, target);
  }

  public HtvtCompanionshipTeachersView_ViewBinding(HtvtCompanionshipTeachersView target, View source) {
    this.target = target;

    target.companionsLayout = Utils.findRequiredViewAsType(source, R.id.companions_layout, "field 'companionsLayout'", LinearLayout.class);
    target.spacer = Utils.findRequiredView(source, R.id.spacer, "field 'spacer'");
  }

  @Override
  public void unbind() {
    HtvtCompanionshipTeachersView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companionsLayout = null;
    target.spacer = null;
  }
}
