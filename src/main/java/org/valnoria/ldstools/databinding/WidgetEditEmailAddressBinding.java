/*
 * Typed access to the views of the email-address editing row, plus factory methods that inflate
 * the widget_edit_email_address layout or attach to a view already inflated from it. Each inflate
 * and bind overload ends in a ViewDataBinding helper that builds the concrete subclass and returns
 * it as this type. The four view fields are filled once by the protected constructor and are final
 * after that.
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

public abstract class WidgetEditEmailAddressBinding extends ViewDataBinding {

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final LinearLayout invalidEmailMessage;

  /**
   * Root LinearLayout of the layout; the subclass takes it from slot 0 of its view array.
   */
  @NonNull
  public final LinearLayout row;

  /**
   * Protected so that only the concrete subclass can build an instance, passing views it has
   * already looked up.
   */
  protected WidgetEditEmailAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editEmail, ImageView emailIcon,
      LinearLayout invalidEmailMessage, LinearLayout row) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editEmail = editEmail;
    this.emailIcon = emailIcon;
    this.invalidEmailMessage = invalidEmailMessage;
    this.row = row;
  }

  @NonNull
  public static WidgetEditEmailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was registered through DataBindingUtil.setDefaultComponent, which is
    // null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetEditEmailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<WidgetEditEmailAddressBinding>inflateInternal(inflater, R.layout.widget_edit_email_address, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetEditEmailAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetEditEmailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetEditEmailAddressBinding>inflateInternal(inflater, R.layout.widget_edit_email_address, null, false, component);
  }

  public static WidgetEditEmailAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetEditEmailAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (WidgetEditEmailAddressBinding)bind(component, view, R.layout.widget_edit_email_address);
  }
}
