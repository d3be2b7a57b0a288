/*
 * Wraps the widget_circular_counter layout, whose one named view is an AppCompatTextView exposed
 * as circularCounterTextView, and provides factories that inflate the layout or bind to a view
 * already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.widget_circular_counter, and the versions without a component fill in DataBindingUtil's
 * default one.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;

public abstract class WidgetCircularCounterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView circularCounterTextView;

  /**
   * Stores the single view handed over by a subclass; _localFieldCount goes to ViewDataBinding
   * untouched.
   */
  protected WidgetCircularCounterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView circularCounterTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circularCounterTextView = circularCounterTextView;
  }

  @NonNull
  public static WidgetCircularCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetCircularCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<WidgetCircularCounterBinding>inflateInternal(inflater, R.layout.widget_circular_counter, parent, attachToParent, component);
  }

  @NonNull
  public static WidgetCircularCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetCircularCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetCircularCounterBinding>inflateInternal(inflater, R.layout.widget_circular_counter, null, false, component);
  }

  /**
   * Attaches to an existing view instead of inflating. The layout id is passed so that
   * ViewDataBinding.bind can match the view against widget_circular_counter.
   */
  public static WidgetCircularCounterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetCircularCounterBinding bind(@NonNull View view, @Nullable Object component) {
    return (WidgetCircularCounterBinding)bind(component, view, R.layout.widget_circular_counter);
  }
}
