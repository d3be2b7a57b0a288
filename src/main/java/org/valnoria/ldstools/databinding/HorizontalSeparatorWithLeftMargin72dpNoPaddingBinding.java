/*
 * Abstract binding for the separator layout, which declares no view fields and no variables. Each
 * inflate overload without a component fills in DataBindingUtil's default component and calls its
 * sibling, and that sibling hands this layout's resource id to inflateInternal. bind does the same
 * for a view that is already inflated. The concrete subclass holds the binding state.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;

public abstract class HorizontalSeparatorWithLeftMargin72dpNoPaddingBinding extends ViewDataBinding {

  protected HorizontalSeparatorWithLeftMargin72dpNoPaddingBinding(Object _bindingComponent,
      View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HorizontalSeparatorWithLeftMargin72dpNoPaddingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HorizontalSeparatorWithLeftMargin72dpNoPaddingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Both inflate paths end here or at the no-parent variant below, and each names the same
    // layout id.
    return ViewDataBinding.<HorizontalSeparatorWithLeftMargin72dpNoPaddingBinding>inflateInternal(inflater, R.layout.horizontal_separator_with_left_margin_72dp_no_padding, root, attachToRoot, component);
  }

  @NonNull
  public static HorizontalSeparatorWithLeftMargin72dpNoPaddingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HorizontalSeparatorWithLeftMargin72dpNoPaddingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and no attaching, so the returned root view has no parent and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<HorizontalSeparatorWithLeftMargin72dpNoPaddingBinding>inflateInternal(inflater, R.layout.horizontal_separator_with_left_margin_72dp_no_padding, null, false, component);
  }

  public static HorizontalSeparatorWithLeftMargin72dpNoPaddingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HorizontalSeparatorWithLeftMargin72dpNoPaddingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds if the view came from this layout; the layout id is passed so the lookup
    // picks the binding class for it.
    return (HorizontalSeparatorWithLeftMargin72dpNoPaddingBinding)bind(component, view, R.layout.horizontal_separator_with_left_margin_72dp_no_padding);
  }
}
