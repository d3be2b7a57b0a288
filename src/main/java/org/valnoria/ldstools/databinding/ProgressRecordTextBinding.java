/*
 * Data-binding holder for the progress_record_text layout, exposing its single TextView; every
 * factory passes R.layout.progress_record_text to ViewDataBinding, and overloads without a
 * component use the default component.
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

public abstract class ProgressRecordTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * The count and component are passed straight to ViewDataBinding; the only field kept here is
   * the TextView.
   */
  protected ProgressRecordTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static ProgressRecordTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the result to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressRecordTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProgressRecordTextBinding>inflateInternal(inflater, R.layout.progress_record_text, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressRecordTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressRecordTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProgressRecordTextBinding>inflateInternal(inflater, R.layout.progress_record_text, null, false, component);
  }

  /**
   * Wraps an already inflated progress_record_text view instead of inflating a new one.
   */
  public static ProgressRecordTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressRecordTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProgressRecordTextBinding)bind(component, view, R.layout.progress_record_text);
  }
}
