/*
 * Declares the typed view handle for one referral card in a list. It holds thirteen non-null view
 * fields and two bindable variables: the list's view model and the referral shown. Callers get an
 * instance through the static inflate or bind methods, which go through ViewDataBinding with the
 * missionary_referral_list_item layout, and then set both variables.
 * MissionaryReferralListItemBindingImpl stores those values, marks them dirty and routes the
 * card's clicks to the view model.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.model.data.missionary.ReferralWithMissionaries;
import org.valnoria.ldstools.ux.missionary.referral.list.MissionaryReferralListViewModel;

public abstract class MissionaryReferralListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton emailImageButton;

  @NonNull
  public final TextView encouragementTextView;

  @NonNull
  public final TextView encouragementTitleTextView;

  @NonNull
  public final ImageButton messageImageButton;

  @NonNull
  public final TextView missionaryAssignmentTextView;

  @NonNull
  public final LinearLayout missionaryLayout;

  @NonNull
  public final MaterialButton okayButton;

  @NonNull
  public final ImageButton phoneImageButton;

  @NonNull
  public final ConstraintLayout referralCardConstraintLayout;

  @NonNull
  public final ConstraintLayout referralEncouragementLayout;

  @NonNull
  public final TextView referralNameTextView;

  @NonNull
  public final TextView referralStatusTextView;

  @NonNull
  public final ImageButton removeReferralImageButton;

  /**
   * Written only through setViewModel, and null until the caller sets it. Click handlers read it
   * at the moment a click happens, so a later value replaces the earlier one for every following
   * click.
   */
  @Bindable
  protected MissionaryReferralListViewModel mViewModel;

  /**
   * Referral that each click on this card is reported with. It stays null until setReferral runs,
   * and a click that comes first passes null on to the view model.
   */
  @Bindable
  protected ReferralWithMissionaries mReferral;

  /**
   * Keeps the views the subclass has already located in final fields. _localFieldCount is the
   * number of observable fields the base class tracks, and the subclass passes zero.
   */
  protected MissionaryReferralListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton emailImageButton, TextView encouragementTextView,
      TextView encouragementTitleTextView, ImageButton messageImageButton,
      TextView missionaryAssignmentTextView, LinearLayout missionaryLayout,
      MaterialButton okayButton, ImageButton phoneImageButton,
      ConstraintLayout referralCardConstraintLayout, ConstraintLayout referralEncouragementLayout,
      TextView referralNameTextView, TextView referralStatusTextView,
      ImageButton removeReferralImageButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailImageButton = emailImageButton;
    this.encouragementTextView = encouragementTextView;
    this.encouragementTitleTextView = encouragementTitleTextView;
    this.messageImageButton = messageImageButton;
    this.missionaryAssignmentTextView = missionaryAssignmentTextView;
    this.missionaryLayout = missionaryLayout;
    this.okayButton = okayButton;
    this.phoneImageButton = phoneImageButton;
    this.referralCardConstraintLayout = referralCardConstraintLayout;
    this.referralEncouragementLayout = referralEncouragementLayout;
    this.referralNameTextView = referralNameTextView;
    this.referralStatusTextView = referralStatusTextView;
    this.removeReferralImageButton = removeReferralImageButton;
  }

  /**
   * Abstract so the subclass can store the value and schedule a rebind in one step. A null view
   * model makes every click on the card do nothing.
   */
  public abstract void setViewModel(@Nullable MissionaryReferralListViewModel viewModel);

  @Nullable
  public MissionaryReferralListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setReferral(@Nullable ReferralWithMissionaries referral);

  @Nullable
  public ReferralWithMissionaries getReferral() {
    return mReferral;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated card is added to
   * root.
   */
  @NonNull
  public static MissionaryReferralListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MissionaryReferralListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding is created, so it must stay the referral item
    // layout.
    return ViewDataBinding.<MissionaryReferralListItemBinding>inflateInternal(inflater, R.layout.missionary_referral_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the card starts detached until the caller adds it somewhere.
   */
  @NonNull
  public static MissionaryReferralListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MissionaryReferralListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MissionaryReferralListItemBinding>inflateInternal(inflater, R.layout.missionary_referral_list_item, null, false, component);
  }

  /**
   * Wraps a view that was already inflated; the cast assumes the view came from
   * missionary_referral_list_item.
   */
  public static MissionaryReferralListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MissionaryReferralListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MissionaryReferralListItemBinding)bind(component, view, R.layout.missionary_referral_list_item);
  }
}
