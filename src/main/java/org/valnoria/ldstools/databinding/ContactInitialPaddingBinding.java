/*
 * Wraps the root view of the contact_initial_padding layout behind the ViewBinding interface. The
 * layout exposes no child views, so binding only checks that a root was given.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import org.valnoria.ldstools.R;

public final class ContactInitialPaddingBinding implements ViewBinding {
  private final View rootView;

  private ContactInitialPaddingBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ContactInitialPaddingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContactInitialPaddingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the root is never added twice; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.contact_initial_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContactInitialPaddingBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContactInitialPaddingBinding(rootView);
  }
}
