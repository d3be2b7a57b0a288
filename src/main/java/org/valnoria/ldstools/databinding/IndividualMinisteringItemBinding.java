/*
 * Declares the binding contract for the individual_ministering_item layout, which binds only a
 * preferred name onto one IndividualWithInfoView. The getter returns the stored field, and the
 * abstract setter leaves it to the implementation to mark the name dirty and schedule a rebind.
 * inflate builds the layout and bind wraps a view already inflated from it, each through
 * ViewDataBinding.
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

public abstract class IndividualMinisteringItemBinding extends ViewDataBinding {
  @NonNull
  public final IndividualWithInfoView individualView;

  /**
   * Null until setPreferredName runs. Here the name is a String, whereas the item binding takes a
   * CharSequence.
   */
  @Bindable
  protected String mPreferredName;

  /**
   * individualView must be the view resolved from the inflated layout, and the local field count
   * passes straight through to ViewDataBinding.
   */
  protected IndividualMinisteringItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IndividualWithInfoView individualView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.individualView = individualView;
  }

  public abstract void setPreferredName(@Nullable String preferredName);

  @Nullable
  public String getPreferredName() {
    return mPreferredName;
  }

  @NonNull
  public static IndividualMinisteringItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IndividualMinisteringItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IndividualMinisteringItemBinding>inflateInternal(inflater, R.layout.individual_ministering_item, root, attachToRoot, component);
  }

  @NonNull
  public static IndividualMinisteringItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parent is null and attach is false, so the caller must place the returned root view itself.
   */
  @Deprecated
  @NonNull
  public static IndividualMinisteringItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IndividualMinisteringItemBinding>inflateInternal(inflater, R.layout.individual_ministering_item, null, false, component);
  }

  public static IndividualMinisteringItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndividualMinisteringItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (IndividualMinisteringItemBinding)bind(component, view, R.layout.individual_ministering_item);
  }
}
