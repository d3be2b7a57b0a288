/*
 * Declares the data-binding contract for the sacrament_attendance_counter_activity layout: the
 * counter text, decrement button, instructions, guideline, save and section buttons, section list
 * and toolbar, plus the view model the layout reads. SacramentAttendanceCounterActivityBindingImpl
 * supplies setViewModel and the binding logic. The static inflate and bind methods only pick the
 * layout id and a binding component, then hand off to ViewDataBinding, which builds the concrete
 * binding for that layout.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ux.sacrament.counter.SacramentAttendanceCounterViewModel;
import org.valnoria.mobile.ui.recyclerview.AutoFitRecyclerView;

public abstract class SacramentAttendanceCounterActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView counterTextView;

  @NonNull
  public final FloatingActionButton decrementFab;

  @NonNull
  public final TextView instructionsTextView;

  @NonNull
  public final Guideline midLine;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialButton sectionButton;

  @NonNull
  public final AutoFitRecyclerView sectionRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written only through setViewModel in the subclass; getViewModel returns it as is, which is
   * null before one is set.
   */
  @Bindable
  protected SacramentAttendanceCounterViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields, and
   * SacramentAttendanceCounterActivityBindingImpl passes 2 for count and total; the view arguments
   * arrive already found and are stored as is.
   */
  protected SacramentAttendanceCounterActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView counterTextView, FloatingActionButton decrementFab,
      TextView instructionsTextView, Guideline midLine, MaterialButton saveButton,
      MaterialButton sectionButton, AutoFitRecyclerView sectionRecyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.counterTextView = counterTextView;
    this.decrementFab = decrementFab;
    this.instructionsTextView = instructionsTextView;
    this.midLine = midLine;
    this.saveButton = saveButton;
    this.sectionButton = sectionButton;
    this.sectionRecyclerView = sectionRecyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable SacramentAttendanceCounterViewModel viewModel);

  @Nullable
  public SacramentAttendanceCounterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SacramentAttendanceCounterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component held by DataBindingUtil, which is null
    // unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SacramentAttendanceCounterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding the library creates for it;
    // the explicit type argument fixes the result type.
    return ViewDataBinding.<SacramentAttendanceCounterActivityBinding>inflateInternal(inflater, R.layout.sacrament_attendance_counter_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SacramentAttendanceCounterActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SacramentAttendanceCounterActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so no container layout params apply.
    return ViewDataBinding.<SacramentAttendanceCounterActivityBinding>inflateInternal(inflater, R.layout.sacrament_attendance_counter_activity, null, false, component);
  }

  @NonNull
  public static SacramentAttendanceCounterActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SacramentAttendanceCounterActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding class for the layout id, so view must be the root of a
    // sacrament_attendance_counter_activity tree; the cast narrows the general ViewDataBinding
    // result.
    return (SacramentAttendanceCounterActivityBinding)bind(component, view, R.layout.sacrament_attendance_counter_activity);
  }
}
