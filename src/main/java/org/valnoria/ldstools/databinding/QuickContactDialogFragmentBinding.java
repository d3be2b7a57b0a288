/*
 * Declares the binding for quick_contact_dialog_fragment: five final view references plus five
 * @Bindable slots for a ContactInfo, a ChurchUnit, a phone number, an email and a
 * QuickContactViewModel. The setters are abstract, so the concrete subclass handles storing a
 * value and reacting to it. The getters here just return the stored slot, which stays null until
 * something is stored. Instances come from the static inflate and bind factories, which pass the
 * layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. When no component is
 * given, they default it to DataBindingUtil.getDefaultComponent().
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.model.data.contact.ContactInfo;
import org.valnoria.ldstools.model.db.member.churchunit.ChurchUnit;
import org.valnoria.ldstools.ui.widgets.ContactInfoWithAddressView;
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView;
import org.valnoria.ldstools.ux.quickcontact.QuickContactViewModel;

public abstract class QuickContactDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ContactInfoWithAddressView contactInfoView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final IndividualThumbnailImageView thumbnailImageView;

  @NonNull
  public final TextView unitNameTextView;

  @Bindable
  protected ContactInfo mContactInfo;

  @Bindable
  protected ChurchUnit mUnit;

  @Bindable
  protected String mPhoneNumber;

  @Bindable
  protected String mEmail;

  @Bindable
  protected QuickContactViewModel mViewModel;

  /**
   * _localFieldCount is passed through to ViewDataBinding as the number of observable fields the
   * subclass tracks.
   */
  protected QuickContactDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ContactInfoWithAddressView contactInfoView, ConstraintLayout header,
      TextView nameTextView, IndividualThumbnailImageView thumbnailImageView,
      TextView unitNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactInfoView = contactInfoView;
    this.header = header;
    this.nameTextView = nameTextView;
    this.thumbnailImageView = thumbnailImageView;
    this.unitNameTextView = unitNameTextView;
  }

  /**
   * Abstract: the subclass decides how a new value is stored and what follows from it.
   */
  public abstract void setContactInfo(@Nullable ContactInfo contactInfo);

  @Nullable
  public ContactInfo getContactInfo() {
    // Returns whatever was last stored in mContactInfo, or null before any value is stored.
    return mContactInfo;
  }

  public abstract void setUnit(@Nullable ChurchUnit unit);

  @Nullable
  public ChurchUnit getUnit() {
    return mUnit;
  }

  /**
   * Takes the phone number as a plain String; null is allowed.
   */
  public abstract void setPhoneNumber(@Nullable String phoneNumber);

  @Nullable
  public String getPhoneNumber() {
    return mPhoneNumber;
  }

  public abstract void setEmail(@Nullable String email);

  @Nullable
  public String getEmail() {
    return mEmail;
  }

  /**
   * The view model is another nullable slot, held the same way as the data values.
   */
  public abstract void setViewModel(@Nullable QuickContactViewModel viewModel);

  @Nullable
  public QuickContactViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QuickContactDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuickContactDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id makes the library create this layout's concrete binding.
    return ViewDataBinding.<QuickContactDialogFragmentBinding>inflateInternal(inflater, R.layout.quick_contact_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static QuickContactDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuickContactDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so no parent layout params are applied.
    return ViewDataBinding.<QuickContactDialogFragmentBinding>inflateInternal(inflater, R.layout.quick_contact_dialog_fragment, null, false, component);
  }

  @NonNull
  public static QuickContactDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuickContactDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an existing view inflated from quick_contact_dialog_fragment.
    return (QuickContactDialogFragmentBinding)bind(component, view, R.layout.quick_contact_dialog_fragment);
  }
}
