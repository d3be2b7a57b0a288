/*
 * Declares the typed holder for a section list item. It holds one text view and two bindable
 * variables: the QuarterlyReportSection being shown and the QuarterlyReportListViewModel that
 * receives clicks. Every inflate and bind method resolves to the item_quarterly_report_section
 * layout. A subclass implements both setters.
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
import org.valnoria.ldstools.model.db.member.quarterlyreportsection.QuarterlyReportSection;
import org.valnoria.ldstools.ux.quarterlyreport.list.QuarterlyReportListViewModel;

public abstract class ItemQuarterlyReportSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView quarterlyReportSectionTextView;

  /**
   * Supplies the section name for the text view and is the argument passed when the row is
   * clicked.
   */
  @Bindable
  protected QuarterlyReportSection mItem;

  /**
   * The click target; while no view model is set, the subclass ignores clicks.
   */
  @Bindable
  protected QuarterlyReportListViewModel mViewModel;

  protected ItemQuarterlyReportSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView quarterlyReportSectionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quarterlyReportSectionTextView = quarterlyReportSectionTextView;
  }

  /**
   * The subclass keeps a separate dirty bit for each variable, so item and view-model changes are
   * tracked apart.
   */
  public abstract void setItem(@Nullable QuarterlyReportSection item);

  @Nullable
  public QuarterlyReportSection getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable QuarterlyReportListViewModel viewModel);

  @Nullable
  public QuarterlyReportListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemQuarterlyReportSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuarterlyReportSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQuarterlyReportSectionBinding>inflateInternal(inflater, R.layout.item_quarterly_report_section, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuarterlyReportSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuarterlyReportSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemQuarterlyReportSectionBinding>inflateInternal(inflater, R.layout.item_quarterly_report_section, null, false, component);
  }

  public static ItemQuarterlyReportSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuarterlyReportSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view built from the section layout, as the cast assumes.
    return (ItemQuarterlyReportSectionBinding)bind(component, view, R.layout.item_quarterly_report_section);
  }
}
