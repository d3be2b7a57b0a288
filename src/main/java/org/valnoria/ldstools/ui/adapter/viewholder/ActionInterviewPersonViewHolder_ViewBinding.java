/*
 * Connects ActionInterviewPersonViewHolder's five TextView fields to views in its row, and clears
 * them again later. The constructor looks up each id in source and fails if a view is missing or
 * is not a TextView. unbind nulls the fields so the holder stops referencing the views.
 */
package org.valnoria.ldstools.ui.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.ldstools.R;

public class ActionInterviewPersonViewHolder_ViewBinding implements Unbinder {
  private ActionInterviewPersonViewHolder target;

  @UiThread
  public ActionInterviewPersonViewHolder_ViewBinding(ActionInterviewPersonViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name in its message when the id is
    // absent, so a layout change shows up at bind time rather than as a later
    // NullPointerException.
    target.personNameView = Utils.findRequiredViewAsType(source, R.id.action_interview_person_name, "field 'personNameView'", TextView.class);
    target.personUnitNameView = Utils.findRequiredViewAsType(source, R.id.action_interview_person_unit, "field 'personUnitNameView'", TextView.class);
    target.birthDateView = Utils.findRequiredViewAsType(source, R.id.action_interview_person_birth, "field 'birthDateView'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.action_interview_person_status, "field 'statusView'", TextView.class);
    target.actionView = Utils.findRequiredViewAsType(source, R.id.action_interview_person_action, "field 'actionView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionInterviewPersonViewHolder target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personNameView = null;
    target.personUnitNameView = null;
    target.birthDateView = null;
    target.statusView = null;
    target.actionView = null;
  }
}
