/*
 * Binds a person-list header holder's text field to the TextView with id R.id.text in its view,
 * and clears that field again on unbind. The holder therefore keeps no view reference after
 * unbinding.
 */
package org.valnoria.ldstools.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.ldstools.R;

public class ActionInterviewPersonAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ActionInterviewPersonAdapter.HeaderViewHolder target;

  @UiThread
  public ActionInterviewPersonAdapter$HeaderViewHolder_ViewBinding(ActionInterviewPersonAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Butter Knife throws if the view lacks R.id.text or it is not a TextView, so the header
    // layout must keep that id.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionInterviewPersonAdapter.HeaderViewHolder target = this.target;
    // The target is nulled before the field is cleared, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
