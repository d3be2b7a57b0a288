/*
 * Wraps the social handle row layout in a view binding that looks up its child views by id once
 * and exposes them as fields. inflate creates the layout detached, adds it to the parent only when
 * asked, and hands the view to bind. bind casts the root to ConstraintLayout, exposes that same
 * root as emailRow, and throws a NullPointerException naming the first id it cannot find.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldstools.R;

public final class ItemSocialHandleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout emailRow;

  @NonNull
  public final TextView handleTextView;

  @NonNull
  public final ImageView socialNetworkImageView;

  @NonNull
  public final TextView socialNetworkTextView;

  private ItemSocialHandleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emailRow, @NonNull TextView handleTextView,
      @NonNull ImageView socialNetworkImageView, @NonNull TextView socialNetworkTextView) {
    this.rootView = rootView;
    this.emailRow = emailRow;
    this.handleTextView = handleTextView;
    this.socialNetworkImageView = socialNetworkImageView;
    this.socialNetworkTextView = socialNetworkTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSocialHandleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSocialHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand still applies the parent's layout params, and
    // it keeps root pointing at the row rather than at the parent.
    View root = inflater.inflate(R.layout.item_social_handle, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSocialHandleBinding bind(@NonNull View rootView) {
    // The root itself is the email row. A root that is not a ConstraintLayout throws
    // ClassCastException here.
    ConstraintLayout emailRow = (ConstraintLayout) rootView;

    int id;
    // Each step stores its id before searching, so after a break on the first null lookup, id
    // names the missing view.
    missingId: {
      id = R.id.handleTextView;
      TextView handleTextView = rootView.findViewById(id);
      if (handleTextView == null) {
        break missingId;
      }

      id = R.id.socialNetworkImageView;
      ImageView socialNetworkImageView = rootView.findViewById(id);
      if (socialNetworkImageView == null) {
        break missingId;
      }

      id = R.id.socialNetworkTextView;
      TextView socialNetworkTextView = rootView.findViewById(id);
      if (socialNetworkTextView == null) {
        break missingId;
      }

      return new ItemSocialHandleBinding((ConstraintLayout) rootView, emailRow, handleTextView,
          socialNetworkImageView, socialNetworkTextView);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
