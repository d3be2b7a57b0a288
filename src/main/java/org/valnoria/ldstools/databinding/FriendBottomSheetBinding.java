/*
 * Holds typed references to the views of R.layout.friend_bottom_sheet. The ConstraintLayout root
 * contains a header background, an icon, a thumbnail, name, title and unit texts, a contact info
 * view, a separator, a remove button and a barrier. inflate produces the tree, and bind resolves
 * ten ids in a fixed order, returning a binding only when all ten are found. The first absent id
 * ends the search and is named in a NullPointerException, so views after it are never checked.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ui.widgets.ContactInfoWithAddressView;
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView;

public final class FriendBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContactInfoWithAddressView contactInfoView;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameTextView;

  /**
   * Typed as a ConstraintLayout, not a Button, matching the lookup in bind.
   */
  @NonNull
  public final ConstraintLayout removeButton;

  @NonNull
  public final View separator1;

  @NonNull
  public final IndividualThumbnailImageView thumbnailImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * A Barrier is a ConstraintLayout helper that positions against other views and draws nothing,
   * yet bind still requires it.
   */
  @NonNull
  public final Barrier topViewBarrier;

  @NonNull
  public final TextView unitNameTextView;

  private FriendBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContactInfoWithAddressView contactInfoView, @NonNull View headerBackground,
      @NonNull ImageView iconView, @NonNull TextView nameTextView,
      @NonNull ConstraintLayout removeButton, @NonNull View separator1,
      @NonNull IndividualThumbnailImageView thumbnailImageView, @NonNull TextView titleTextView,
      @NonNull Barrier topViewBarrier, @NonNull TextView unitNameTextView) {
    this.rootView = rootView;
    this.contactInfoView = contactInfoView;
    this.headerBackground = headerBackground;
    this.iconView = iconView;
    this.nameTextView = nameTextView;
    this.removeButton = removeButton;
    this.separator1 = separator1;
    this.thumbnailImageView = thumbnailImageView;
    this.titleTextView = titleTextView;
    this.topViewBarrier = topViewBarrier;
    this.unitNameTextView = unitNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A true attachToParent adds the root afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.friend_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so on a break it holds the missing view's id. For
    // example, if R.id.separator_1 is absent, the five views before it were found and the four
    // after it are skipped.
    missingId: {
      id = R.id.contactInfoView;
      ContactInfoWithAddressView contactInfoView = rootView.findViewById(id);
      if (contactInfoView == null) {
        break missingId;
      }

      id = R.id.headerBackground;
      View headerBackground = rootView.findViewById(id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.removeButton;
      // findViewById's generic result is cast to ConstraintLayout at this assignment, so a view of
      // another type under this id throws ClassCastException.
      ConstraintLayout removeButton = rootView.findViewById(id);
      if (removeButton == null) {
        break missingId;
      }

      // The resource id is separator_1 while the field is named separator1.
      id = R.id.separator_1;
      View separator1 = rootView.findViewById(id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.thumbnailImageView;
      IndividualThumbnailImageView thumbnailImageView = rootView.findViewById(id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topViewBarrier;
      Barrier topViewBarrier = rootView.findViewById(id);
      if (topViewBarrier == null) {
        break missingId;
      }

      id = R.id.unitNameTextView;
      TextView unitNameTextView = rootView.findViewById(id);
      if (unitNameTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FriendBottomSheetBinding((ConstraintLayout) rootView, contactInfoView,
          headerBackground, iconView, nameTextView, removeButton, separator1, thumbnailImageView,
          titleTextView, topViewBarrier, unitNameTextView);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
