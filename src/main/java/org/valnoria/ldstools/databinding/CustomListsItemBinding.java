/*
 * Declares the binding for one custom_lists_item row. It holds three view fields and two bindable
 * values: a DisplayList item and the CustomListsViewModel that receives row clicks. The setters
 * are abstract so that the subclass can mark its dirty flags and request a rebind, while the
 * getters here just return the stored fields. Every static inflate and bind overload reaches
 * ViewDataBinding with R.layout.custom_lists_item, and DataBindingUtil's default component is used
 * when none is given.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.model.data.list.DisplayList;
import org.valnoria.ldstools.ux.customlist.CustomListsViewModel;

public abstract class CustomListsItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout listItem;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * Written only through the subclass's setItem, and read by getItem and by click handling. It
   * stays null until a row is bound.
   */
  @Bindable
  protected DisplayList mItem;

  /**
   * Null until setViewModel is called. While it is null, row clicks reach no handler.
   */
  @Bindable
  protected CustomListsViewModel mViewModel;

  protected CustomListsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout listItem, TextView text1, TextView text2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listItem = listItem;
    this.text1 = text1;
    this.text2 = text2;
  }

  /**
   * An implementation must store the value and also schedule a rebind. Assigning mItem directly
   * would leave text1 showing the old name.
   */
  public abstract void setItem(@Nullable DisplayList Item);

  @Nullable
  public DisplayList getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable CustomListsViewModel ViewModel);

  @Nullable
  public CustomListsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CustomListsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomListsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomListsItemBinding>inflateInternal(inflater, R.layout.custom_lists_item, root, attachToRoot, component);
  }

  @NonNull
  public static CustomListsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, the usual start when a list adapter creates a row and attaches it
    // afterwards.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomListsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the row view is returned unattached.
    return ViewDataBinding.<CustomListsItemBinding>inflateInternal(inflater, R.layout.custom_lists_item, null, false, component);
  }

  public static CustomListsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomListsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from custom_lists_item.
    return (CustomListsItemBinding)bind(component, view, R.layout.custom_lists_item);
  }
}
