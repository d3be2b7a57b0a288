/*
 * Abstract binding for the household tab layout, exposing its RecyclerView as a field that the
 * constructor fills once. Instances come from the static inflate overloads or from bind for a view
 * inflated elsewhere. When no component is given, the inflate overloads supply DataBindingUtil's
 * default component and pass this layout's id to inflateInternal. The constructor receives the
 * RecyclerView already found in the layout.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.valnoria.ldstools.R;

public abstract class HouseholdTabFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected HouseholdTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static HouseholdTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HouseholdTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HouseholdTabFragmentBinding>inflateInternal(inflater, R.layout.household_tab_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HouseholdTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HouseholdTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates without a parent, so the caller must add the root to a hierarchy.
    return ViewDataBinding.<HouseholdTabFragmentBinding>inflateInternal(inflater, R.layout.household_tab_fragment, null, false, component);
  }

  public static HouseholdTabFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HouseholdTabFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from household_tab_fragment, whose id is passed so
    // the matching binding is chosen.
    return (HouseholdTabFragmentBinding)bind(component, view, R.layout.household_tab_fragment);
  }
}
