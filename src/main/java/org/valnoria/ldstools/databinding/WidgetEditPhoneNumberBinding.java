/*
 * Typed access to the views of the phone-number editing row, plus factories that inflate
 * widget_edit_phone_number or wrap a view already inflated from it. Callers use an inflate
 * overload when they need a new view tree and bind when the tree already exists. Both paths go
 * through ViewDataBinding helpers that create the concrete subclass. The three view fields are set
 * once in the protected constructor.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;

public abstract class WidgetEditPhoneNumberBinding extends ViewDataBinding {

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final ImageView phoneIcon;

  /**
   * Root LinearLayout of the layout; the subclass fills it from slot 0.
   */
  @NonNull
  public final LinearLayout row;

  protected WidgetEditPhoneNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editPhone, ImageView phoneIcon, LinearLayout row) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editPhone = editPhone;
    this.phoneIcon = phoneIcon;
    this.row = row;
  }

  @NonNull
  public static WidgetEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the new tree to root before the binding is returned.
    return ViewDataBinding.<WidgetEditPhoneNumberBinding>inflateInternal(inflater, R.layout.widget_edit_phone_number, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to add getRoot() to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetEditPhoneNumberBinding>inflateInternal(inflater, R.layout.widget_edit_phone_number, null, false, component);
  }

  public static WidgetEditPhoneNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetEditPhoneNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of widget_edit_phone_number.
    return (WidgetEditPhoneNumberBinding)bind(component, view, R.layout.widget_edit_phone_number);
  }
}
