/*
 * Declares the typed handle for the add-friend form layout: eight view references fixed at
 * construction, plus one bindable view model whose setter a subclass must supply. Every static
 * inflate and bind method ends in the data binding library's inflateInternal or bind with
 * R.layout.add_friend_form_fragment, so the object returned is whatever binding the library maps
 * to that layout. Callers then hand that binding a view model through setViewModel.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ux.progressrecord.detail.friend.AddFriendFormViewModel;

public abstract class AddFriendFormFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor from the subclass's mapped
   * views, so a holder may keep these references for the binding's lifetime.
   */
  @NonNull
  public  final MaterialButton addFriendButton;

  @NonNull
  public  final TextInputEditText emailTextInputEditText;

  @NonNull
  public  final TextInputLayout emailTextInputLayout;

  @NonNull
  public  final TextView missingContactInfoTextView;

  @NonNull
  public  final TextInputEditText nameTextInputEditText;

  @NonNull
  public  final TextInputLayout nameTextInputLayout;

  @NonNull
  public  final TextInputEditText phoneTextInputEditText;

  @NonNull
  public  final TextInputLayout phoneTextInputLayout;

  @Bindable
  protected AddFriendFormViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; it goes straight to
   * ViewDataBinding before any view field here is assigned.
   */
  protected AddFriendFormFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton addFriendButton, TextInputEditText emailTextInputEditText,
      TextInputLayout emailTextInputLayout, TextView missingContactInfoTextView,
      TextInputEditText nameTextInputEditText, TextInputLayout nameTextInputLayout,
      TextInputEditText phoneTextInputEditText, TextInputLayout phoneTextInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFriendButton = addFriendButton;
    this.emailTextInputEditText = emailTextInputEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.missingContactInfoTextView = missingContactInfoTextView;
    this.nameTextInputEditText = nameTextInputEditText;
    this.nameTextInputLayout = nameTextInputLayout;
    this.phoneTextInputEditText = phoneTextInputEditText;
    this.phoneTextInputLayout = phoneTextInputLayout;
  }

  public abstract void setViewModel(@Nullable AddFriendFormViewModel viewModel);

  @Nullable
  public AddFriendFormViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AddFriendFormFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the library's default binding component, so callers that have none can use this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddFriendFormFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddFriendFormFragmentBinding>inflateInternal(inflater, R.layout.add_friend_form_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AddFriendFormFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the deprecated overload inflates with a null root and attachToRoot false, so
    // the root's layout params are not resolved against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddFriendFormFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddFriendFormFragmentBinding>inflateInternal(inflater, R.layout.add_friend_form_fragment, null, false, component);
  }

  @NonNull
  public static AddFriendFormFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from add_friend_form_fragment; the cast assumes the library
    // returns a binding of this type for that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddFriendFormFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddFriendFormFragmentBinding)bind(component, view, R.layout.add_friend_form_fragment);
  }
}
