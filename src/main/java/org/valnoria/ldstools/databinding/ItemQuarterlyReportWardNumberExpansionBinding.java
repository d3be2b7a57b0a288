/*
 * Declares the views of the ward expansion row, a percent bar and a unit name text, plus the
 * WardDetail the row shows, and leaves setItem to a subclass that applies the values. inflate
 * creates layout item_quarterly_report_ward_number_expansion, and bind wraps an existing view
 * inflated from it. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated overloads that do the work.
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

public abstract class ItemQuarterlyReportWardNumberExpansionBinding extends ViewDataBinding {
  @NonNull
  public final PercentBarView percentBarView;

  @NonNull
  public final TextView unitNameTextView;

  /**
   * This is the only bindable field; unlike the stake rows, this row has no view model field.
   */
  @Bindable
  protected QuarterlyReportSectionListViewModel.ReportEntry.WardDetail mItem;

  /**
   * The views are stored once, in the order the subclass passes them from its bindings array.
   */
  protected ItemQuarterlyReportWardNumberExpansionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PercentBarView percentBarView, TextView unitNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.percentBarView = percentBarView;
    this.unitNameTextView = unitNameTextView;
  }

  public abstract void setItem(
      @Nullable QuarterlyReportSectionListViewModel.ReportEntry.WardDetail item);

  @Nullable
  public QuarterlyReportSectionListViewModel.ReportEntry.WardDetail getItem() {
    return mItem;
  }

  @NonNull
  public static ItemQuarterlyReportWardNumberExpansionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, the parent only supplies layout parameters and the row is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuarterlyReportWardNumberExpansionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.item_quarterly_report_ward_number_expansion, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuarterlyReportWardNumberExpansionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuarterlyReportWardNumberExpansionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.item_quarterly_report_ward_number_expansion, null, false, component);
  }

  public static ItemQuarterlyReportWardNumberExpansionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuarterlyReportWardNumberExpansionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id names the layout the given view must have been inflated from.
    return bind(component, view, R.layout.item_quarterly_report_ward_number_expansion);
  }
}
