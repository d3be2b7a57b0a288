/*
 * Gives typed access to the empty-state text and the recycler list of the
 * recent_additional_unit_fragment layout, and provides static methods that inflate or bind that
 * layout. The overloads without a component delegate to the ones that take DataBindingUtil's
 * default component. All of them end in ViewDataBinding's inflateInternal or bind with this layout
 * id.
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

public abstract class RecentAdditionalUnitFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The concrete subclass supplies the already-located views. The local field count is the number
   * of observable fields it tracks.
   */
  protected RecentAdditionalUnitFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emptyText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static RecentAdditionalUnitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false yields a detached view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecentAdditionalUnitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecentAdditionalUnitFragmentBinding>inflateInternal(inflater, R.layout.recent_additional_unit_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RecentAdditionalUnitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecentAdditionalUnitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout root's layout parameters are not applied and the view is not
    // attached anywhere.
    return ViewDataBinding.<RecentAdditionalUnitFragmentBinding>inflateInternal(inflater, R.layout.recent_additional_unit_fragment, null, false, component);
  }

  public static RecentAdditionalUnitFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecentAdditionalUnitFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from recent_additional_unit_fragment.
    return (RecentAdditionalUnitFragmentBinding)bind(component, view, R.layout.recent_additional_unit_fragment);
  }
}
