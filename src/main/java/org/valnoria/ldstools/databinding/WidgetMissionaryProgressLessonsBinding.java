/*
 * Typed access to the lesson list widget's title TextView and its LinearLayout of lessons, with
 * factories that inflate widget_missionary_progress_lessons or wrap an existing view of it.
 * Inflate and bind both delegate to ViewDataBinding helpers, which construct the concrete subclass
 * and pass in the looked-up views. The two fields are set once in the protected constructor and
 * stay fixed.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;

public abstract class WidgetMissionaryProgressLessonsBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout lessonsLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only subclasses call this, supplying views they have already found.
   */
  protected WidgetMissionaryProgressLessonsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lessonsLayout, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lessonsLayout = lessonsLayout;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static WidgetMissionaryProgressLessonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetMissionaryProgressLessonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated tree to root only when attachToRoot is true.
    return ViewDataBinding.<WidgetMissionaryProgressLessonsBinding>inflateInternal(inflater, R.layout.widget_missionary_progress_lessons, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetMissionaryProgressLessonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetMissionaryProgressLessonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, no layout params come from a parent.
    return ViewDataBinding.<WidgetMissionaryProgressLessonsBinding>inflateInternal(inflater, R.layout.widget_missionary_progress_lessons, null, false, component);
  }

  public static WidgetMissionaryProgressLessonsBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetMissionaryProgressLessonsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on view being this layout's root.
    return (WidgetMissionaryProgressLessonsBinding)bind(component, view, R.layout.widget_missionary_progress_lessons);
  }
}
