/*
 * Exposes the single separator view of the table_row_separator_with_spacer layout and builds
 * bindings for it through the data-binding library. The four inflate overloads and two bind
 * overloads pair up. Each one without a component supplies DataBindingUtil.getDefaultComponent()
 * and delegates to its component-taking counterpart. That counterpart passes this layout's ID to
 * ViewDataBinding.inflateInternal or to the inherited static bind. The class is abstract, so every
 * binding returned is a library-supplied subclass.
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

public abstract class TableRowSeparatorWithSpacerBinding extends ViewDataBinding {
  @NonNull
  public final View tableRowSeparator;

  protected TableRowSeparatorWithSpacerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View tableRowSeparator) {
    // The separator is held as a plain View, so callers get only View methods unless they cast.
    super(_bindingComponent, _root, _localFieldCount);
    this.tableRowSeparator = tableRowSeparator;
  }

  @NonNull
  public static TableRowSeparatorWithSpacerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableRowSeparatorWithSpacerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TableRowSeparatorWithSpacerBinding>inflateInternal(inflater, R.layout.table_row_separator_with_spacer, root, attachToRoot, component);
  }

  @NonNull
  public static TableRowSeparatorWithSpacerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableRowSeparatorWithSpacerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TableRowSeparatorWithSpacerBinding>inflateInternal(inflater, R.layout.table_row_separator_with_spacer, null, false, component);
  }

  public static TableRowSeparatorWithSpacerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBinderMapper#getDataBinder(DataBindingComponent, View, int)} to get a binding directly, or {@link #bind(View)} if DataBindingComponent is not required. bind methods with component are for use from {@link DataBinderMapper#getDataBinder(DataBindingComponent, View, int)} implementations only.
   */
  @Deprecated
  public static TableRowSeparatorWithSpacerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind receives this layout's fixed ID alongside the view; the cast narrows its
    // ViewDataBinding result and throws ClassCastException if the result is another type.
    return (TableRowSeparatorWithSpacerBinding)bind(component, view, R.layout.table_row_separator_with_spacer);
  }
}
