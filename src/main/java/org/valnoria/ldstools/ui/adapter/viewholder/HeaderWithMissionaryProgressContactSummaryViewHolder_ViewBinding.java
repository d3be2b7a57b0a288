/*
 * Extends the summary row binding: the superclass constructor binds the inherited fields first,
 * then this one adds the header TextView. unbind clears the header and then defers to the
 * superclass.
 */
package org.valnoria.ldstools.ui.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import org.valnoria.ldstools.R;

public class HeaderWithMissionaryProgressContactSummaryViewHolder_ViewBinding extends MissionaryProgressContactSummaryViewHolder_ViewBinding {
  private HeaderWithMissionaryProgressContactSummaryViewHolder target;

  @UiThread
  public HeaderWithMissionaryProgressContactSummaryViewHolder_ViewBinding(
      HeaderWithMissionaryProgressContactSummaryViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderWithMissionaryProgressContactSummaryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;

    // This class tracks only header, so the super call is what clears the inherited summary
    // fields; without it those views would stay referenced.
    super.unbind();
  }
}
