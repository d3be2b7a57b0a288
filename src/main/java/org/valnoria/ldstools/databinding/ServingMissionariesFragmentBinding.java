/*
 * Declares the binding type for the serving missionaries fragment layout, exposing a TextView
 * named emptyText and a RecyclerView. Each factory passes that layout id to the data binding
 * library, which builds the concrete binding. Overloads without a component use DataBindingUtil's
 * default. bind works on a view that is already inflated, and inflate creates a new one.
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
import androidx.recyclerview.widget.RecyclerView;

import org.valnoria.ldstools.R;

public abstract class ServingMissionariesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The local field count goes to the base class, which uses it to size its observable-field
   * tracking.
   */
  protected ServingMissionariesFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emptyText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ServingMissionariesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServingMissionariesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the concrete binding it maps to, typed as
    // this class.
    return ViewDataBinding.<ServingMissionariesFragmentBinding>inflateInternal(inflater, R.layout.serving_missionaries_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ServingMissionariesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServingMissionariesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root is returned unattached.
    return ViewDataBinding.<ServingMissionariesFragmentBinding>inflateInternal(inflater, R.layout.serving_missionaries_fragment, null, false, component);
  }

  public static ServingMissionariesFragmentBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServingMissionariesFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from the serving missionaries layout.
    return (ServingMissionariesFragmentBinding)bind(component, view, R.layout.serving_missionaries_fragment);
  }
}
