/*
 * Gives typed access to the listViewHeaderName TextView of the list_item_default_header_sticky
 * layout. An instance comes either from inflating that layout or from binding a view that already
 * holds it. The two- and one-argument inflate overloads and the one-argument bind fetch
 * DataBindingUtil's default component. They then delegate to the component-taking overloads, which
 * pass R.layout.list_item_default_header_sticky to ViewDataBinding. No variables are declared, so
 * the text is set directly on the view.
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

public abstract class ListItemDefaultHeaderStickyBinding extends ViewDataBinding {
  @NonNull
  public final TextView listViewHeaderName;

  /**
   * Passes the component, root and observed local-field count to ViewDataBinding, then keeps the
   * one child view this layout exposes.
   */
  protected ListItemDefaultHeaderStickyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView listViewHeaderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listViewHeaderName = listViewHeaderName;
  }

  @NonNull
  public static ListItemDefaultHeaderStickyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDefaultHeaderStickyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated row to root, so a non-null root is required in that
    // case.
    return ViewDataBinding.<ListItemDefaultHeaderStickyBinding>inflateInternal(inflater, R.layout.list_item_default_header_sticky, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDefaultHeaderStickyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDefaultHeaderStickyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the returned root is detached and carries no layout
    // params from a container.
    return ViewDataBinding.<ListItemDefaultHeaderStickyBinding>inflateInternal(inflater, R.layout.list_item_default_header_sticky, null, false, component);
  }

  public static ListItemDefaultHeaderStickyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDefaultHeaderStickyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view of this layout without inflating it again.
    return (ListItemDefaultHeaderStickyBinding)bind(component, view, R.layout.list_item_default_header_sticky);
  }
}
