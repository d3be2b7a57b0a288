/*
 * Declares the typed view references and the two bindable variables, item and viewModel, for one
 * row of the recent additional units list. It also provides static inflate and bind methods for
 * the recent_additional_unit_item layout. Each inflate or bind call without a component uses
 * DataBindingUtil's default component. The abstract setters are implemented by the concrete
 * binding, which records what changed and schedules a rebind.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.model.db.additionalunits.additionalunit.AdditionalUnit;
import org.valnoria.ldstools.ux.proxy.ProxyViewModel;

public abstract class RecentAdditionalUnitItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView additionalUnitNameTextView;

  @NonNull
  public final TextView lastUsedTextView;

  @NonNull
  public final ImageButton starUnitImageButton;

  /**
   * Written only through setItem. Until set, getItem returns null.
   */
  @Bindable
  protected AdditionalUnit mItem;

  /**
   * Read by the click handlers rather than by view updates, so changing it alone does not alter
   * the displayed row.
   */
  @Bindable
  protected ProxyViewModel mViewModel;

  /**
   * The three views are located by the subclass and assigned here. They never change after
   * construction.
   */
  protected RecentAdditionalUnitItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView additionalUnitNameTextView, TextView lastUsedTextView,
      ImageButton starUnitImageButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalUnitNameTextView = additionalUnitNameTextView;
    this.lastUsedTextView = lastUsedTextView;
    this.starUnitImageButton = starUnitImageButton;
  }

  /**
   * The implementation marks the item dirty so the name text and star state are refreshed on the
   * next binding pass.
   */
  public abstract void setItem(@Nullable AdditionalUnit item);

  @Nullable
  public AdditionalUnit getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable ProxyViewModel viewModel);

  @Nullable
  public ProxyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RecentAdditionalUnitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecentAdditionalUnitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This goes through inflateInternal, which returns the concrete binding for
    // recent_additional_unit_item, so the declared type here is abstract only.
    return ViewDataBinding.<RecentAdditionalUnitItemBinding>inflateInternal(inflater, R.layout.recent_additional_unit_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecentAdditionalUnitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecentAdditionalUnitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecentAdditionalUnitItemBinding>inflateInternal(inflater, R.layout.recent_additional_unit_item, null, false, component);
  }

  public static RecentAdditionalUnitItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecentAdditionalUnitItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from recent_additional_unit_item.
    return (RecentAdditionalUnitItemBinding)bind(component, view, R.layout.recent_additional_unit_item);
  }
}
