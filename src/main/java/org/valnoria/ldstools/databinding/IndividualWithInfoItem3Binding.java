/*
 * Declares the binding for a list item made of one IndividualWithInfoView, with two bindable
 * strings for additional info and preferred name. The concrete subclass implements the setters,
 * which store into the protected fields and schedule a rebind. Static inflate and bind factories
 * create or attach that subclass through ViewDataBinding using this layout's id.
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

public abstract class IndividualWithInfoItem3Binding extends ViewDataBinding {
  @NonNull
  public final IndividualWithInfoView individualView;

  @Bindable
  protected String mAdditionalInfo;

  @Bindable
  protected String mPreferredName;

  /**
   * individualView is both the root and the only view of the layout.
   */
  protected IndividualWithInfoItem3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, IndividualWithInfoView individualView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.individualView = individualView;
  }

  /**
   * The view shows the new text on the next binding pass, not during this call.
   */
  public abstract void setAdditionalInfo(@Nullable String additionalInfo);

  @Nullable
  public String getAdditionalInfo() {
    return mAdditionalInfo;
  }

  public abstract void setPreferredName(@Nullable String preferredName);

  @Nullable
  public String getPreferredName() {
    return mPreferredName;
  }

  @NonNull
  public static IndividualWithInfoItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IndividualWithInfoItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding class. With attachToRoot false, the root is only
    // used for layout parameters.
    return ViewDataBinding.<IndividualWithInfoItem3Binding>inflateInternal(inflater, R.layout.individual_with_info_item3, root, attachToRoot, component);
  }

  @NonNull
  public static IndividualWithInfoItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IndividualWithInfoItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the item is returned unattached.
    return ViewDataBinding.<IndividualWithInfoItem3Binding>inflateInternal(inflater, R.layout.individual_with_info_item3, null, false, component);
  }

  public static IndividualWithInfoItem3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndividualWithInfoItem3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of this layout.
    return (IndividualWithInfoItem3Binding)bind(component, view, R.layout.individual_with_info_item3);
  }
}
