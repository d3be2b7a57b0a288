/*
 * Holds the toolbar and frame container of the sign_in_activity layout as final fields, and offers
 * static factories that inflate or bind that layout through the data-binding library. Each factory
 * without a component argument fetches DataBindingUtil.getDefaultComponent() and delegates to its
 * component-taking twin. That twin hands the layout ID to ViewDataBinding.inflateInternal or to
 * the inherited static bind. Because the class is abstract, every returned object is a subclass
 * instance supplied by the library, and the constructor only fills the view fields.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;

public abstract class SignInActivityBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar abToolbar;

  @NonNull
  public final FrameLayout container;

  protected SignInActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar abToolbar, FrameLayout container) {
    // Java requires the super call to come first; the component, root and local field count pass
    // through unchanged to ViewDataBinding before the two final view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.abToolbar = abToolbar;
    this.container = container;
  }

  @NonNull
  public static SignInActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignInActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SignInActivityBinding>inflateInternal(inflater, R.layout.sign_in_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SignInActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignInActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the view comes back unattached and gets no
    // layout parameters from any parent.
    return ViewDataBinding.<SignInActivityBinding>inflateInternal(inflater, R.layout.sign_in_activity, null, false, component);
  }

  public static SignInActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBinderMapper#getDataBinder(DataBindingComponent, View, int)} to get a binding directly, or {@link #bind(View)} if DataBindingComponent is not required. bind methods with component are for use from {@link DataBinderMapper#getDataBinder(DataBindingComponent, View, int)} implementations only.
   */
  @Deprecated
  public static SignInActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (SignInActivityBinding)bind(component, view, R.layout.sign_in_activity);
  }
}
