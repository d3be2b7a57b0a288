/*
 * Declares the data-binding contract for the sacrament_attendance_counter_section layout: one
 * count text view plus two bound variables, the counter view model and the SectionCount to
 * display. Subclasses implement setViewModel and setData. The static inflate and bind methods
 * select this layout id and a binding component, then delegate to ViewDataBinding to create the
 * concrete binding.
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
import org.valnoria.ldstools.ux.sacrament.counter.SacramentAttendanceCounterViewModel;
import org.valnoria.ldstools.ux.sacrament.counter.SacramentAttendanceCounterViewModel.SectionCount;

public abstract class SacramentAttendanceCounterSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView sectionCountTextView;

  /**
   * Both variables are set only through the abstract setters and read back unchanged by the
   * getters, which return null until set.
   */
  @Bindable
  protected SacramentAttendanceCounterViewModel mViewModel;

  @Bindable
  protected SectionCount mData;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the text view arrives
   * already located and is stored as is.
   */
  protected SacramentAttendanceCounterSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView sectionCountTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionCountTextView = sectionCountTextView;
  }

  public abstract void setViewModel(@Nullable SacramentAttendanceCounterViewModel viewModel);

  @Nullable
  public SacramentAttendanceCounterViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setData(@Nullable SectionCount data);

  @Nullable
  public SectionCount getData() {
    return mData;
  }

  @NonNull
  public static SacramentAttendanceCounterSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, the same choice made by the other
    // non-deprecated overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SacramentAttendanceCounterSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SacramentAttendanceCounterSectionBinding>inflateInternal(inflater, R.layout.sacrament_attendance_counter_section, root, attachToRoot, component);
  }

  @NonNull
  public static SacramentAttendanceCounterSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SacramentAttendanceCounterSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so no container layout params are applied.
    return ViewDataBinding.<SacramentAttendanceCounterSectionBinding>inflateInternal(inflater, R.layout.sacrament_attendance_counter_section, null, false, component);
  }

  @NonNull
  public static SacramentAttendanceCounterSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SacramentAttendanceCounterSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding class from the layout id, and the cast narrows the
    // ViewDataBinding result; view must be the root of this layout.
    return (SacramentAttendanceCounterSectionBinding)bind(component, view, R.layout.sacrament_attendance_counter_section);
  }
}
