/*
 * Exposes eighteen views of the widget_contact_info_with_address layout as public final fields;
 * their types range from linear, relative and frame layouts to image and text views and two plain
 * Views. It also supplies static factories that inflate the layout or attach to a view already
 * inflated from it. The abstract constructor only stores the views a subclass hands it, in the
 * declared parameter order. The factories without a component fill in DataBindingUtil's default
 * one and forward to the deprecated overloads, which call ViewDataBinding.inflateInternal or bind
 * with R.layout.widget_contact_info_with_address.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;

public abstract class WidgetContactInfoWithAddressBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addressRow;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final LinearLayout contactAddress;

  @NonNull
  public final LinearLayout contactAddressMap;

  @NonNull
  public final ImageView directionsIcon;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final RelativeLayout emailRow;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final FrameLayout mapStreetView;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final TextView noContactInformationTextView;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final RelativeLayout phoneRow;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final ImageView placeIcon;

  /**
   * Typed as plain View because the subclass casts these slots only to View, so no widget-specific
   * methods are available on them.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final RelativeLayout streetViewLayout;

  /**
   * Several neighbouring parameters share a type, such as contactAddress and contactAddressMap, or
   * separator1 and separator2. A subclass that swapped either pair would still compile but bind
   * the wrong views, so the order must match the subclass's super call.
   */
  protected WidgetContactInfoWithAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addressRow, TextView addressText,
      LinearLayout contactAddress, LinearLayout contactAddressMap, ImageView directionsIcon,
      ImageView emailIcon, RelativeLayout emailRow, TextView emailText, FrameLayout mapStreetView,
      ImageView messageIcon, TextView noContactInformationTextView, ImageView phoneIcon,
      RelativeLayout phoneRow, TextView phoneText, ImageView placeIcon, View separator1,
      View separator2, RelativeLayout streetViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressRow = addressRow;
    this.addressText = addressText;
    this.contactAddress = contactAddress;
    this.contactAddressMap = contactAddressMap;
    this.directionsIcon = directionsIcon;
    this.emailIcon = emailIcon;
    this.emailRow = emailRow;
    this.emailText = emailText;
    this.mapStreetView = mapStreetView;
    this.messageIcon = messageIcon;
    this.noContactInformationTextView = noContactInformationTextView;
    this.phoneIcon = phoneIcon;
    this.phoneRow = phoneRow;
    this.phoneText = phoneText;
    this.placeIcon = placeIcon;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.streetViewLayout = streetViewLayout;
  }

  /**
   * attachToParent decides whether the inflated root is added to parent or parent only lends
   * layout parameters.
   */
  @NonNull
  public static WidgetContactInfoWithAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetContactInfoWithAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<WidgetContactInfoWithAddressBinding>inflateInternal(inflater, R.layout.widget_contact_info_with_address, parent, attachToParent, component);
  }

  @NonNull
  public static WidgetContactInfoWithAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetContactInfoWithAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated detached.
    return ViewDataBinding.<WidgetContactInfoWithAddressBinding>inflateInternal(inflater, R.layout.widget_contact_info_with_address, null, false, component);
  }

  public static WidgetContactInfoWithAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetContactInfoWithAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base ViewDataBinding returned by the protected bind.
    return (WidgetContactInfoWithAddressBinding)bind(component, view, R.layout.widget_contact_info_with_address);
  }
}
