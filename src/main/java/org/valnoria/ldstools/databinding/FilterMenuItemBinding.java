/*
 * Gives typed access to the filter_menu_item layout, a ConstraintLayout root holding two
 * ImageViews named badgeImageView and iconImageView. inflate makes the view tree and hands it to
 * bind. bind looks up the badge first and then the icon, and on the first null lookup it throws a
 * NullPointerException whose message carries the missing view's resource name.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldstools.R;

@SuppressWarnings("unchecked")
public final class FilterMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badgeImageView;

  @NonNull
  public final ImageView iconImageView;

  private FilterMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView badgeImageView, @NonNull ImageView iconImageView) {
    this.rootView = rootView;
    this.badgeImageView = badgeImageView;
    this.iconImageView = iconImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent still supplies layout params; attachToParent true needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.filter_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id naming the missing view; when both views are absent, only
    // badgeImageView is reported, since it is checked first.
    missingId: {
      id = R.id.badgeImageView;
      ImageView badgeImageView = rootView.findViewById(id);
      if (badgeImageView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = rootView.findViewById(id);
      if (iconImageView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // here.
      return new FilterMenuItemBinding((ConstraintLayout) rootView, badgeImageView, iconImageView);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
