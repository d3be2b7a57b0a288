/*
 * Abstract data-binding holder for a report row. It keeps the row's TextView and two bindable
 * values, an organization view model and a report entry, which a subclass writes in its setters.
 * The static inflate and bind methods obtain an instance for the report item layout, and the
 * shorter overloads fill in the default binding component.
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
import org.valnoria.ldstools.model.data.ministering.MinisteringOrgEntry;

public abstract class MinisteringReportItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView reportTextView;

  @Bindable
  protected org.valnoria.ldstools.ux.ministering.organization.MinisteringOrganizationViewModel mViewModel;

  @Bindable
  protected MinisteringOrgEntry.MinisteringReportEntry mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass supplies
   * the view after mapping the layout.
   */
  protected MinisteringReportItemBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView reportTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reportTextView = reportTextView;
  }

  /**
   * The implementation in this package stores the model and requests a rebind; getViewModel
   * returns null until this is called.
   */
  public abstract void setViewModel(
      @Nullable org.valnoria.ldstools.ux.ministering.organization.MinisteringOrganizationViewModel viewModel);

  @Nullable
  public org.valnoria.ldstools.ux.ministering.organization.MinisteringOrganizationViewModel getViewModel(
      ) {
    return mViewModel;
  }

  public abstract void setItem(@Nullable MinisteringOrgEntry.MinisteringReportEntry item);

  @Nullable
  public MinisteringOrgEntry.MinisteringReportEntry getItem() {
    return mItem;
  }

  @NonNull
  public static MinisteringReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so this equals the deprecated four-argument form
    // with that component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MinisteringReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.ministering_report_item under root and returns the binding
    // created for it, cast to this type.
    return ViewDataBinding.<MinisteringReportItemBinding>inflateInternal(inflater, R.layout.ministering_report_item, root, attachToRoot, component);
  }

  @NonNull
  public static MinisteringReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MinisteringReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent, so the row is not attached and gets no parent layout
    // params.
    return ViewDataBinding.<MinisteringReportItemBinding>inflateInternal(inflater, R.layout.ministering_report_item, null, false, component);
  }

  public static MinisteringReportItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MinisteringReportItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from the report item layout and casts the result to this type.
    return (MinisteringReportItemBinding)bind(component, view, R.layout.ministering_report_item);
  }
}
