/*
 * Abstract binding for a household list item that exposes six views: the root ConstraintLayout,
 * two TextViews, a LinearLayout, a FlexboxLayout and a divider. The constructor takes each view
 * already located in the layout and stores it in a public final field, so callers reach the views
 * directly without lookups. The static inflate overloads fill in DataBindingUtil's default
 * component and pass this layout's id to inflateInternal, and bind wraps a view inflated
 * elsewhere.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import org.valnoria.ldstools.R;

public abstract class HouseholdWithThumbnailsItemBinding extends ViewDataBinding {
  /**
   * This is typed as a plain View, so only generic View operations apply to it.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView householdMemberNamesTextView;

  @NonNull
  public final TextView householdNameTextView;

  @NonNull
  public final ConstraintLayout householdWithThumbnailsLayout;

  @NonNull
  public final FlexboxLayout otherHouseholdMembersFlowLayout;

  @NonNull
  public final LinearLayout parentsThumbnailsLinearLayout;

  /**
   * Views arrive in the order the fields are declared, which sorts them by name rather than by
   * layout position, and each is stored without checks.
   */
  protected HouseholdWithThumbnailsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerView, TextView householdMemberNamesTextView,
      TextView householdNameTextView, ConstraintLayout householdWithThumbnailsLayout,
      FlexboxLayout otherHouseholdMembersFlowLayout, LinearLayout parentsThumbnailsLinearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.householdMemberNamesTextView = householdMemberNamesTextView;
    this.householdNameTextView = householdNameTextView;
    this.householdWithThumbnailsLayout = householdWithThumbnailsLayout;
    this.otherHouseholdMembersFlowLayout = otherHouseholdMembersFlowLayout;
    this.parentsThumbnailsLinearLayout = parentsThumbnailsLinearLayout;
  }

  @NonNull
  public static HouseholdWithThumbnailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HouseholdWithThumbnailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HouseholdWithThumbnailsItemBinding>inflateInternal(inflater, R.layout.household_with_thumbnails_item, root, attachToRoot, component);
  }

  @NonNull
  public static HouseholdWithThumbnailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HouseholdWithThumbnailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attaching, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<HouseholdWithThumbnailsItemBinding>inflateInternal(inflater, R.layout.household_with_thumbnails_item, null, false, component);
  }

  public static HouseholdWithThumbnailsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HouseholdWithThumbnailsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from household_with_thumbnails_item; the layout id
    // selects the binding to create.
    return (HouseholdWithThumbnailsItemBinding)bind(component, view, R.layout.household_with_thumbnails_item);
  }
}
