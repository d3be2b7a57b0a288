/*
 * Exposes six views of the sync_activity layout (three ConstraintLayout guidelines, two text views
 * and a Material progress indicator) and builds bindings for that layout through the data-binding
 * library. Inflate overloads without a component obtain DataBindingUtil.getDefaultComponent() and
 * forward to the overloads that call ViewDataBinding.inflateInternal with the layout ID.
 * bind(View) forwards the same way to the inherited static bind. Since the class is abstract, the
 * object returned is a subclass supplied by the library, whose constructor must pass the views in
 * the parameter order shown.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.ProgressIndicator;

import org.valnoria.ldstools.R;

public abstract class SyncActivityBinding extends ViewDataBinding {
  @NonNull
  public final Guideline endMarginGuideline;

  @NonNull
  public final TextView environmentTextView;

  @NonNull
  public final Guideline startMarginGuideline;

  @NonNull
  public final ProgressIndicator syncProgressBar;

  @NonNull
  public final TextView syncStatusTextView;

  @NonNull
  public final Guideline verticalIconPlacementGuideline;

  protected SyncActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline endMarginGuideline, TextView environmentTextView, Guideline startMarginGuideline,
      ProgressIndicator syncProgressBar, TextView syncStatusTextView,
      Guideline verticalIconPlacementGuideline) {
    // ViewDataBinding receives the component, root and local field count first; only afterwards
    // are the six final view fields assigned, each exactly once as Java requires for final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.endMarginGuideline = endMarginGuideline;
    this.environmentTextView = environmentTextView;
    this.startMarginGuideline = startMarginGuideline;
    this.syncProgressBar = syncProgressBar;
    this.syncStatusTextView = syncStatusTextView;
    this.verticalIconPlacementGuideline = verticalIconPlacementGuideline;
  }

  @NonNull
  public static SyncActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SyncActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SyncActivityBinding>inflateInternal(inflater, R.layout.sync_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SyncActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed here, so the result comes through the two-argument inflate with a null
    // root and false attach, detached from any view hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SyncActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SyncActivityBinding>inflateInternal(inflater, R.layout.sync_activity, null, false, component);
  }

  public static SyncActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBinderMapper#getDataBinder(DataBindingComponent, View, int)} to get a binding directly, or {@link #bind(View)} if DataBindingComponent is not required. bind methods with component are for use from {@link DataBinderMapper#getDataBinder(DataBindingComponent, View, int)} implementations only.
   */
  @Deprecated
  public static SyncActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind takes the component first and the view second, the reverse of this
    // method's parameters, and its result is cast to this type.
    return (SyncActivityBinding)bind(component, view, R.layout.sync_activity);
  }
}
