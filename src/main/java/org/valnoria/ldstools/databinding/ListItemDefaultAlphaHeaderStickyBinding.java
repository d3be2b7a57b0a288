/*
 * Gives typed access to the single headerTextView of the list_item_default_alpha_header_sticky
 * layout, built either by inflating that layout or by binding a view that already exists. The
 * overloads without a component first fetch DataBindingUtil's default component. They then call
 * the overloads that take a component, which hand R.layout.list_item_default_alpha_header_sticky
 * to ViewDataBinding. No bindable variable is declared, so callers only read headerTextView once
 * they hold an instance.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;

public abstract class ListItemDefaultAlphaHeaderStickyBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and marked non-null, so the inflated layout is expected to
   * provide this view.
   */
  @NonNull
  public final TextView headerTextView;

  /**
   * Hands the component, root view and count of observed local fields to ViewDataBinding before
   * storing the view; being abstract, the class is only built through a subclass.
   */
  protected ListItemDefaultAlphaHeaderStickyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView headerTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTextView = headerTextView;
  }

  @NonNull
  public static ListItemDefaultAlphaHeaderStickyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDefaultAlphaHeaderStickyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root; root may be null only when
    // nothing is to be attached.
    return ViewDataBinding.<ListItemDefaultAlphaHeaderStickyBinding>inflateInternal(inflater, R.layout.list_item_default_alpha_header_sticky, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDefaultAlphaHeaderStickyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDefaultAlphaHeaderStickyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root detached, and the caller must
    // add it to a container.
    return ViewDataBinding.<ListItemDefaultAlphaHeaderStickyBinding>inflateInternal(inflater, R.layout.list_item_default_alpha_header_sticky, null, false, component);
  }

  public static ListItemDefaultAlphaHeaderStickyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDefaultAlphaHeaderStickyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses a view that is already inflated, so the child lookup happens without inflating the
    // layout again.
    return (ListItemDefaultAlphaHeaderStickyBinding)bind(component, view, R.layout.list_item_default_alpha_header_sticky);
  }
}
