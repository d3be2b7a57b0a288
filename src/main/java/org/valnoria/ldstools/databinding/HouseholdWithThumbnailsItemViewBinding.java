/*
 * Gives typed access to the household_with_thumbnails_item_view layout, whose root must be a
 * ConstraintLayout. inflate creates the view tree and passes its root to bind. bind finds the
 * divider, the two name text views, the flexbox of other members and the parents' thumbnail
 * LinearLayout by ID. It stops at the first missing view with a NullPointerException that names
 * it. householdWithThumbnailsLayout is never looked up, because it is the root itself.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import org.valnoria.ldstools.R;

public final class HouseholdWithThumbnailsItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView householdMemberNamesTextView;

  @NonNull
  public final TextView householdNameTextView;

  /**
   * Same object as rootView; bind assigns the cast root here rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout householdWithThumbnailsLayout;

  @NonNull
  public final FlexboxLayout otherHouseholdMembersFlowLayout;

  @NonNull
  public final LinearLayout parentsThumbnailsLinearLayout;

  private HouseholdWithThumbnailsItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerView, @NonNull TextView householdMemberNamesTextView,
      @NonNull TextView householdNameTextView, @NonNull ConstraintLayout householdWithThumbnailsLayout,
      @NonNull FlexboxLayout otherHouseholdMembersFlowLayout,
      @NonNull LinearLayout parentsThumbnailsLinearLayout) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.householdMemberNamesTextView = householdMemberNamesTextView;
    this.householdNameTextView = householdNameTextView;
    this.householdWithThumbnailsLayout = householdWithThumbnailsLayout;
    this.otherHouseholdMembersFlowLayout = otherHouseholdMembersFlowLayout;
    this.parentsThumbnailsLinearLayout = parentsThumbnailsLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseholdWithThumbnailsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseholdWithThumbnailsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root; when attachToParent
    // is set it is added by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.household_with_thumbnails_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseholdWithThumbnailsItemViewBinding bind(@NonNull View rootView) {
    // id tracks the last ID tried so the error path can name the missing view.
    int id;
    missingId: {
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.householdMemberNamesTextView;
      TextView householdMemberNamesTextView = ViewBindings.findChildViewById(rootView, id);
      if (householdMemberNamesTextView == null) {
        break missingId;
      }

      id = R.id.householdNameTextView;
      TextView householdNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (householdNameTextView == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is cast directly, so a root that is not a
      // ConstraintLayout fails with ClassCastException before the last two views are searched.
      ConstraintLayout householdWithThumbnailsLayout = (ConstraintLayout) rootView;

      id = R.id.otherHouseholdMembersFlowLayout;
      FlexboxLayout otherHouseholdMembersFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherHouseholdMembersFlowLayout == null) {
        break missingId;
      }

      id = R.id.parentsThumbnailsLinearLayout;
      LinearLayout parentsThumbnailsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentsThumbnailsLinearLayout == null) {
        break missingId;
      }

      // rootView and householdWithThumbnailsLayout receive the same object.
      return new HouseholdWithThumbnailsItemViewBinding((ConstraintLayout) rootView, dividerView,
          householdMemberNamesTextView, householdNameTextView, householdWithThumbnailsLayout,
          otherHouseholdMembersFlowLayout, parentsThumbnailsLinearLayout);
    }
    // Example: if only parentsThumbnailsLinearLayout is missing, id was last set to its ID, so the
    // exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
