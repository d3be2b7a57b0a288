/*
 * Abstract data-binding class for the missionary_progress_filter_fragment layout. It exposes four
 * section headers, three setting rows, each with a LinearLayout and a TextView, and five
 * SwitchCompat toggles. A concrete subclass supplies all fifteen views through the protected
 * constructor. The static inflate and bind overloads route through ViewDataBinding.inflateInternal
 * and ViewDataBinding.bind with this layout's ID, using DataBindingUtil.getDefaultComponent() when
 * no component is given. Instances are obtained only through those factories.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;

public abstract class MissionaryProgressFilterFragmentBinding extends ViewDataBinding {
  /**
   * The four fields ending in HeaderTextView are section headings: fellowshippers, sacrament
   * attendance, visits and individual status.
   */
  @NonNull
  public final TextView filterFellowshippersHeaderTextView;

  @NonNull
  public final TextView filterSacramentAttendanceHeaderTextView;

  @NonNull
  public final TextView filterVisitsHeaderTextView;

  @NonNull
  public final TextView individualStatusHeaderTextView;

  /**
   * Fellowshippers filter row: this LinearLayout contains the row, and the TextView below it shows
   * the row's text.
   */
  @NonNull
  public final LinearLayout mpFilterFellowshippersSettingLayout;

  @NonNull
  public final TextView mpFilterFellowshippersTextView;

  /**
   * The five switches (investigators with baptism date, members being taught, new investigators,
   * potential investigators, recent converts) are independent toggles.
   */
  @NonNull
  public final SwitchCompat mpFilterInvestigatorsWithBaptismDateSwitchCompat;

  @NonNull
  public final SwitchCompat mpFilterMembersBeingTaughtSwitchCompat;

  @NonNull
  public final SwitchCompat mpFilterNewInvestigatorsSwitchCompat;

  @NonNull
  public final SwitchCompat mpFilterPotentialInvestigatorsSwitchCompat;

  /**
   * The received-a-visit row, like the sacrament-attendance row below it, pairs a LinearLayout
   * with the TextView that follows it.
   */
  @NonNull
  public final LinearLayout mpFilterReceivedAVisitSettingLayout;

  @NonNull
  public final TextView mpFilterReceivedAVisitTextView;

  @NonNull
  public final SwitchCompat mpFilterRecentConvertsSwitchCompat;

  @NonNull
  public final LinearLayout mpFilterSacramentAttendanceSettingLayout;

  @NonNull
  public final TextView mpFilterSacramentAttendanceTextView;

  /**
   * Parameters follow the field order, not the order of the views in the layout. Many share a type
   * (seven TextViews, five SwitchCompats), so swapping two same-typed arguments in a subclass's
   * super call would still compile but put views in the wrong fields.
   */
  protected MissionaryProgressFilterFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView filterFellowshippersHeaderTextView,
      TextView filterSacramentAttendanceHeaderTextView, TextView filterVisitsHeaderTextView,
      TextView individualStatusHeaderTextView,
      LinearLayout mpFilterFellowshippersSettingLayout,
      TextView mpFilterFellowshippersTextView,
      SwitchCompat mpFilterInvestigatorsWithBaptismDateSwitchCompat,
      SwitchCompat mpFilterMembersBeingTaughtSwitchCompat,
      SwitchCompat mpFilterNewInvestigatorsSwitchCompat,
      SwitchCompat mpFilterPotentialInvestigatorsSwitchCompat,
      LinearLayout mpFilterReceivedAVisitSettingLayout, TextView mpFilterReceivedAVisitTextView,
      SwitchCompat mpFilterRecentConvertsSwitchCompat,
      LinearLayout mpFilterSacramentAttendanceSettingLayout,
      TextView mpFilterSacramentAttendanceTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterFellowshippersHeaderTextView = filterFellowshippersHeaderTextView;
    this.filterSacramentAttendanceHeaderTextView = filterSacramentAttendanceHeaderTextView;
    this.filterVisitsHeaderTextView = filterVisitsHeaderTextView;
    this.individualStatusHeaderTextView = individualStatusHeaderTextView;
    this.mpFilterFellowshippersSettingLayout = mpFilterFellowshippersSettingLayout;
    this.mpFilterFellowshippersTextView = mpFilterFellowshippersTextView;
    this.mpFilterInvestigatorsWithBaptismDateSwitchCompat = mpFilterInvestigatorsWithBaptismDateSwitchCompat;
    this.mpFilterMembersBeingTaughtSwitchCompat = mpFilterMembersBeingTaughtSwitchCompat;
    this.mpFilterNewInvestigatorsSwitchCompat = mpFilterNewInvestigatorsSwitchCompat;
    this.mpFilterPotentialInvestigatorsSwitchCompat = mpFilterPotentialInvestigatorsSwitchCompat;
    this.mpFilterReceivedAVisitSettingLayout = mpFilterReceivedAVisitSettingLayout;
    this.mpFilterReceivedAVisitTextView = mpFilterReceivedAVisitTextView;
    this.mpFilterRecentConvertsSwitchCompat = mpFilterRecentConvertsSwitchCompat;
    this.mpFilterSacramentAttendanceSettingLayout = mpFilterSacramentAttendanceSettingLayout;
    this.mpFilterSacramentAttendanceTextView = mpFilterSacramentAttendanceTextView;
  }

  @NonNull
  public static MissionaryProgressFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; this and the other non-deprecated overloads are the ones callers
    // should use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MissionaryProgressFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the subclass instance that inflateInternal creates for this layout ID, attached to
    // root only when attachToRoot is true.
    return ViewDataBinding.<MissionaryProgressFilterFragmentBinding>inflateInternal(inflater, R.layout.missionary_progress_filter_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MissionaryProgressFilterFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Parentless variant: the inflated root is not attached, and its layout parameters are not
    // resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MissionaryProgressFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument overload with a null root and attach false, but with a
    // caller-chosen component.
    return ViewDataBinding.<MissionaryProgressFilterFragmentBinding>inflateInternal(inflater, R.layout.missionary_progress_filter_fragment, null, false, component);
  }

  /**
   * For a view already inflated from missionary_progress_filter_fragment; no new inflation takes
   * place.
   */
  public static MissionaryProgressFilterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MissionaryProgressFilterFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view came from this layout, since ViewDataBinding.bind picks the
    // binding class by the layout ID passed here.
    return (MissionaryProgressFilterFragmentBinding)bind(component, view, R.layout.missionary_progress_filter_fragment);
  }
}
