/*
 * Gives typed access to list_item_individual_with_phone. It exposes a custom
 * IndividualWithInfoView and phoneLayout, the nested binding of an included item_phone_number
 * layout. The inflate and bind overloads resolve DataBindingUtil's default component when none is
 * given, then pass the layout id to ViewDataBinding. No variables are declared here.
 * ListItemIndividualWithPhoneBindingImpl keeps the included binding invalidated, observed and
 * executed together with this one.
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
import org.valnoria.ldstools.ui.widgets.IndividualWithInfoView;

public abstract class ListItemIndividualWithPhoneBinding extends ViewDataBinding {
  @NonNull
  public final IndividualWithInfoView individualThumbnailWithNameView;

  /**
   * A binding rather than a view because the row includes another layout; the phone views are
   * reached through this object.
   */
  @NonNull
  public final ItemPhoneNumberBinding phoneLayout;

  /**
   * Takes the custom view before the included binding, matching the field order; the Impl passes
   * them from mapBindings slots 2 and 1.
   */
  protected ListItemIndividualWithPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IndividualWithInfoView individualThumbnailWithNameView,
      ItemPhoneNumberBinding phoneLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.individualThumbnailWithNameView = individualThumbnailWithNameView;
    this.phoneLayout = phoneLayout;
  }

  @NonNull
  public static ListItemIndividualWithPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemIndividualWithPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated row to root, so root must be non-null in that case.
    return ViewDataBinding.<ListItemIndividualWithPhoneBinding>inflateInternal(inflater, R.layout.list_item_individual_with_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemIndividualWithPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemIndividualWithPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with a null parent; the caller adds the root to a container.
    return ViewDataBinding.<ListItemIndividualWithPhoneBinding>inflateInternal(inflater, R.layout.list_item_individual_with_phone, null, false, component);
  }

  public static ListItemIndividualWithPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemIndividualWithPhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing row view of this layout, which also yields the nested phoneLayout binding
    // without inflating again.
    return (ListItemIndividualWithPhoneBinding)bind(component, view, R.layout.list_item_individual_with_phone);
  }
}
