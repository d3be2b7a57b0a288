/*
 * Declares the typed holder for the numeric ward row layout. It exposes the counter view, the
 * guideline and the row text view as final fields, and keeps the bound WardEntry in mItem. Every
 * inflate and bind overload resolves to the item_quarterly_report_row_number layout. A subclass
 * supplies setItem and the code that copies the entry into the views.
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
import org.valnoria.ldstools.ui.widgets.CircularCounterView;
import org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionListViewModel;

public abstract class ItemQuarterlyReportRowNumberBinding extends ViewDataBinding {
  @NonNull
  public final CircularCounterView circularCounterView;

  @NonNull
  public final Guideline iconGuideline;

  @NonNull
  public final TextView quarterlyReportRowTextView;

  @Bindable
  protected QuarterlyReportSectionListViewModel.ReportEntry.WardEntry mItem;

  protected ItemQuarterlyReportRowNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircularCounterView circularCounterView, Guideline iconGuideline,
      TextView quarterlyReportRowTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circularCounterView = circularCounterView;
    this.iconGuideline = iconGuideline;
    this.quarterlyReportRowTextView = quarterlyReportRowTextView;
  }

  /**
   * Abstract so the subclass can store the entry, mark it dirty and schedule a rebind, rather than
   * only assigning the field.
   */
  public abstract void setItem(@Nullable QuarterlyReportSectionListViewModel.ReportEntry.WardEntry item);

  @Nullable
  public QuarterlyReportSectionListViewModel.ReportEntry.WardEntry getItem() {
    return mItem;
  }

  @NonNull
  public static ItemQuarterlyReportRowNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component to the four-argument overload, so both paths reach
    // inflateInternal with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuarterlyReportRowNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQuarterlyReportRowNumberBinding>inflateInternal(inflater, R.layout.item_quarterly_report_row_number, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuarterlyReportRowNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuarterlyReportRowNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemQuarterlyReportRowNumberBinding>inflateInternal(inflater, R.layout.item_quarterly_report_row_number, null, false, component);
  }

  public static ItemQuarterlyReportRowNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuarterlyReportRowNumberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view that is already inflated; the cast assumes the view was built from this
    // layout.
    return (ItemQuarterlyReportRowNumberBinding)bind(component, view, R.layout.item_quarterly_report_row_number);
  }
}
