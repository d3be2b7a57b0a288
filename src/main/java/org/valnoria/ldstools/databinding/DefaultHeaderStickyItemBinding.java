/*
 * Declares the binding for the default_header_sticky_item layout: one header TextView and a
 * bindable CharSequence item. setItem is abstract so that the subclass can flag the change and
 * schedule a rebind, while getItem returns the stored value. Every inflate and bind overload calls
 * ViewDataBinding with R.layout.default_header_sticky_item, and DataBindingUtil's default
 * component is substituted when none is passed.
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

public abstract class DefaultHeaderStickyItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerTextView;

  /**
   * Null until setItem is called. It is the text meant for the header.
   */
  @Bindable
  protected CharSequence mItem;

  protected DefaultHeaderStickyItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView headerTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTextView = headerTextView;
  }

  /**
   * An implementation must both store the value and request a rebind for the header to update.
   */
  public abstract void setItem(@Nullable CharSequence Item);

  @Nullable
  public CharSequence getItem() {
    return mItem;
  }

  @NonNull
  public static DefaultHeaderStickyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DefaultHeaderStickyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DefaultHeaderStickyItemBinding>inflateInternal(inflater, R.layout.default_header_sticky_item, root, attachToRoot, component);
  }

  @NonNull
  public static DefaultHeaderStickyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the header view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DefaultHeaderStickyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false keep the inflated view out of any ViewGroup.
    return ViewDataBinding.<DefaultHeaderStickyItemBinding>inflateInternal(inflater, R.layout.default_header_sticky_item, null, false, component);
  }

  public static DefaultHeaderStickyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DefaultHeaderStickyItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from default_header_sticky_item.
    return (DefaultHeaderStickyItemBinding)bind(component, view, R.layout.default_header_sticky_item);
  }
}
