/*
 * Abstract data binding for the ministering_assigned_individual_item layout, exposing an
 * IndividualWithInfoView and two @Bindable variables: a MinisteringDistrictListViewModel and a
 * DisplayMinisteringIndividual item. The setters are abstract, so the concrete subclass obtained
 * from inflate or bind implements them. The getters return mViewModel and mItem as they stand, so
 * they give null until something assigns them. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and pass the layout ID to ViewDataBinding.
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
import org.valnoria.ldstools.model.data.ministering.DisplayMinisteringAssigned;
import org.valnoria.ldstools.ui.widgets.IndividualWithInfoView;
import org.valnoria.ldstools.ux.ministering.district.list.MinisteringDistrictListViewModel;

public abstract class MinisteringAssignedIndividualItemBinding extends ViewDataBinding {
  @NonNull
  public final IndividualWithInfoView individualView;

  @Bindable
  protected MinisteringDistrictListViewModel mViewModel;

  /**
   * Holds the item this row shows; null until assigned, which getItem returns as is.
   */
  @Bindable
  protected DisplayMinisteringAssigned.DisplayMinisteringIndividual mItem;

  protected MinisteringAssignedIndividualItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IndividualWithInfoView individualView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.individualView = individualView;
  }

  public abstract void setViewModel(@Nullable MinisteringDistrictListViewModel viewModel);

  @Nullable
  public MinisteringDistrictListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract like setViewModel; null is allowed, so the layout must cope with having no item.
   */
  public abstract void setItem(
      @Nullable DisplayMinisteringAssigned.DisplayMinisteringIndividual item);

  @Nullable
  public DisplayMinisteringAssigned.DisplayMinisteringIndividual getItem() {
    return mItem;
  }

  @NonNull
  public static MinisteringAssignedIndividualItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MinisteringAssignedIndividualItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching follows attachToRoot inside inflateInternal, so root must be given when
    // attachToRoot is true.
    return ViewDataBinding.<MinisteringAssignedIndividualItemBinding>inflateInternal(inflater, R.layout.ministering_assigned_individual_item, root, attachToRoot, component);
  }

  @NonNull
  public static MinisteringAssignedIndividualItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MinisteringAssignedIndividualItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, leaving placement to the caller.
    return ViewDataBinding.<MinisteringAssignedIndividualItemBinding>inflateInternal(inflater, R.layout.ministering_assigned_individual_item, null, false, component);
  }

  public static MinisteringAssignedIndividualItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MinisteringAssignedIndividualItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, which assumes the view was inflated from
    // ministering_assigned_individual_item.
    return (MinisteringAssignedIndividualItemBinding)bind(component, view, R.layout.ministering_assigned_individual_item);
  }
}
