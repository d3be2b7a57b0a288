/*
 * Declares the views and the single bindable item of an interview-statistics row, and offers
 * static entry points that inflate or bind that row. A concrete subclass fills the view fields
 * through the protected constructor and implements setItem. Callers obtain that subclass only
 * through inflate or bind, which pick the binding registered for the layout resource.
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
import org.valnoria.ldstools.ux.ministering.district.list.MinisteringDistrictInfo;
import org.valnoria.mobile.ui.widget.CircularProgressView;

public abstract class MinisteringDistrictInterviewsItemBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressView circleProgressView;

  @NonNull
  public final TextView fractionTextView;

  @NonNull
  public final Guideline iconGuideline;

  @NonNull
  public final TextView totalInterviewsTextView;

  /**
   * Holds the last value passed to setItem and is returned by getItem; it stays null until setItem
   * is called.
   */
  @Bindable
  protected MinisteringDistrictInfo.InterviewStats mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass watches.
   */
  protected MinisteringDistrictInterviewsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircularProgressView circleProgressView, TextView fractionTextView,
      Guideline iconGuideline, TextView totalInterviewsTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgressView = circleProgressView;
    this.fractionTextView = fractionTextView;
    this.iconGuideline = iconGuideline;
    this.totalInterviewsTextView = totalInterviewsTextView;
  }

  public abstract void setItem(@Nullable MinisteringDistrictInfo.InterviewStats item);

  @Nullable
  public MinisteringDistrictInfo.InterviewStats getItem() {
    return mItem;
  }

  @NonNull
  public static MinisteringDistrictInterviewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads use the default binding component set in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MinisteringDistrictInterviewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding registered for this layout, typed to this class.
    return ViewDataBinding.<MinisteringDistrictInterviewsItemBinding>inflateInternal(inflater, R.layout.ministering_district_interviews_item, root, attachToRoot, component);
  }

  @NonNull
  public static MinisteringDistrictInterviewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MinisteringDistrictInterviewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MinisteringDistrictInterviewsItemBinding>inflateInternal(inflater, R.layout.ministering_district_interviews_item, null, false, component);
  }

  @NonNull
  public static MinisteringDistrictInterviewsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MinisteringDistrictInterviewsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of ministering_district_interviews_item; the result is cast to
    // this class.
    return (MinisteringDistrictInterviewsItemBinding)bind(component, view, R.layout.ministering_district_interviews_item);
  }
}
