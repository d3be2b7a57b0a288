/*
 * Describes the data-bound row for a single ministering district. It exposes the district TextView
 * and two bindable variables, a MinisteringOrganizationViewModel and a MinisteringDistrictEntry,
 * whose setters a subclass must implement to apply them to views. Static inflate and bind methods
 * build instances from the ministering_district_item layout, passing DataBindingUtil's default
 * component unless one is given.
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
import org.valnoria.ldstools.model.data.ministering.MinisteringOrgEntry;
import org.valnoria.ldstools.ux.ministering.organization.MinisteringOrganizationViewModel;

public abstract class MinisteringDistrictItemBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass locates, and never replaced.
   */
  @NonNull
  public final TextView districtTextView;

  /**
   * Stored by the subclass setter; the getter below only returns it, so it is null until
   * setViewModel is called.
   */
  @Bindable
  protected MinisteringOrganizationViewModel mViewModel;

  @Bindable
  protected MinisteringOrgEntry.MinisteringDistrictEntry mItem;

  protected MinisteringDistrictItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView districtTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.districtTextView = districtTextView;
  }

  public abstract void setViewModel(@Nullable MinisteringOrganizationViewModel viewModel);

  @Nullable
  public MinisteringOrganizationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the entry in mItem, which is where getItem and the bindings read it.
   */
  public abstract void setItem(@Nullable MinisteringOrgEntry.MinisteringDistrictEntry item);

  @Nullable
  public MinisteringOrgEntry.MinisteringDistrictEntry getItem() {
    return mItem;
  }

  @NonNull
  public static MinisteringDistrictItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with the given component; the three-argument overload above supplies the default one.
   */
  @NonNull
  @Deprecated
  public static MinisteringDistrictItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MinisteringDistrictItemBinding>inflateInternal(inflater, R.layout.ministering_district_item, root, attachToRoot, component);
  }

  @NonNull
  public static MinisteringDistrictItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MinisteringDistrictItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so nothing is attached and the caller must place the returned root
    // itself.
    return ViewDataBinding.<MinisteringDistrictItemBinding>inflateInternal(inflater, R.layout.ministering_district_item, null, false, component);
  }

  @NonNull
  public static MinisteringDistrictItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MinisteringDistrictItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the district layout resource on the view and casts it to this type.
    return (MinisteringDistrictItemBinding)bind(component, view, R.layout.ministering_district_item);
  }
}
