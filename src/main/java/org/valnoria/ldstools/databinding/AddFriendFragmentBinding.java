/*
 * Declares the typed handle for the add-friend list screen: a filter edit text in an app bar
 * container, a recycler view, and two nested bindings for an included toolbar and an included line
 * item. It has no bindable variable of its own. The static inflate and bind methods resolve
 * R.layout.add_friend_fragment through the data binding library, and the subclass drives the
 * nested bindings.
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

import com.google.android.material.appbar.AppBarLayout;

import org.valnoria.ldstools.R;
import org.valnoria.mobile.ui.widget.input.ListFilterEditText;

public abstract class AddFriendFragmentBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view, so callers reach the included layout's views and setters
   * through it.
   */
  @NonNull
  public final ToolsLineItemBinding addOutsideStake;

  @NonNull
  public final ListFilterEditText listFilterEditText;

  @NonNull
  public final AppBarLayout listFilterEditTextContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Also a nested binding, for the included toolbar layout.
   */
  @NonNull
  public final ProgressRecordToolbarDatabindingBinding toolbar;

  /**
   * _localFieldCount counts the observable slots the subclass uses; it is handed to
   * ViewDataBinding before the fields here are assigned.
   */
  protected AddFriendFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolsLineItemBinding addOutsideStake, ListFilterEditText listFilterEditText,
      AppBarLayout listFilterEditTextContainer, RecyclerView recyclerView,
      ProgressRecordToolbarDatabindingBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addOutsideStake = addOutsideStake;
    this.listFilterEditText = listFilterEditText;
    this.listFilterEditTextContainer = listFilterEditTextContainer;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AddFriendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use the library default; the ones without a parent inflate
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddFriendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddFriendFragmentBinding>inflateInternal(inflater, R.layout.add_friend_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AddFriendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddFriendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddFriendFragmentBinding>inflateInternal(inflater, R.layout.add_friend_fragment, null, false, component);
  }

  @NonNull
  public static AddFriendFragmentBinding bind(@NonNull View view) {
    // Casts the library's result for add_friend_fragment, so the view passed in must come from
    // that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddFriendFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddFriendFragmentBinding)bind(component, view, R.layout.add_friend_fragment);
  }
}
