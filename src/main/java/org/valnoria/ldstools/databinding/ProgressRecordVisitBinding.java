/*
 * Wraps the progress_record_visit layout, exposes its single TextView, and provides the inflate
 * and bind factories that create a binding for that layout or attach one to it. Each overload
 * routes through ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id, and
 * fills in DataBindingUtil.getDefaultComponent() when no component is passed.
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

public abstract class ProgressRecordVisitBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * The subclass supplies the view after mapping the hierarchy; it cannot be replaced later.
   */
  protected ProgressRecordVisitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static ProgressRecordVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressRecordVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view even when attachToRoot is false.
    return ViewDataBinding.<ProgressRecordVisitBinding>inflateInternal(inflater, R.layout.progress_record_visit, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressRecordVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressRecordVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller places the returned root view.
    return ViewDataBinding.<ProgressRecordVisitBinding>inflateInternal(inflater, R.layout.progress_record_visit, null, false, component);
  }

  @NonNull
  public static ProgressRecordVisitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressRecordVisitBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a progress_record_visit hierarchy for the lookup to match
    // this layout.
    return (ProgressRecordVisitBinding)bind(component, view, R.layout.progress_record_visit);
  }
}
