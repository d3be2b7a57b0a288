/*
 * Abstract data binding for an individual list item that exposes the IndividualWithInfoView and
 * declares five bindable variables: a view model, two long ids, a preferred name and the displayed
 * item. Getters read the protected fields directly. The setters are abstract, so the concrete
 * binding can mark its dirty flags and schedule a rebind when a value changes. The static inflate
 * and bind methods default the binding component and use this layout's id.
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
import org.valnoria.ldstools.ui.binding.IndividualThumbnailViewModel;
import org.valnoria.ldstools.ui.widgets.IndividualWithInfoView;

public abstract class IndividualItemBinding extends ViewDataBinding {
  @NonNull
  public final IndividualWithInfoView individualView;

  /**
   * These fields are protected so the subclass can write them in its setters; outside code goes
   * through the setters so that changes reach the view.
   */
  @Bindable
  protected IndividualThumbnailViewModel mViewModel;

  /**
   * Primitive longs start at 0 until a setter is called and can never be null.
   */
  @Bindable
  protected long mIndividualLdsId;

  @Bindable
  protected long mIndividualId;

  @Bindable
  protected String mPreferredName;

  @Bindable
  protected DisplayIndividual mItem;

  protected IndividualItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndividualWithInfoView individualView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.individualView = individualView;
  }

  /**
   * Each implementation decides how a new value is recorded and when the view is refreshed.
   */
  public abstract void setViewModel(@Nullable IndividualThumbnailViewModel viewModel);

  @Nullable
  public IndividualThumbnailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setIndividualLdsId(long individualLdsId);

  public long getIndividualLdsId() {
    return mIndividualLdsId;
  }

  public abstract void setIndividualId(long individualId);

  public long getIndividualId() {
    return mIndividualId;
  }

  public abstract void setPreferredName(@Nullable String preferredName);

  @Nullable
  public String getPreferredName() {
    // This returns whatever was last set, which may be null.
    return mPreferredName;
  }

  public abstract void setItem(@Nullable DisplayIndividual item);

  @Nullable
  public DisplayIndividual getItem() {
    return mItem;
  }

  @NonNull
  public static IndividualItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IndividualItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IndividualItemBinding>inflateInternal(inflater, R.layout.individual_item, root, attachToRoot, component);
  }

  @NonNull
  public static IndividualItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IndividualItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates without a parent or attaching, so the caller must add the root view to a
    // hierarchy.
    return ViewDataBinding.<IndividualItemBinding>inflateInternal(inflater, R.layout.individual_item, null, false, component);
  }

  public static IndividualItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndividualItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (IndividualItemBinding)bind(component, view, R.layout.individual_item);
  }
}
