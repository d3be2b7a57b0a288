/*
 * Declares the data-bound row for an individual shown through an IndividualWithInfoView, carrying
 * one bindable preferred name that a subclass applies to the view. Instances come from the
 * ministering_individual_with_info_item layout through the static inflate and bind methods. These
 * use DataBindingUtil's default component unless another is supplied.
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

public abstract class MinisteringIndividualWithInfoItemBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor and never changed afterwards.
   */
  @NonNull
  public final IndividualWithInfoView individualView;

  /**
   * Holds whatever the subclass setter last stored; it is null before the first call.
   */
  @Bindable
  protected String mPreferredName;

  protected MinisteringIndividualWithInfoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IndividualWithInfoView individualView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.individualView = individualView;
  }

  /**
   * Implementations store the name here and schedule a rebind to push it into individualView.
   */
  public abstract void setPreferredName(@Nullable String preferredName);

  @Nullable
  public String getPreferredName() {
    return mPreferredName;
  }

  @NonNull
  public static MinisteringIndividualWithInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component through to inflateInternal along with this layout resource.
   */
  @NonNull
  @Deprecated
  public static MinisteringIndividualWithInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MinisteringIndividualWithInfoItemBinding>inflateInternal(inflater, R.layout.ministering_individual_with_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static MinisteringIndividualWithInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MinisteringIndividualWithInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is not attached and the caller must add it.
    return ViewDataBinding.<MinisteringIndividualWithInfoItemBinding>inflateInternal(inflater, R.layout.ministering_individual_with_info_item, null, false, component);
  }

  @NonNull
  public static MinisteringIndividualWithInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MinisteringIndividualWithInfoItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Retrieves the binding for this layout on the given view and casts it.
    return (MinisteringIndividualWithInfoItemBinding)bind(component, view, R.layout.ministering_individual_with_info_item);
  }
}
