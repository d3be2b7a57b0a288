/*
 * Exposes the two text views and the image button of the starred_additional_unit_item layout, and
 * builds bindings for it through the data-binding library. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout ID, and both bind overloads end in the
 * inherited static bind. In each case DataBindingUtil.getDefaultComponent() is used when no
 * component is given. The class is abstract, so callers receive a library-supplied subclass whose
 * constructor fills the three final view fields in the order of its parameters.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;

public abstract class StarredAdditionalUnitItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView additionalUnitNameTextView;

  @NonNull
  public final ImageButton starUnitImageButton;

  @NonNull
  public final TextView unitNumberTextView;

  protected StarredAdditionalUnitItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView additionalUnitNameTextView, ImageButton starUnitImageButton,
      TextView unitNumberTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalUnitNameTextView = additionalUnitNameTextView;
    this.starUnitImageButton = starUnitImageButton;
    this.unitNumberTextView = unitNumberTextView;
  }

  @NonNull
  public static StarredAdditionalUnitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StarredAdditionalUnitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments pass straight through, so whether the view is added to
    // root is up to the caller, while the layout ID is always this class's own layout.
    return ViewDataBinding.<StarredAdditionalUnitItemBinding>inflateInternal(inflater, R.layout.starred_additional_unit_item, root, attachToRoot, component);
  }

  @NonNull
  public static StarredAdditionalUnitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StarredAdditionalUnitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StarredAdditionalUnitItemBinding>inflateInternal(inflater, R.layout.starred_additional_unit_item, null, false, component);
  }

  public static StarredAdditionalUnitItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBinderMapper#getDataBinder(DataBindingComponent, View, int)} to get a binding directly, or {@link #bind(View)} if DataBindingComponent is not required. bind methods with component are for use from {@link DataBinderMapper#getDataBinder(DataBindingComponent, View, int)} implementations only.
   */
  @Deprecated
  public static StarredAdditionalUnitItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if the library's bind returns an instance of this class for the
    // layout ID; otherwise Java throws ClassCastException.
    return (StarredAdditionalUnitItemBinding)bind(component, view, R.layout.starred_additional_unit_item);
  }
}
