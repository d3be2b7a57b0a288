/*
 * Abstract data-binding holder for a supervisor row. It exposes the row's IndividualWithInfoView
 * and keeps one bindable district list view model, with no item variable. A subclass implements
 * setViewModel and supplies the view. The static inflate and bind overloads produce an instance
 * for the supervisor layout, and the shorter ones pass DataBindingUtil's default component.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ui.widgets.IndividualWithInfoView;
import org.valnoria.ldstools.ux.ministering.district.list.MinisteringDistrictListViewModel;

public abstract class MinisteringSupervisorBinding extends ViewDataBinding {
  @NonNull
  public final IndividualWithInfoView individualView;

  /**
   * Stored by the subclass's setViewModel; getViewModel returns null until one is set.
   */
  @Bindable
  protected MinisteringDistrictListViewModel mViewModel;

  /**
   * The single view comes from the subclass after it maps the layout; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected MinisteringSupervisorBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull IndividualWithInfoView individualView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.individualView = individualView;
  }

  public abstract void setViewModel(@Nullable MinisteringDistrictListViewModel viewModel);

  @Nullable
  public MinisteringDistrictListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MinisteringSupervisorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MinisteringSupervisorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.ministering_supervisor under root, attaching only when attachToRoot is
    // true.
    return ViewDataBinding.<MinisteringSupervisorBinding>inflateInternal(inflater, R.layout.ministering_supervisor, root, attachToRoot, component);
  }

  @NonNull
  public static MinisteringSupervisorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MinisteringSupervisorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always detached: the parent is null and attachToRoot is false.
    return ViewDataBinding.<MinisteringSupervisorBinding>inflateInternal(inflater, R.layout.ministering_supervisor, null, false, component);
  }

  public static MinisteringSupervisorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MinisteringSupervisorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on a view already inflated from the supervisor layout and casts the result to this
    // type.
    return (MinisteringSupervisorBinding)bind(component, view, R.layout.ministering_supervisor);
  }
}
