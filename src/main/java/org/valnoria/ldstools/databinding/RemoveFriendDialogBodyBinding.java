/*
 * Binds the remove_friend_dialog_body layout, whose ConstraintLayout root holds a single
 * IndividualWithInfoView, so dialog code can reach that view without its own lookup. The inflate
 * overloads build the tree and delegate to bind, which throws if the view is missing.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ui.widgets.IndividualWithInfoView;

public final class RemoveFriendDialogBodyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IndividualWithInfoView individualView;

  private RemoveFriendDialogBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndividualWithInfoView individualView) {
    this.rootView = rootView;
    this.individualView = individualView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveFriendDialogBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveFriendDialogBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params at inflation; attaching happens afterward
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.remove_friend_dialog_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveFriendDialogBodyBinding bind(@NonNull View rootView) {
    int id;
    // With one required view the labeled block has one exit; on a miss id still holds
    // R.id.individualView, which then names the view in the exception.
    missingId: {
      id = R.id.individualView;
      IndividualWithInfoView individualView = rootView.findViewById(id);
      if (individualView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new RemoveFriendDialogBodyBinding((ConstraintLayout) rootView, individualView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
