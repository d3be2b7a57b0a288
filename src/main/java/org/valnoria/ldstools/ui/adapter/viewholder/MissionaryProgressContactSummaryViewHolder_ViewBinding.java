/*
 * Connects a MissionaryProgressContactSummaryViewHolder to the views of its inflated item layout
 * and later releases them. The constructor resolves each of the holder's seven view fields from
 * the source view by id, so the layout passed in must contain every one of those ids with a
 * matching view type. unbind clears the same fields and drops the holder reference, and it can
 * succeed only once per binding.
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

public class MissionaryProgressContactSummaryViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets this to null, which marks the binding as spent.
   */
  private MissionaryProgressContactSummaryViewHolder target;

  @UiThread
  public MissionaryProgressContactSummaryViewHolder_ViewBinding(
      MissionaryProgressContactSummaryViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so a
    // layout change shows up at bind time rather than as a later null.
    target.individualThumbnailImageView = Utils.findRequiredViewAsType(source, R.id.individual_thumbnail_image_view, "field 'individualThumbnailImageView'", IndividualThumbnailImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'nameTextView'", TextView.class);
    target.contactStatusTextView = Utils.findRequiredViewAsType(source, R.id.contact_status, "field 'contactStatusTextView'", TextView.class);
    target.baptismStatusTextView = Utils.findRequiredViewAsType(source, R.id.contact_baptism_status, "field 'baptismStatusTextView'", TextView.class);
    target.contactFellowshipperCountTextView = Utils.findRequiredViewAsType(source, R.id.contact_fellowshipper_count, "field 'contactFellowshipperCountTextView'", TextView.class);
    target.lastVisitTextView = Utils.findRequiredViewAsType(source, R.id.contact_visit, "field 'lastVisitTextView'", TextView.class);
    target.sacramentAttendanceTextView = Utils.findRequiredViewAsType(source, R.id.contact_sacrament_attendance, "field 'sacramentAttendanceTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MissionaryProgressContactSummaryViewHolder target = this.target;
    // A second unbind call lands here, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.individualThumbnailImageView = null;
    target.nameTextView = null;
    target.contactStatusTextView = null;
    target.baptismStatusTextView = null;
    target.contactFellowshipperCountTextView = null;
    target.lastVisitTextView = null;
    target.sacramentAttendanceTextView = null;
  }
}
