/*
 * Binds the report screen's widgets to MissionaryProgressReportFragment and connects the
 * remove-filters button to the fragment's onClick(). The constructor looks up eight widgets by id
 * and attaches a debouncing listener to the button, keeping a reference to it. unbind() nulls the
 * widget fields and detaches that listener, and it may be called only once per binding instance.
 */
package org.valnoria.ldstools.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.valnoria.ldstools.R;

public class MissionaryProgressReportFragment_ViewBinding implements Unbinder {
  private MissionaryProgressReportFragment target;

  /**
   * Kept only so unbind() can remove the click listener it installed on the button.
   */
  private View view2131362623;

  /**
   * target is final because the anonymous click listener below captures it.
   */
  public MissionaryProgressReportFragment_ViewBinding(final MissionaryProgressReportFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
    target.filterSection = Utils.findRequiredViewAsType(source, R.id.filterSection, "field 'filterSection'", LinearLayout.class);
    target.headerTextView = Utils.findRequiredViewAsType(source, R.id.headerTextView, "field 'headerTextView'", TextView.class);
    target.filterTextView = Utils.findRequiredViewAsType(source, R.id.filterTextView, "field 'filterTextView'", TextView.class);
    target.filterBottomSectionRelativeLayout = Utils.findRequiredViewAsType(source, R.id.filterBottomSectionRelativeLayout, "field 'filterBottomSectionRelativeLayout'", RelativeLayout.class);
    target.filterHeaderArrow = Utils.findRequiredViewAsType(source, R.id.filterHeaderArrow, "field 'filterHeaderArrow'", ImageView.class);
    target.filterHeaderRelativeLayout = Utils.findRequiredViewAsType(source, R.id.filterHeaderRelativeLayout, "field 'filterHeaderRelativeLayout'", RelativeLayout.class);
    // The method name in the message shows which binding failed if the button is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.removeFiltersButton, "method 'onClick'");
    view2131362623 = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so onClick() runs at most once
    // per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MissionaryProgressReportFragment target = this.target;
    // Repeat calls fail here, as the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyText = null;
    target.filterSection = null;
    target.headerTextView = null;
    target.filterTextView = null;
    target.filterBottomSectionRelativeLayout = null;
    target.filterHeaderArrow = null;
    target.filterHeaderRelativeLayout = null;

    // Removing the listener breaks the button's reference to the fragment held through the
    // captured target.
    view2131362623.setOnClickListener(null);
    view2131362623 = null;
  }
}
