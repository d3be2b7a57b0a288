/*
 * Factory entry points for the horizontal-divider layout, which exposes no child views, only the
 * root that ViewDataBinding provides. The inflate overloads create the layout from
 * R.layout.widget_horizontal_divider, and bind wraps an existing view of that layout. All of them
 * hand off to ViewDataBinding helpers, which return the concrete subclass cast to this type.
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

public abstract class WidgetHorizontalDividerBinding extends ViewDataBinding {

  /**
   * No view fields are passed, because the layout names no child views.
   */
  protected WidgetHorizontalDividerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static WidgetHorizontalDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetHorizontalDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be a real parent because the tree is added to it.
    return ViewDataBinding.<WidgetHorizontalDividerBinding>inflateInternal(inflater, R.layout.widget_horizontal_divider, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetHorizontalDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller places getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetHorizontalDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetHorizontalDividerBinding>inflateInternal(inflater, R.layout.widget_horizontal_divider, null, false, component);
  }

  public static WidgetHorizontalDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetHorizontalDividerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from widget_horizontal_divider.
    return (WidgetHorizontalDividerBinding)bind(component, view, R.layout.widget_horizontal_divider);
  }
}
