/*
 * Connects a TempleScheduleAllViewHolder to the views inside its inflated row layout. The
 * constructor looks up each required view in the source by id and stores it in the matching holder
 * field. unbind() sets those fields back to null. The two calls are meant to happen in that order,
 * one time each: a second unbind() throws, because the stored target has already been cleared.
 */
package org.valnoria.ldstools.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ui.widgets.TempleScheduleInfoPanel;

public class TempleScheduleAdapter$TempleScheduleAllViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in. It becomes null after unbind(), which is how a repeated
   * unbind is detected.
   */
  private TempleScheduleAdapter.TempleScheduleAllViewHolder target;

  public TempleScheduleAdapter$TempleScheduleAllViewHolder_ViewBinding(
      TempleScheduleAdapter.TempleScheduleAllViewHolder target, View source) {
    this.target = target;

    // The description string names the field in the error that ButterKnife raises when the layout
    // has no view with this id.
    target.endowmentSection = Utils.findRequiredView(source, R.id.endowmentSection, "field 'endowmentSection'");
    target.baptismSection = Utils.findRequiredView(source, R.id.baptismSection, "field 'baptismSection'");
    target.initiatorySection = Utils.findRequiredView(source, R.id.initiatorySection, "field 'initiatorySection'");
    target.sealingSection = Utils.findRequiredView(source, R.id.sealingSection, "field 'sealingSection'");
    // The typed variant also casts the found view to the given class, so a layout element of the
    // wrong type fails here and not later when the field is used.
    target.endowmentHeaderTextView = Utils.findRequiredViewAsType(source, R.id.endowmentHeaderTextView, "field 'endowmentHeaderTextView'", TextView.class);
    target.endowmentLinearLayout = Utils.findRequiredViewAsType(source, R.id.endowmentLinearLayout, "field 'endowmentLinearLayout'", LinearLayout.class);
    target.baptismLinearLayout = Utils.findRequiredViewAsType(source, R.id.baptismLinearLayout, "field 'baptismLinearLayout'", LinearLayout.class);
    target.endowmentInfoWarning = Utils.findRequiredViewAsType(source, R.id.endowmentInfoWarning, "field 'endowmentInfoWarning'", TempleScheduleInfoPanel.class);
    target.baptismInfoWarning = Utils.findRequiredViewAsType(source, R.id.baptismInfoWarning, "field 'baptismInfoWarning'", TempleScheduleInfoPanel.class);
    target.upcomingSessionsTextView = Utils.findRequiredViewAsType(source, R.id.upcomingSessionsTextView, "field 'upcomingSessionsTextView'", TextView.class);
    target.upcomingBaptismTimesTextView = Utils.findRequiredViewAsType(source, R.id.upcomingBaptismTimesTextView, "field 'upcomingBaptismTimesTextView'", TextView.class);
    target.nextAvailableSessionsTextView = Utils.findRequiredViewAsType(source, R.id.nextAvailableSessionsTextView, "field 'nextAvailableSessionsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TempleScheduleAdapter.TempleScheduleAllViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so any later call sees null and throws
    // instead of running again.
    this.target = null;

    target.endowmentSection = null;
    target.baptismSection = null;
    target.initiatorySection = null;
    target.sealingSection = null;
    target.endowmentHeaderTextView = null;
    target.endowmentLinearLayout = null;
    target.baptismLinearLayout = null;
    target.endowmentInfoWarning = null;
    target.baptismInfoWarning = null;
    target.upcomingSessionsTextView = null;
    target.upcomingBaptismTimesTextView = null;
    target.nextAvailableSessionsTextView = null;
  }
}
