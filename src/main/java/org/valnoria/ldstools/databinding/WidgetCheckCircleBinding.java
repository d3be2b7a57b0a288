/*
 * Holds the three views of the widget_check_circle layout (an image, a progress bar and a text
 * view) as public final fields, and offers static factories that inflate that layout or bind an
 * existing view. The factories without a component supply DataBindingUtil's default one and
 * forward to the deprecated overloads, which call ViewDataBinding.inflateInternal or bind with
 * R.layout.widget_check_circle.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;

public abstract class WidgetCheckCircleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView status;

  @NonNull
  public final ProgressBar statusUpdating;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only stores the views; a subclass finds them in the inflated hierarchy and must pass them in
   * this order.
   */
  protected WidgetCheckCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView status, ProgressBar statusUpdating, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.status = status;
    this.statusUpdating = statusUpdating;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static WidgetCheckCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the new root is added to parent; when it is false, parent is
    // used only for layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetCheckCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<WidgetCheckCircleBinding>inflateInternal(inflater, R.layout.widget_check_circle, parent, attachToParent, component);
  }

  @NonNull
  public static WidgetCheckCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetCheckCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is inflated detached and has no container layout
    // parameters.
    return ViewDataBinding.<WidgetCheckCircleBinding>inflateInternal(inflater, R.layout.widget_check_circle, null, false, component);
  }

  public static WidgetCheckCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetCheckCircleBinding bind(@NonNull View view, @Nullable Object component) {
    return (WidgetCheckCircleBinding)bind(component, view, R.layout.widget_check_circle);
  }
}
