/*
 * Declares the binding type for the edit_privacy_fragment layout. It has fields for the master,
 * individual and household visibility line items, their headers and groups, plus the
 * EditDirectoryInfoViewModel variable the layout binds against. The concrete subclass supplies
 * setViewModel, and getViewModel returns the stored mViewModel. The static inflate and bind
 * overloads all resolve the binding through ViewDataBinding with the edit_privacy_fragment layout
 * id. They use DataBindingUtil's default component when none is passed.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ux.directory.edit.EditDirectoryInfoViewModel;
import org.valnoria.mobile.ui.widget.list.LineItem;

public abstract class EditPrivacyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LineItem householdAddressVisibilityLineItem;

  @NonNull
  public final LineItem householdEmailVisibilityLineItem;

  @NonNull
  public final Group householdGroup;

  @NonNull
  public final LineItem householdMapVisibilityLineItem;

  @NonNull
  public final LineItem householdPhoneVisibilityLineItem;

  @NonNull
  public final LineItem householdPhotoVisibilityLineItem;

  @NonNull
  public final TextView householdVisibilityHeader;

  @NonNull
  public final LineItem individualEmailVisibilityLineItem;

  @NonNull
  public final Group individualGroup;

  @NonNull
  public final LineItem individualPhoneVisibilityLineItem;

  @NonNull
  public final LineItem individualPhotoVisibilityLineItem;

  @NonNull
  public final TextView individualVisibilityHeader;

  @NonNull
  public final TextView masterVisibilityHeader;

  @NonNull
  public final LineItem masterVisibilityLineItem;

  @Bindable
  protected EditDirectoryInfoViewModel mViewModel;

  /**
   * The subclass passes the views found in the inflated layout in this parameter order.
   * _localFieldCount is the number of observables it can watch.
   */
  protected EditPrivacyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineItem householdAddressVisibilityLineItem, LineItem householdEmailVisibilityLineItem,
      Group householdGroup, LineItem householdMapVisibilityLineItem,
      LineItem householdPhoneVisibilityLineItem, LineItem householdPhotoVisibilityLineItem,
      TextView householdVisibilityHeader, LineItem individualEmailVisibilityLineItem,
      Group individualGroup, LineItem individualPhoneVisibilityLineItem,
      LineItem individualPhotoVisibilityLineItem, TextView individualVisibilityHeader,
      TextView masterVisibilityHeader, LineItem masterVisibilityLineItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.householdAddressVisibilityLineItem = householdAddressVisibilityLineItem;
    this.householdEmailVisibilityLineItem = householdEmailVisibilityLineItem;
    this.householdGroup = householdGroup;
    this.householdMapVisibilityLineItem = householdMapVisibilityLineItem;
    this.householdPhoneVisibilityLineItem = householdPhoneVisibilityLineItem;
    this.householdPhotoVisibilityLineItem = householdPhotoVisibilityLineItem;
    this.householdVisibilityHeader = householdVisibilityHeader;
    this.individualEmailVisibilityLineItem = individualEmailVisibilityLineItem;
    this.individualGroup = individualGroup;
    this.individualPhoneVisibilityLineItem = individualPhoneVisibilityLineItem;
    this.individualPhotoVisibilityLineItem = individualPhotoVisibilityLineItem;
    this.individualVisibilityHeader = individualVisibilityHeader;
    this.masterVisibilityHeader = masterVisibilityHeader;
    this.masterVisibilityLineItem = masterVisibilityLineItem;
  }

  /**
   * Left abstract; getViewModel below returns whatever the subclass has stored in mViewModel.
   */
  public abstract void setViewModel(@Nullable EditDirectoryInfoViewModel viewModel);

  @Nullable
  public EditDirectoryInfoViewModel getViewModel() {
    // Returns null until a view model has been stored.
    return mViewModel;
  }

  @NonNull
  public static EditPrivacyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The three-argument form forwards to the four-argument one with DataBindingUtil's default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditPrivacyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditPrivacyFragmentBinding>inflateInternal(inflater, R.layout.edit_privacy_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EditPrivacyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditPrivacyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view.
    return ViewDataBinding.<EditPrivacyFragmentBinding>inflateInternal(inflater, R.layout.edit_privacy_fragment, null, false, component);
  }

  public static EditPrivacyFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditPrivacyFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view having been inflated from edit_privacy_fragment, since the binding
    // is looked up by that layout id.
    return (EditPrivacyFragmentBinding)bind(component, view, R.layout.edit_privacy_fragment);
  }
}
