/*
 * Declares the binding for an editable custom-list row: a person view with thumbnail and name plus
 * a remove icon, with no bindable variables. Callers fill and wire these views themselves through
 * the public fields. Each inflate and bind overload delegates to ViewDataBinding with the
 * custom_list_item_edit layout, using DataBindingUtil's default component when none is given.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ui.widgets.IndividualWithInfoView;

public abstract class CustomListItemEditBinding extends ViewDataBinding {
  @NonNull
  public final IndividualWithInfoView individualThumbnailWithNameImageView;

  @NonNull
  public final ImageView listItemRemove;

  protected CustomListItemEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndividualWithInfoView individualThumbnailWithNameImageView, ImageView listItemRemove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.individualThumbnailWithNameImageView = individualThumbnailWithNameImageView;
    this.listItemRemove = listItemRemove;
  }

  @NonNull
  public static CustomListItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomListItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded as is, so with true the inflated row is added to root, which must
    // then be non-null.
    return ViewDataBinding.<CustomListItemEditBinding>inflateInternal(inflater, R.layout.custom_list_item_edit, root, attachToRoot, component);
  }

  @NonNull
  public static CustomListItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomListItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomListItemEditBinding>inflateInternal(inflater, R.layout.custom_list_item_edit, null, false, component);
  }

  public static CustomListItemEditBinding bind(@NonNull View view) {
    // Uses the default component, the same one the inflate overloads without a component use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomListItemEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from custom_list_item_edit.
    return (CustomListItemEditBinding)bind(component, view, R.layout.custom_list_item_edit);
  }
}
