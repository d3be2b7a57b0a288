/*
 * Holds typed references to the four views of the custom_lists_fragment layout: an empty-state
 * text, a floating action button, a RecyclerView and a SwipeRefreshLayout. It also offers static
 * ways to inflate or bind that layout. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.custom_lists_fragment. When the caller
 * passes no component, DataBindingUtil's default component is used. A subclass looks the views up
 * and hands them to the protected constructor, so each field is final and assigned exactly once.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.valnoria.ldstools.R;

public abstract class CustomListsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The view arguments arrive already resolved by the subclass, and _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected CustomListsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, FloatingActionButton fab, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.fab = fab;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static CustomListsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so callers never have to
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomListsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomListsFragmentBinding>inflateInternal(inflater, R.layout.custom_lists_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CustomListsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the layout is inflated detached, because the overload below passes a
    // null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomListsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the root is null and attachToRoot is false, the returned binding's root view belongs
    // to no ViewGroup until the caller adds it.
    return ViewDataBinding.<CustomListsFragmentBinding>inflateInternal(inflater, R.layout.custom_lists_fragment, null, false, component);
  }

  public static CustomListsFragmentBinding bind(@NonNull View view) {
    // Use this on a view that was already inflated from custom_lists_fragment, for example one a
    // fragment inflated some other way.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomListsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view carrying this layout's binding, so the result is a
    // CustomListsFragmentBinding.
    return (CustomListsFragmentBinding)bind(component, view, R.layout.custom_lists_fragment);
  }
}
