/*
 * Declares the typed handle for the actionable_item_top_item layout: a buttons frame, a fraction
 * text, and select-all and unselect-all text buttons. It also holds two bindable variables, the
 * selection view model and a Header display item, which a concrete subclass binds into those
 * views. The static inflate and bind methods go through ViewDataBinding with the default component
 * unless one is passed. That library code creates the concrete binding registered for the layout
 * id, and the result is cast to this type.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ux.actionableitem.selection.ActionableItemSelectionViewModel;

public abstract class ActionableItemTopItemBinding extends ViewDataBinding {
  /**
   * The buttons frame and fraction text are exposed for code to use directly; no variable is bound
   * into them.
   */
  @NonNull
  public final FrameLayout buttonsFrameLayout;

  @NonNull
  public final TextView fractionTextView;

  @NonNull
  public final TextView selectAllTextView;

  @NonNull
  public final TextView unselectAllTextView;

  /**
   * Read when a select-all or unselect-all click arrives; change it through setViewModel so the
   * change is recorded.
   */
  @Bindable
  protected ActionableItemSelectionViewModel mViewModel;

  /**
   * Header row data whose allSelected flag decides which of the two select buttons is shown.
   */
  @Bindable
  protected ActionableItemSelectionViewModel.DisplayItem.Header mItem;

  protected ActionableItemTopItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout buttonsFrameLayout, TextView fractionTextView,
      TextView selectAllTextView, TextView unselectAllTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsFrameLayout = buttonsFrameLayout;
    this.fractionTextView = fractionTextView;
    this.selectAllTextView = selectAllTextView;
    this.unselectAllTextView = unselectAllTextView;
  }

  /**
   * Implementations store the value in the protected field and request a rebind; the getters only
   * return those fields.
   */
  public abstract void setViewModel(@Nullable ActionableItemSelectionViewModel viewModel);

  @Nullable
  public ActionableItemSelectionViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItem(@Nullable ActionableItemSelectionViewModel.DisplayItem.Header item);

  @Nullable
  public ActionableItemSelectionViewModel.DisplayItem.Header getItem() {
    return mItem;
  }

  @NonNull
  public static ActionableItemTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component for callers.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionableItemTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding built for this layout id is returned typed as this class, so that id must map to
    // a subclass.
    return ViewDataBinding.<ActionableItemTopItemBinding>inflateInternal(inflater, R.layout.actionable_item_top_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActionableItemTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionableItemTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching.
    return ViewDataBinding.<ActionableItemTopItemBinding>inflateInternal(inflater, R.layout.actionable_item_top_item, null, false, component);
  }

  @NonNull
  public static ActionableItemTopItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionableItemTopItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already-inflated view of this layout rather than inflating a new one.
    return (ActionableItemTopItemBinding)bind(component, view, R.layout.actionable_item_top_item);
  }
}
