/*
 * Declares the typed holder for the percentage ward row. It has a progress circle, a fraction
 * text, a guideline and a row label, plus the WardEntry held in mItem. Every static inflate
 * overload and bind method ties to the item_quarterly_report_row_percent layout. A subclass
 * implements setItem and fills the views.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionListViewModel;
import org.valnoria.mobile.ui.widget.CircularProgressView;

public abstract class ItemQuarterlyReportRowPercentBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressView circleProgressView;

  @NonNull
  public final TextView fractionTextView;

  @NonNull
  public final Guideline iconGuideline;

  @NonNull
  public final TextView quarterlyReportRowTextView;

  /**
   * The item has the same entry type as the numeric row, but this layout reads its percent and
   * fraction rather than its actual count.
   */
  @Bindable
  protected QuarterlyReportSectionListViewModel.ReportEntry.WardEntry mItem;

  protected ItemQuarterlyReportRowPercentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircularProgressView circleProgressView, TextView fractionTextView,
      Guideline iconGuideline, TextView quarterlyReportRowTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgressView = circleProgressView;
    this.fractionTextView = fractionTextView;
    this.iconGuideline = iconGuideline;
    this.quarterlyReportRowTextView = quarterlyReportRowTextView;
  }

  /**
   * Implemented by the subclass, which records a dirty bit and schedules a rebind.
   */
  public abstract void setItem(@Nullable QuarterlyReportSectionListViewModel.ReportEntry.WardEntry item);

  @Nullable
  public QuarterlyReportSectionListViewModel.ReportEntry.WardEntry getItem() {
    return mItem;
  }

  @NonNull
  public static ItemQuarterlyReportRowPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the deprecated overload below does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuarterlyReportRowPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemQuarterlyReportRowPercentBinding>inflateInternal(inflater, R.layout.item_quarterly_report_row_percent, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuarterlyReportRowPercentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuarterlyReportRowPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemQuarterlyReportRowPercentBinding>inflateInternal(inflater, R.layout.item_quarterly_report_row_percent, null, false, component);
  }

  public static ItemQuarterlyReportRowPercentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuarterlyReportRowPercentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view that was inflated from the percent row layout.
    return (ItemQuarterlyReportRowPercentBinding)bind(component, view, R.layout.item_quarterly_report_row_percent);
  }
}
