/*
 * Abstract data-binding class for the missionary_map_fragment layout, exposing a FrameLayout used
 * as the map container and a ProgressBar for boundary loading. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's ID, and every bind overload in
 * ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Callers get instances from these static factories,
 * because the constructor is protected and the class abstract.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;

public abstract class MissionaryMapFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout map;

  @NonNull
  public final ProgressBar mapBoundaryProgress;

  /**
   * Reached only from a subclass; the first three arguments go to ViewDataBinding unchanged and
   * the two views become the public fields.
   */
  protected MissionaryMapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout map, ProgressBar mapBoundaryProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.map = map;
    this.mapBoundaryProgress = mapBoundaryProgress;
  }

  @NonNull
  public static MissionaryMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Preferred entry point: the same as the four-argument overload using the default binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MissionaryMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast generically to this type, so the layout resource must be one whose
    // binding class extends MissionaryMapFragmentBinding.
    return ViewDataBinding.<MissionaryMapFragmentBinding>inflateInternal(inflater, R.layout.missionary_map_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MissionaryMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MissionaryMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<MissionaryMapFragmentBinding>inflateInternal(inflater, R.layout.missionary_map_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from missionary_map_fragment instead of inflating a new one,
   * using the default component.
   */
  public static MissionaryMapFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MissionaryMapFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MissionaryMapFragmentBinding)bind(component, view, R.layout.missionary_map_fragment);
  }
}
