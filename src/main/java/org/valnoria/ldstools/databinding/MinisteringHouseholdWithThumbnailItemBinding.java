/*
 * Declares the data-bound row that shows a household member through an IndividualWithInfoView. It
 * carries a single bindable preferred name, whose setter a subclass implements. Static inflate and
 * bind methods create instances from the ministering_household_with_thumbnail_item layout, using
 * the default binding component unless one is passed.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ui.widgets.IndividualWithInfoView;

public abstract class MinisteringHouseholdWithThumbnailItemBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned.
   */
  @NonNull
  public final IndividualWithInfoView individualView;

  /**
   * Null until setPreferredName runs; getPreferredName returns it as stored.
   */
  @Bindable
  protected String mPreferredName;

  protected MinisteringHouseholdWithThumbnailItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IndividualWithInfoView individualView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.individualView = individualView;
  }

  /**
   * Implementations must store the value in mPreferredName for the getter to see it.
   */
  public abstract void setPreferredName(@Nullable String preferredName);

  @Nullable
  public String getPreferredName() {
    return mPreferredName;
  }

  @NonNull
  public static MinisteringHouseholdWithThumbnailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the household layout with an explicit component; the three-argument overload supplies
   * the default.
   */
  @NonNull
  @Deprecated
  public static MinisteringHouseholdWithThumbnailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MinisteringHouseholdWithThumbnailItemBinding>inflateInternal(inflater, R.layout.ministering_household_with_thumbnail_item, root, attachToRoot, component);
  }

  @NonNull
  public static MinisteringHouseholdWithThumbnailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MinisteringHouseholdWithThumbnailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller adds the root itself.
    return ViewDataBinding.<MinisteringHouseholdWithThumbnailItemBinding>inflateInternal(inflater, R.layout.ministering_household_with_thumbnail_item, null, false, component);
  }

  @NonNull
  public static MinisteringHouseholdWithThumbnailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MinisteringHouseholdWithThumbnailItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout resource on the view and casts it to this type.
    return (MinisteringHouseholdWithThumbnailItemBinding)bind(component, view, R.layout.ministering_household_with_thumbnail_item);
  }
}
