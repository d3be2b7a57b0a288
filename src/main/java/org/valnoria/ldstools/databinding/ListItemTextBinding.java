/*
 * Binding for the single-text list row. It holds one TextView, text1, from list_item_text, and its
 * static factories either inflate that layout or bind an existing view. Each non-deprecated
 * overload supplies DataBindingUtil's default component and forwards to a deprecated one, which
 * calls the ViewDataBinding helper with the layout id.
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

public abstract class ListItemTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView text1;

  /**
   * _localFieldCount is forwarded to the superclass, which tracks that many observed fields.
   */
  protected ListItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
  }

  @NonNull
  public static ListItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new row is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument and R.layout.list_item_text have to change together.
    return ViewDataBinding.<ListItemTextBinding>inflateInternal(inflater, R.layout.list_item_text, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root, so the row is created detached.
    return ViewDataBinding.<ListItemTextBinding>inflateInternal(inflater, R.layout.list_item_text, null, false, component);
  }

  @NonNull
  public static ListItemTextBinding bind(@NonNull View view) {
    // Binds a view already inflated from list_item_text, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding made for list_item_text.
    return (ListItemTextBinding) bind(component, view, R.layout.list_item_text);
  }
}
