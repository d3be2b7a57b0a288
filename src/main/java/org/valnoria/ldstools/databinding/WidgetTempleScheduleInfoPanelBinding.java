/*
 * Typed access to the single TextView of the temple schedule info panel, with factories that
 * inflate widget_temple_schedule_info_panel or wrap a view already inflated from it. The inflate
 * overloads create a new tree, and bind reuses an existing one. Both routes go through
 * ViewDataBinding helpers that construct the concrete subclass. The textView field is set once by
 * the protected constructor.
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

public abstract class WidgetTempleScheduleInfoPanelBinding extends ViewDataBinding {

  @NonNull
  public final TextView textView;

  /**
   * Protected, because a subclass builds the instance and passes in the TextView it has found.
   */
  protected WidgetTempleScheduleInfoPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static WidgetTempleScheduleInfoPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetTempleScheduleInfoPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the new tree to root only when attachToRoot is true; otherwise root only lends layout
    // params.
    return ViewDataBinding.<WidgetTempleScheduleInfoPanelBinding>inflateInternal(inflater, R.layout.widget_temple_schedule_info_panel, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetTempleScheduleInfoPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must place getRoot() in a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetTempleScheduleInfoPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree stays detached.
    return ViewDataBinding.<WidgetTempleScheduleInfoPanelBinding>inflateInternal(inflater, R.layout.widget_temple_schedule_info_panel, null, false, component);
  }

  public static WidgetTempleScheduleInfoPanelBinding bind(@NonNull View view) {
    // Wraps an already-inflated view without inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetTempleScheduleInfoPanelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on view being the root of this layout.
    return (WidgetTempleScheduleInfoPanelBinding)bind(component, view, R.layout.widget_temple_schedule_info_panel);
  }
}
