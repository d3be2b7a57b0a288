package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ui.widgets.TempleScheduleInfoPanel;

/**
 * Data-binding base for the warning-item layout. It exposes the single TempleScheduleInfoPanel.
 */
public abstract class TempleOrdinanceWarningItemBinding extends ViewDataBinding {
  @NonNull
  public final TempleScheduleInfoPanel warningPanel;

  protected TempleOrdinanceWarningItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TempleScheduleInfoPanel warningPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.warningPanel = warningPanel;
  }

  @NonNull
  public static TempleOrdinanceWarningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, same as the other generated inflaters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Do not use this method, instead use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static TempleOrdinanceWarningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The concrete binding type is chosen from the layout id, so renaming the layout changes which
    // class is created.
    return ViewDataBinding.<TempleOrdinanceWarningItemBinding>inflateInternal(inflater, R.layout.temple_ordinance_warning_item, root, attachToRoot, component);
  }

  @NonNull
  public static TempleOrdinanceWarningItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Do not use this method, instead use {@link #inflate(LayoutInflater)}.
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static TempleOrdinanceWarningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TempleOrdinanceWarningItemBinding>inflateInternal(inflater, R.layout.temple_ordinance_warning_item, null, false, component);
  }

  /**
   * The view must be inflated from temple_ordinance_warning_item, otherwise the returned binding
   * does not match this type.
   */
  public static TempleOrdinanceWarningItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Do not use this method, instead use {@link #bind(View)}.
   * @Deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static TempleOrdinanceWarningItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast to this abstract type assumes the layout id resolves to a subclass of it.
    return (TempleOrdinanceWarningItemBinding)bind(component, view, R.layout.temple_ordinance_warning_item);
  }
}
