/*
 * Declares the binding type for the month item layout. It exposes month and average text views, a
 * circular progress view, a constraint Barrier, and five numbered week rows, each with a
 * TextInputLayout and a TextInputEditText. The fields are public, final, set once by the protected
 * constructor and marked non-null. The factory methods pass the month item layout id to the data
 * binding library. Overloads without a component use DataBindingUtil's default component.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.valnoria.ldstools.R;
import org.valnoria.mobile.ui.widget.CircularProgressView;

public abstract class SacramentAttendanceMonthItemBinding extends ViewDataBinding {
  /**
   * Text view for the average; this class never sets its text.
   */
  @NonNull
  public final TextView averageTextView;

  /**
   * A ConstraintLayout Barrier draws nothing; it places constrained views against the outermost
   * edge of the views it references.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Progress widget from the app's own UI widget package; its behavior is defined there.
   */
  @NonNull
  public final CircularProgressView circleProgressView;

  /**
   * Month label view; this class only holds the reference.
   */
  @NonNull
  public final TextView monthTextView;

  /**
   * The week numbers 1 to 5 match across each edit text and input layout pair, and callers address
   * the weeks by these names.
   */
  @NonNull
  public final TextInputEditText week1EditText;

  /**
   * Material input container for week 1; hints and errors are set on the layout, not on the edit
   * text.
   */
  @NonNull
  public final TextInputLayout week1InputLayout;

  @NonNull
  public final TextInputEditText week2EditText;

  @NonNull
  public final TextInputLayout week2InputLayout;

  @NonNull
  public final TextInputEditText week3EditText;

  @NonNull
  public final TextInputLayout week3InputLayout;

  @NonNull
  public final TextInputEditText week4EditText;

  @NonNull
  public final TextInputLayout week4InputLayout;

  @NonNull
  public final TextInputEditText week5EditText;

  @NonNull
  public final TextInputLayout week5InputLayout;

  /**
   * The view parameters come in alphabetical order of field name, not layout order, and the
   * concrete subclass maps its array slots to this order.
   */
  protected SacramentAttendanceMonthItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView averageTextView, Barrier barrier,
      CircularProgressView circleProgressView, TextView monthTextView,
      TextInputEditText week1EditText, TextInputLayout week1InputLayout,
      TextInputEditText week2EditText, TextInputLayout week2InputLayout,
      TextInputEditText week3EditText, TextInputLayout week3InputLayout,
      TextInputEditText week4EditText, TextInputLayout week4InputLayout,
      TextInputEditText week5EditText, TextInputLayout week5InputLayout) {
    // The local field count is passed through so the base class can size its observable-field
    // tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.averageTextView = averageTextView;
    this.barrier = barrier;
    this.circleProgressView = circleProgressView;
    this.monthTextView = monthTextView;
    this.week1EditText = week1EditText;
    this.week1InputLayout = week1InputLayout;
    this.week2EditText = week2EditText;
    this.week2InputLayout = week2InputLayout;
    this.week3EditText = week3EditText;
    this.week3InputLayout = week3InputLayout;
    this.week4EditText = week4EditText;
    this.week4InputLayout = week4InputLayout;
    this.week5EditText = week5EditText;
    this.week5InputLayout = week5InputLayout;
  }

  @NonNull
  public static SacramentAttendanceMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SacramentAttendanceMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding inflateInternal builds and returns as this
    // type.
    return ViewDataBinding.<SacramentAttendanceMonthItemBinding>inflateInternal(inflater, R.layout.sacrament_attendance_month_item, root, attachToRoot, component);
  }

  @NonNull
  public static SacramentAttendanceMonthItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SacramentAttendanceMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give an unattached root.
    return ViewDataBinding.<SacramentAttendanceMonthItemBinding>inflateInternal(inflater, R.layout.sacrament_attendance_month_item, null, false, component);
  }

  public static SacramentAttendanceMonthItemBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SacramentAttendanceMonthItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from the month item layout.
    return (SacramentAttendanceMonthItemBinding)bind(component, view, R.layout.sacrament_attendance_month_item);
  }
}
