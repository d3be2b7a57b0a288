/*
 * Binding for the italicized autolink text layout, exposing one text view and a bindable
 * StringResValue item. The item is read back through getItem and written through the abstract
 * setItem, which the concrete subclass supplies. The static factories inflate or bind the layout
 * through ViewDataBinding, using either the default binding component or a given one.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.model.component.StringResValue;

public abstract class ItemTextItalicizedAutolinkBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * Stays null until setItem is called.
   */
  @Bindable
  protected StringResValue mItem;

  /**
   * The subclass passes in the text view it found while mapping the layout.
   */
  protected ItemTextItalicizedAutolinkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  /**
   * Abstract: the concrete subclass decides how the stored item reaches the text view.
   */
  public abstract void setItem(@Nullable StringResValue Item);

  @Nullable
  public StringResValue getItem() {
    return mItem;
  }

  @NonNull
  public static ItemTextItalicizedAutolinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextItalicizedAutolinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated row is added to root.
    return ViewDataBinding.<ItemTextItalicizedAutolinkBinding>inflateInternal(inflater, R.layout.item_text_italicized_autolink, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTextItalicizedAutolinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextItalicizedAutolinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is returned detached.
    return ViewDataBinding.<ItemTextItalicizedAutolinkBinding>inflateInternal(inflater, R.layout.item_text_italicized_autolink, null, false, component);
  }

  public static ItemTextItalicizedAutolinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTextItalicizedAutolinkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from the autolink layout.
    return (ItemTextItalicizedAutolinkBinding)bind(component, view, R.layout.item_text_italicized_autolink);
  }
}
