/*
 * Binds the progress-record attendance layout through the data-binding library and exposes a
 * single TextView. Every public entry point reaches ViewDataBinding with
 * R.layout.progress_record_attendance. The inflate and bind overloads without a component first
 * look up DataBindingUtil.getDefaultComponent() and pass it to their deprecated twins, so both
 * routes share one component. The constructor is protected, so a caller gets an instance only
 * through inflate or bind.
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

public abstract class ProgressRecordAttendanceBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * The superclass receives the component, root view and local field count as given, and this
   * class keeps only the TextView.
   */
  protected ProgressRecordAttendanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static ProgressRecordAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressRecordAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false still lets root supply layout params without adding
    // the view.
    return ViewDataBinding.<ProgressRecordAttendanceBinding>inflateInternal(inflater, R.layout.progress_record_attendance, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressRecordAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressRecordAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is detached until the caller adds it somewhere.
    return ViewDataBinding.<ProgressRecordAttendanceBinding>inflateInternal(inflater, R.layout.progress_record_attendance, null, false, component);
  }

  public static ProgressRecordAttendanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressRecordAttendanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; the layout id tells ViewDataBinding
    // which binding type to produce.
    return (ProgressRecordAttendanceBinding)bind(component, view, R.layout.progress_record_attendance);
  }
}
