/*
 * Declares the typed holder for a stake-level numeric row. It has a counter, a guideline, a label
 * and an arrow image, with a StakeEntry item and a QuarterlyReportSectionListViewModel as bindable
 * variables. Every static inflate overload and bind method resolves to the
 * item_quarterly_report_stake_row_number layout. A subclass implements the two setters and the
 * view updates.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ui.widgets.CircularCounterView;
import org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionListViewModel;

public abstract class ItemQuarterlyReportStakeRowNumberBinding extends ViewDataBinding {
  @NonNull
  public final CircularCounterView circularCounterView;

  @NonNull
  public final Guideline iconGuideline;

  @NonNull
  public final TextView quarterlyReportRowTextView;

  /**
   * Exposed to callers; nothing in this class sets its image or its visibility.
   */
  @NonNull
  public final ImageView showWardsArrowImageView;

  /**
   * Holds a StakeEntry rather than the WardEntry used by the ward row holders, so setItem here
   * accepts only stake entries.
   */
  @Bindable
  protected QuarterlyReportSectionListViewModel.ReportEntry.StakeEntry mItem;

  /**
   * Kept beside the item so the row can reach the section list view model; getViewModel returns
   * null until setViewModel is called.
   */
  @Bindable
  protected QuarterlyReportSectionListViewModel mViewModel;

  protected ItemQuarterlyReportStakeRowNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircularCounterView circularCounterView, Guideline iconGuideline,
      TextView quarterlyReportRowTextView, ImageView showWardsArrowImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circularCounterView = circularCounterView;
    this.iconGuideline = iconGuideline;
    this.quarterlyReportRowTextView = quarterlyReportRowTextView;
    this.showWardsArrowImageView = showWardsArrowImageView;
  }

  /**
   * Abstract; the subclass stores the entry and schedules a rebind.
   */
  public abstract void setItem(@Nullable QuarterlyReportSectionListViewModel.ReportEntry.StakeEntry item);

  @Nullable
  public QuarterlyReportSectionListViewModel.ReportEntry.StakeEntry getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable QuarterlyReportSectionListViewModel viewModel);

  @Nullable
  public QuarterlyReportSectionListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemQuarterlyReportStakeRowNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component to the overload that calls inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuarterlyReportStakeRowNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQuarterlyReportStakeRowNumberBinding>inflateInternal(inflater, R.layout.item_quarterly_report_stake_row_number, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuarterlyReportStakeRowNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuarterlyReportStakeRowNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemQuarterlyReportStakeRowNumberBinding>inflateInternal(inflater, R.layout.item_quarterly_report_stake_row_number, null, false, component);
  }

  public static ItemQuarterlyReportStakeRowNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuarterlyReportStakeRowNumberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the stake row layout.
    return (ItemQuarterlyReportStakeRowNumberBinding)bind(component, view, R.layout.item_quarterly_report_stake_row_number);
  }
}
