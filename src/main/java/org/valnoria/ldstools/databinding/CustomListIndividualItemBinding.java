/*
 * Declares the data-binding contract for one person row in a custom list: a single
 * IndividualWithInfoView plus two bindable variables, the displayed individual and the list's view
 * model. Subclasses supply the setters that mark state dirty and schedule a rebind; the getters
 * here return the last values set. Every inflate and bind overload ends in ViewDataBinding with
 * the custom_list_individual_item layout, using the default binding component unless one is
 * passed.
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
import org.valnoria.ldstools.model.data.individual.DisplayIndividual;
import org.valnoria.ldstools.ui.widgets.IndividualWithInfoView;
import org.valnoria.ldstools.ux.customlist.view.CustomListViewViewModel;

public abstract class CustomListIndividualItemBinding extends ViewDataBinding {
  @NonNull
  public final IndividualWithInfoView individualView;

  /**
   * Set through setIndividual; read when bindings run to show the name and when the row is
   * long-clicked.
   */
  @Bindable
  protected DisplayIndividual mIndividual;

  /**
   * Consulted by the row's click handlers at event time; while null, clicks do nothing.
   */
  @Bindable
  protected CustomListViewViewModel mViewModel;

  protected CustomListIndividualItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IndividualWithInfoView individualView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.individualView = individualView;
  }

  public abstract void setIndividual(@Nullable DisplayIndividual individual);

  @Nullable
  public DisplayIndividual getIndividual() {
    return mIndividual;
  }

  public abstract void setViewModel(@Nullable CustomListViewViewModel viewModel);

  @Nullable
  public CustomListViewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CustomListIndividualItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil, so the deprecated overload below does the
    // actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomListIndividualItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomListIndividualItemBinding>inflateInternal(inflater, R.layout.custom_list_individual_item, root, attachToRoot, component);
  }

  @NonNull
  public static CustomListIndividualItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomListIndividualItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomListIndividualItemBinding>inflateInternal(inflater, R.layout.custom_list_individual_item, null, false, component);
  }

  public static CustomListIndividualItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomListIndividualItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from custom_list_individual_item, the
    // layout id passed alongside it.
    return (CustomListIndividualItemBinding)bind(component, view, R.layout.custom_list_individual_item);
  }
}
