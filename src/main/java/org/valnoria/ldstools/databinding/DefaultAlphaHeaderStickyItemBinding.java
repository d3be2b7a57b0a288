/*
 * Declares the binding for the default_alpha_header_sticky_item layout: one header TextView and a
 * bindable CharSequence item. setItem is abstract so that the subclass can flag the change and
 * request a rebind, while getItem returns the stored value. Every inflate and bind overload calls
 * ViewDataBinding with R.layout.default_alpha_header_sticky_item, and DataBindingUtil's default
 * component is used when none is passed.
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

public abstract class DefaultAlphaHeaderStickyItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerTextView;

  /**
   * Null until setItem is called. The value is shown as the header text.
   */
  @Bindable
  protected CharSequence mItem;

  protected DefaultAlphaHeaderStickyItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView headerTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTextView = headerTextView;
  }

  /**
   * An implementation must both store the value and schedule a rebind for headerTextView to
   * change.
   */
  public abstract void setItem(@Nullable CharSequence Item);

  @Nullable
  public CharSequence getItem() {
    return mItem;
  }

  @NonNull
  public static DefaultAlphaHeaderStickyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DefaultAlphaHeaderStickyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DefaultAlphaHeaderStickyItemBinding>inflateInternal(inflater, R.layout.default_alpha_header_sticky_item, root, attachToRoot, component);
  }

  @NonNull
  public static DefaultAlphaHeaderStickyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view, so the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DefaultAlphaHeaderStickyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return an unattached header view.
    return ViewDataBinding.<DefaultAlphaHeaderStickyItemBinding>inflateInternal(inflater, R.layout.default_alpha_header_sticky_item, null, false, component);
  }

  public static DefaultAlphaHeaderStickyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DefaultAlphaHeaderStickyItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from default_alpha_header_sticky_item.
    return (DefaultAlphaHeaderStickyItemBinding)bind(component, view, R.layout.default_alpha_header_sticky_item);
  }
}
