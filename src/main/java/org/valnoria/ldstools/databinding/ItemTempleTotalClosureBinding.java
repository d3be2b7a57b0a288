/*
 * Binding for the total temple closure layout, exposing its single text view and declaring no
 * bindable variables. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the total closure layout, passing the default binding component when
 * none is given, and returns the concrete binding for that layout.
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

public abstract class ItemTempleTotalClosureBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * The subclass passes in the text view it found while mapping the layout.
   */
  protected ItemTempleTotalClosureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static ItemTempleTotalClosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTempleTotalClosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated row is added to root.
    return ViewDataBinding.<ItemTempleTotalClosureBinding>inflateInternal(inflater, R.layout.item_temple_total_closure, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTempleTotalClosureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTempleTotalClosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is returned detached.
    return ViewDataBinding.<ItemTempleTotalClosureBinding>inflateInternal(inflater, R.layout.item_temple_total_closure, null, false, component);
  }

  public static ItemTempleTotalClosureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTempleTotalClosureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the total closure layout.
    return (ItemTempleTotalClosureBinding)bind(component, view, R.layout.item_temple_total_closure);
  }
}
