/*
 * Declares the binding for the default_header_res_sticky_item layout: one header TextView and a
 * bindable StringResValue whose string resource id becomes the header text. setStringResValue is
 * abstract so that the subclass can flag the change and request a rebind, while the getter returns
 * the stored value. Every inflate and bind overload calls ViewDataBinding with
 * R.layout.default_header_res_sticky_item, and DataBindingUtil's default component is used when
 * none is given.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.model.component.StringResValue;

public abstract class DefaultHeaderResStickyItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerTextView;

  /**
   * Null until setStringResValue is called. The subclass reads its getStringRes() while binding.
   */
  @Bindable
  protected StringResValue mStringResValue;

  protected DefaultHeaderResStickyItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView headerTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTextView = headerTextView;
  }

  /**
   * An implementation must store the value and schedule a rebind. Changing mStringResValue
   * directly leaves the header unchanged.
   */
  public abstract void setStringResValue(@Nullable StringResValue StringResValue);

  @Nullable
  public StringResValue getStringResValue() {
    return mStringResValue;
  }

  @NonNull
  public static DefaultHeaderResStickyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DefaultHeaderResStickyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DefaultHeaderResStickyItemBinding>inflateInternal(inflater, R.layout.default_header_res_sticky_item, root, attachToRoot, component);
  }

  @NonNull
  public static DefaultHeaderResStickyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DefaultHeaderResStickyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false produce a detached header view.
    return ViewDataBinding.<DefaultHeaderResStickyItemBinding>inflateInternal(inflater, R.layout.default_header_res_sticky_item, null, false, component);
  }

  public static DefaultHeaderResStickyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DefaultHeaderResStickyItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from default_header_res_sticky_item.
    return (DefaultHeaderResStickyItemBinding)bind(component, view, R.layout.default_header_res_sticky_item);
  }
}
