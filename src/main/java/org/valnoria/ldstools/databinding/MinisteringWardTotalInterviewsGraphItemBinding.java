/*
 * Declares the typed holder for the ministering_ward_total_interviews_graph_item layout: a
 * CircularProgressView, two TextViews and a Guideline. It also holds two bindable variables, a
 * MinisteringOrganizationViewModel and a MinisteringWardInterviewGraphEntry item. The setters are
 * abstract, so the concrete binding decides how a change is scheduled and applied to the views;
 * the getters only return the last value stored. The static inflate and bind overloads fill in
 * DataBindingUtil's default component when none is given and delegate to ViewDataBinding with this
 * layout's resource id.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.model.data.ministering.MinisteringOrgEntry;
import org.valnoria.ldstools.ux.ministering.organization.MinisteringOrganizationViewModel;
import org.valnoria.mobile.ui.widget.CircularProgressView;

public abstract class MinisteringWardTotalInterviewsGraphItemBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressView circleProgressView;

  @NonNull
  public final TextView fractionTextView;

  @NonNull
  public final Guideline iconGuideline;

  @NonNull
  public final TextView wardNameTextView;

  /**
   * The last view model passed to setViewModel; it is null until one is set.
   */
  @Bindable
  protected MinisteringOrganizationViewModel mViewModel;

  /**
   * The last row entry passed to setItem; the concrete binding reads it when refreshing the views
   * and when handling a tap.
   */
  @Bindable
  protected MinisteringOrgEntry.MinisteringWardInterviewGraphEntry mItem;

  /**
   * The concrete binding passes 0 for _localFieldCount, along with the views it found by mapping
   * the layout; they are stored as given.
   */
  protected MinisteringWardTotalInterviewsGraphItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircularProgressView circleProgressView, TextView fractionTextView,
      Guideline iconGuideline, TextView wardNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgressView = circleProgressView;
    this.fractionTextView = fractionTextView;
    this.iconGuideline = iconGuideline;
    this.wardNameTextView = wardNameTextView;
  }

  public abstract void setViewModel(@Nullable MinisteringOrganizationViewModel viewModel);

  @Nullable
  public MinisteringOrganizationViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItem(
      @Nullable MinisteringOrgEntry.MinisteringWardInterviewGraphEntry item);

  @Nullable
  public MinisteringOrgEntry.MinisteringWardInterviewGraphEntry getItem() {
    return mItem;
  }

  @NonNull
  public static MinisteringWardTotalInterviewsGraphItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MinisteringWardTotalInterviewsGraphItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the root gets no layout parameters from a
    // parent.
    return ViewDataBinding.<MinisteringWardTotalInterviewsGraphItemBinding>inflateInternal(inflater, R.layout.ministering_ward_total_interviews_graph_item, null, false, component);
  }

  @NonNull
  public static MinisteringWardTotalInterviewsGraphItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MinisteringWardTotalInterviewsGraphItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<MinisteringWardTotalInterviewsGraphItemBinding>inflateInternal(inflater, R.layout.ministering_ward_total_interviews_graph_item, root, attachToRoot, component);
  }

  @NonNull
  public static MinisteringWardTotalInterviewsGraphItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MinisteringWardTotalInterviewsGraphItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (MinisteringWardTotalInterviewsGraphItemBinding)bind(component, view, R.layout.ministering_ward_total_interviews_graph_item);
  }
}
