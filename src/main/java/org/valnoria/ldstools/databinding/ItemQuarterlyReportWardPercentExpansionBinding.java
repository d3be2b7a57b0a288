/*
 * Gives typed access to the two text views and the percent bar of the ward percent expansion row,
 * plus a bindable ward detail item, along with static inflate and bind factories for that layout.
 * Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same
 * layout resource, and returns the concrete binding that the data binding library maps to that
 * layout. Callers supply the item through the abstract setItem, which the subclass implements by
 * storing it and scheduling a rebind. getItem returns the stored field.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ui.widgets.PercentBarView;
import org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionListViewModel;

public abstract class ItemQuarterlyReportWardPercentExpansionBinding extends ViewDataBinding {
  @NonNull
  public final TextView fractionTextView;

  @NonNull
  public final PercentBarView percentBarView;

  @NonNull
  public final TextView unitNameTextView;

  /**
   * Written only through setItem. While it is null, the subclass binds null text and a zero
   * percent to the views.
   */
  @Bindable
  protected QuarterlyReportSectionListViewModel.ReportEntry.WardDetail mItem;

  /**
   * The subclass constructor passes in the three views it pulled from its mapped bindings array;
   * _localFieldCount goes straight to the base class.
   */
  protected ItemQuarterlyReportWardPercentExpansionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView fractionTextView, PercentBarView percentBarView,
      TextView unitNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fractionTextView = fractionTextView;
    this.percentBarView = percentBarView;
    this.unitNameTextView = unitNameTextView;
  }

  /**
   * The implementation stores the item, marks it dirty and requests a rebind, so the views change
   * on the next bind pass rather than at once.
   */
  public abstract void setItem(@Nullable QuarterlyReportSectionListViewModel.ReportEntry.WardDetail Item);

  @Nullable
  public QuarterlyReportSectionListViewModel.ReportEntry.WardDetail getItem() {
    return mItem;
  }

  @NonNull
  public static ItemQuarterlyReportWardPercentExpansionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component and lets the four-argument overload do the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuarterlyReportWardPercentExpansionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflation runs through the base class, so the returned binding is already wired to the row's
    // views.
    return ViewDataBinding.<ItemQuarterlyReportWardPercentExpansionBinding>inflateInternal(inflater, R.layout.item_quarterly_report_ward_percent_expansion, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuarterlyReportWardPercentExpansionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuarterlyReportWardPercentExpansionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach false leaves the row detached, and no parent layout params are
    // applied to it.
    return ViewDataBinding.<ItemQuarterlyReportWardPercentExpansionBinding>inflateInternal(inflater, R.layout.item_quarterly_report_ward_percent_expansion, null, false, component);
  }

  public static ItemQuarterlyReportWardPercentExpansionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuarterlyReportWardPercentExpansionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ItemQuarterlyReportWardPercentExpansionBinding)bind(component, view, R.layout.item_quarterly_report_ward_percent_expansion);
  }
}
