/*
 * Declares the binding type for R.layout.horizontal_separator and its static factories, with no
 * view fields or variables of its own. The non-deprecated inflate and bind overloads fetch
 * DataBindingUtil's default component and delegate to the deprecated ones. Those call into
 * ViewDataBinding and cast the result to this type.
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

public abstract class HorizontalSeparatorBinding extends ViewDataBinding {
  /**
   * _localFieldCount is forwarded unchanged; HorizontalSeparatorBindingImpl passes 0.
   */
  protected HorizontalSeparatorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HorizontalSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HorizontalSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout with root as parent and attaches only when attachToRoot
    // is true.
    return (HorizontalSeparatorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.horizontal_separator, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HorizontalSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HorizontalSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attaching, so the root gets no parent layout params.
    return (HorizontalSeparatorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.horizontal_separator, null, false, bindingComponent);
  }

  @NonNull
  public static HorizontalSeparatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HorizontalSeparatorBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast fails with ClassCastException if the view's layout maps to a different binding
    // class.
    return (HorizontalSeparatorBinding)bind(bindingComponent, view, R.layout.horizontal_separator);
  }
}
