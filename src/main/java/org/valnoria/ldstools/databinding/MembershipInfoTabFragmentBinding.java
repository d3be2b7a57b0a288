/*
 * Data binding class for the membership_info_tab_fragment layout that exposes its RecyclerView. It
 * is abstract, so the inflate and bind overloads obtain a concrete instance through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout ID. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() and delegate to the matching deprecated
 * overload.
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

public abstract class MembershipInfoTabFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The three leading arguments go straight to ViewDataBinding; only recyclerView is kept by this
   * class.
   */
  protected MembershipInfoTabFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static MembershipInfoTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MembershipInfoTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes here, attaching is left to inflateInternal through
    // attachToRoot rather than done by addView.
    return ViewDataBinding.<MembershipInfoTabFragmentBinding>inflateInternal(inflater, R.layout.membership_info_tab_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MembershipInfoTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MembershipInfoTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the root is returned detached and the caller adds it.
    return ViewDataBinding.<MembershipInfoTabFragmentBinding>inflateInternal(inflater, R.layout.membership_info_tab_fragment, null, false, component);
  }

  public static MembershipInfoTabFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MembershipInfoTabFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component goes first, ahead of the view, and the result is cast to this type, which
    // assumes the view was inflated from membership_info_tab_fragment.
    return (MembershipInfoTabFragmentBinding)bind(component, view, R.layout.membership_info_tab_fragment);
  }
}
