/*
 * Exposes the listViewHeaderName TextView of list_item_default_header and one bindable variable,
 * item, of type CharSequence. Callers obtain an instance through inflate or bind, which pass the
 * layout id to ViewDataBinding, and then call setItem. setItem is abstract here.
 * ListItemDefaultHeaderBindingImpl stores the value, marks it dirty and schedules the text update,
 * while getItem only returns what was stored. Overloads without a component fetch
 * DataBindingUtil's default one first.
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

public abstract class ListItemDefaultHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView listViewHeaderName;

  @Bindable
  protected CharSequence mItem;

  protected ListItemDefaultHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView listViewHeaderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listViewHeaderName = listViewHeaderName;
  }

  /**
   * The implementation must store the value in mItem and request a rebind, otherwise getItem and
   * the header text fall out of step.
   */
  public abstract void setItem(@Nullable CharSequence Item);

  @Nullable
  public CharSequence getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemDefaultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDefaultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated row to root, so root must then be non-null.
    return ViewDataBinding.<ListItemDefaultHeaderBinding>inflateInternal(inflater, R.layout.list_item_default_header, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDefaultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDefaultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root comes back detached and
    // without layout params from a container.
    return ViewDataBinding.<ListItemDefaultHeaderBinding>inflateInternal(inflater, R.layout.list_item_default_header, null, false, component);
  }

  public static ListItemDefaultHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDefaultHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from list_item_default_header instead of inflating a new one.
    return (ListItemDefaultHeaderBinding)bind(component, view, R.layout.list_item_default_header);
  }
}
