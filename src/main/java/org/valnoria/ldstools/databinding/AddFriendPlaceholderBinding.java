/*
 * Wraps the add-friend placeholder layout, whose root is itself the placeholder view, so getRoot
 * and placeHolderView return the same View.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldstools.R;

public final class AddFriendPlaceholderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View placeHolderView;

  private AddFriendPlaceholderBinding(@NonNull View rootView, @NonNull View placeHolderView) {
    this.rootView = rootView;
    this.placeHolderView = placeHolderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFriendPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFriendPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so the binding's root is the inflated view and not
    // the parent. Passing attachToParent true with a null parent throws NullPointerException from
    // addView.
    View root = inflater.inflate(R.layout.add_friend_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFriendPlaceholderBinding bind(@NonNull View rootView) {
    // No lookup is needed because the root is the placeholder, so a null root is the only failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

      return new AddFriendPlaceholderBinding((View) rootView, rootView);
  }
}
