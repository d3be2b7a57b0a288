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

/**
 * Data-binding base for the upcoming-item layout. Generated subclasses fill in the single text
 * view.
 */
public abstract class TempleOrdinanceUpcomingItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  protected TempleOrdinanceUpcomingItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static TempleOrdinanceUpcomingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent. Binding adapters then come from whatever
    // DataBindingUtil has installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Do not use this method, instead use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static TempleOrdinanceUpcomingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the concrete binding class registered for this layout id, not this
    // abstract type.
    return ViewDataBinding.<TempleOrdinanceUpcomingItemBinding>inflateInternal(inflater, R.layout.temple_ordinance_upcoming_item, root, attachToRoot, component);
  }

  @NonNull
  public static TempleOrdinanceUpcomingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Do not use this method, instead use {@link #inflate(LayoutInflater)}.
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static TempleOrdinanceUpcomingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TempleOrdinanceUpcomingItemBinding>inflateInternal(inflater, R.layout.temple_ordinance_upcoming_item, null, false, component);
  }

  /**
   * Binds an already inflated view. The view must come from temple_ordinance_upcoming_item or the
   * cast in the overload fails.
   */
  public static TempleOrdinanceUpcomingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Do not use this method, instead use {@link #bind(View)}.
   * @Deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static TempleOrdinanceUpcomingItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds when the view's layout matches this layout id.
    return (TempleOrdinanceUpcomingItemBinding)bind(component, view, R.layout.temple_ordinance_upcoming_item);
  }
}
