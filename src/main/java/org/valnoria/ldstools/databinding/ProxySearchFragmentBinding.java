/*
 * Gives typed access to the views of the proxy_search_fragment layout: a filter input with its
 * AppBarLayout container, a RecyclerView and a SwipeRefreshLayout. It also supplies factories that
 * inflate the layout or bind a view that already exists. The overloads without a component
 * delegate to their deprecated counterparts, passing DataBindingUtil.getDefaultComponent(). Those
 * counterparts call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import org.valnoria.ldstools.R;
import org.valnoria.mobile.ui.widget.input.ListFilterEditText;

public abstract class ProxySearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ListFilterEditText listFilterEditText;

  @NonNull
  public final AppBarLayout listFilterEditTextContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The subclass passes the views already cast; the root view is not among them and stays
   * reachable through getRoot().
   */
  protected ProxySearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListFilterEditText listFilterEditText, AppBarLayout listFilterEditTextContainer,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listFilterEditText = listFilterEditText;
    this.listFilterEditTextContainer = listFilterEditTextContainer;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static ProxySearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the same path as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProxySearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root immediately.
    return ViewDataBinding.<ProxySearchFragmentBinding>inflateInternal(inflater, R.layout.proxy_search_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProxySearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProxySearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and does not attach, so the caller must place the returned root view.
    return ViewDataBinding.<ProxySearchFragmentBinding>inflateInternal(inflater, R.layout.proxy_search_fragment, null, false, component);
  }

  @NonNull
  public static ProxySearchFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProxySearchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from proxy_search_fragment.
    return (ProxySearchFragmentBinding)bind(component, view, R.layout.proxy_search_fragment);
  }
}
