/*
 * Binds the toolbar2_databinding layout and exposes its drop arrow image and material toolbar as
 * fields, so callers can reach them without lookups. Each static factory ends in one of two
 * library calls. ViewDataBinding.inflateInternal inflates the layout and builds the binding; the
 * library bind wraps a view that was already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so the concrete instance is
 * produced inside those library calls.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import org.valnoria.ldstools.R;

@SuppressWarnings("unused")
public abstract class Toolbar2DatabindingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dropArrow;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Subclasses hand in the views already found in the layout; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected Toolbar2DatabindingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dropArrow, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropArrow = dropArrow;
    this.toolbar = toolbar;
  }

  @NonNull
  public static Toolbar2DatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static Toolbar2DatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Toolbar2DatabindingBinding>inflateInternal(inflater, R.layout.toolbar2_databinding, root, attachToRoot, component);
  }

  @NonNull
  public static Toolbar2DatabindingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static Toolbar2DatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Toolbar2DatabindingBinding>inflateInternal(inflater, R.layout.toolbar2_databinding, null, false, component);
  }

  @NonNull
  public static Toolbar2DatabindingBinding bind(@NonNull View view) {
    // The view should be the root inflated from toolbar2_databinding, because the layout id passed
    // below decides which binding is built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static Toolbar2DatabindingBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the base ViewDataBinding type, so it is narrowed here to this binding.
    return (Toolbar2DatabindingBinding)bind(component, view, R.layout.toolbar2_databinding);
  }
}
