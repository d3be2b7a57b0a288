/*
 * Binding for a list row with two TextViews, text1 and text2, from list_text_item. The static
 * factories inflate that layout or bind a view already inflated from it. The overloads without a
 * component add DataBindingUtil's default component and forward to deprecated ones, which pass the
 * layout id to the ViewDataBinding helpers. The helpers' concrete subclass sets both fields
 * through the protected constructor.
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

import org.valnoria.ldstools.R;

public abstract class ListTextItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * _localFieldCount goes to the superclass, which tracks that many observed fields.
   */
  protected ListTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text1, TextView text2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
    this.text2 = text2;
  }

  @NonNull
  public static ListTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the row is added to root as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument and R.layout.list_text_item name the same row and must match.
    return ViewDataBinding.<ListTextItemBinding>inflateInternal(inflater, R.layout.list_text_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, leaving the row detached.
    return ViewDataBinding.<ListTextItemBinding>inflateInternal(inflater, R.layout.list_text_item, null, false, component);
  }

  @NonNull
  public static ListTextItemBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListTextItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from list_text_item.
    return (ListTextItemBinding) bind(component, view, R.layout.list_text_item);
  }
}
