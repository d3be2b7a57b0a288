/*
 * Declares the binding type for R.layout.horizontal_separator_with_left_margin_72dp, with static
 * factories but no view fields or variables. The undeprecated inflate and bind overloads obtain
 * DataBindingUtil's default component and pass it to the deprecated variants. The ViewDataBinding
 * results of those variants are cast to this type.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;

public abstract class HorizontalSeparatorWithLeftMargin72dpBinding extends ViewDataBinding {
  protected HorizontalSeparatorWithLeftMargin72dpBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HorizontalSeparatorWithLeftMargin72dpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag; only the binding component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HorizontalSeparatorWithLeftMargin72dpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // A non-null root gives the view that parent's layout params, and attaching happens only when
    // attachToRoot is true.
    return (HorizontalSeparatorWithLeftMargin72dpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.horizontal_separator_with_left_margin_72dp, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HorizontalSeparatorWithLeftMargin72dpBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HorizontalSeparatorWithLeftMargin72dpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates detached and without parent layout params.
    return (HorizontalSeparatorWithLeftMargin72dpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.horizontal_separator_with_left_margin_72dp, null, false, bindingComponent);
  }

  @NonNull
  public static HorizontalSeparatorWithLeftMargin72dpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HorizontalSeparatorWithLeftMargin72dpBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // A view whose layout maps to a different binding type makes this cast throw
    // ClassCastException.
    return (HorizontalSeparatorWithLeftMargin72dpBinding)bind(bindingComponent, view, R.layout.horizontal_separator_with_left_margin_72dp);
  }
}
