/*
 * Declares the view references and the bindable item and view model for the percent-style stake
 * row, and leaves setItem and setViewModel to a subclass that writes the values into the views.
 * The static inflate methods create layout item_quarterly_report_stake_row_percent, and bind wraps
 * a view already inflated from that layout. Each overload without a component passes
 * DataBindingUtil's default component to its deprecated counterpart, which calls inflateInternal
 * or bind with the layout id.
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
import org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionListViewModel;
import org.valnoria.mobile.ui.widget.CircularProgressView;

/**
 * The view fields are final and are filled once from the constructor arguments, in the order the
 * subclass passes them out of its bindings array.
 */
public abstract class ItemQuarterlyReportStakeRowPercentBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressView circleProgressView;

  @NonNull
  public final TextView fractionTextView;

  @NonNull
  public final Guideline iconGuideline;

  @NonNull
  public final TextView quarterlyReportRowTextView;

  @NonNull
  public final ImageView showWardsArrowImageView;

  /**
   * The getters and the subclass read this field while binding, and the Bindable mark lets
   * notifyPropertyChanged report changes to it.
   */
  @Bindable
  protected QuarterlyReportSectionListViewModel.ReportEntry.StakeEntry mItem;

  @Bindable
  protected QuarterlyReportSectionListViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and the percent row
   * passes 0.
   */
  protected ItemQuarterlyReportStakeRowPercentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircularProgressView circleProgressView,
      TextView fractionTextView, Guideline iconGuideline, TextView quarterlyReportRowTextView,
      ImageView showWardsArrowImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgressView = circleProgressView;
    this.fractionTextView = fractionTextView;
    this.iconGuideline = iconGuideline;
    this.quarterlyReportRowTextView = quarterlyReportRowTextView;
    this.showWardsArrowImageView = showWardsArrowImageView;
  }

  public abstract void setItem(
      @Nullable QuarterlyReportSectionListViewModel.ReportEntry.StakeEntry item);

  @Nullable
  public QuarterlyReportSectionListViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public QuarterlyReportSectionListViewModel.ReportEntry.StakeEntry getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable QuarterlyReportSectionListViewModel viewModel);

  @NonNull
  public static ItemQuarterlyReportStakeRowPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the row is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuarterlyReportStakeRowPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.item_quarterly_report_stake_row_percent, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuarterlyReportStakeRowPercentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuarterlyReportStakeRowPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is inflated detached and gets no parent layout parameters.
    return inflateInternal(inflater, R.layout.item_quarterly_report_stake_row_percent, null, false, component);
  }

  public static ItemQuarterlyReportStakeRowPercentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuarterlyReportStakeRowPercentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells bind which layout the given view is expected to come from.
    return bind(component, view, R.layout.item_quarterly_report_stake_row_percent);
  }
}
