/*
 * Data-bound row for unassigned_household_item, with one name TextView and two bindable inputs:
 * the household item to show and the view model that receives clicks. The setters are abstract so
 * the concrete binding can mark what changed and rebind. The getters return the last value set,
 * and null before any set. The factories work in the usual pairs: inflateInternal for new views,
 * bind for existing ones, with the default component when none is given.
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

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.model.data.ministering.DisplayUnassigned;
import org.valnoria.ldstools.ux.ministering.unassigned.MinisteringUnassignedViewModel;

@SuppressWarnings("unused")
public abstract class UnassignedHouseholdItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  /**
   * Supplies the display name when the row is bound, and is handed to the view model when the row
   * is clicked.
   */
  @Bindable
  protected DisplayUnassigned.DisplayUnassignedHousehold mItem;

  /**
   * Used only as the click target; while it is null, clicks do nothing.
   */
  @Bindable
  protected MinisteringUnassignedViewModel mViewModel;

  protected UnassignedHouseholdItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  public abstract void setItem(
      @Nullable DisplayUnassigned.DisplayUnassignedHousehold item);

  @Nullable
  public DisplayUnassigned.DisplayUnassignedHousehold getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable MinisteringUnassignedViewModel viewModel);

  @Nullable
  public MinisteringUnassignedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UnassignedHouseholdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the new row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static UnassignedHouseholdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UnassignedHouseholdItemBinding>inflateInternal(inflater, R.layout.unassigned_household_item, root, attachToRoot, component);
  }

  @NonNull
  public static UnassignedHouseholdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static UnassignedHouseholdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root must be added to a hierarchy by the caller.
    return ViewDataBinding.<UnassignedHouseholdItemBinding>inflateInternal(inflater, R.layout.unassigned_household_item, null, false, component);
  }

  @NonNull
  public static UnassignedHouseholdItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static UnassignedHouseholdItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root inflated from unassigned_household_item. The result is narrowed
    // from the library's base type.
    return (UnassignedHouseholdItemBinding)bind(component, view, R.layout.unassigned_household_item);
  }
}
