/*
 * Declares the binding for a list item built around one IndividualWithInfoView, with three
 * bindable values: additional info, preferred name and a thumbnail view model. The setters are
 * abstract and the concrete subclass writes the protected fields. Getters return whatever was last
 * set, or null before any set. The static inflate and bind factories route through
 * ViewDataBinding, which builds the subclass for this layout.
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
import org.valnoria.ldstools.ui.binding.IndividualThumbnailViewModel;
import org.valnoria.ldstools.ui.widgets.IndividualWithInfoView;

public abstract class IndividualWithInfoItem2Binding extends ViewDataBinding {
  @NonNull
  public final IndividualWithInfoView individualView;

  @Bindable
  protected String mAdditionalInfo;

  @Bindable
  protected String mPreferredName;

  @Bindable
  protected IndividualThumbnailViewModel mViewModel;

  /**
   * individualView is the layout's only view and also its root.
   */
  protected IndividualWithInfoItem2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      IndividualWithInfoView individualView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.individualView = individualView;
  }

  /**
   * The concrete subclass stores the value, marks it dirty and requests a rebind. The view is
   * updated on the next binding pass, not at once.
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

  public abstract void setViewModel(@Nullable IndividualThumbnailViewModel viewModel);

  @Nullable
  public IndividualThumbnailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IndividualWithInfoItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IndividualWithInfoItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which concrete binding class is created. root only provides layout
    // parameters unless attachToRoot is true.
    return ViewDataBinding.<IndividualWithInfoItem2Binding>inflateInternal(inflater, R.layout.individual_with_info_item2, root, attachToRoot, component);
  }

  @NonNull
  public static IndividualWithInfoItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IndividualWithInfoItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the item is not attached anywhere.
    return ViewDataBinding.<IndividualWithInfoItem2Binding>inflateInternal(inflater, R.layout.individual_with_info_item2, null, false, component);
  }

  public static IndividualWithInfoItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndividualWithInfoItem2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, or the cast to this type cannot hold.
    return (IndividualWithInfoItem2Binding)bind(component, view, R.layout.individual_with_info_item2);
  }
}
