/*
 * Declares the binding contract for the individual_item_new layout. It holds the single
 * IndividualWithInfoView from that layout and nine bindable values. Each value has a getter that
 * returns the protected field, and every setter is abstract, so a subclass decides which changes
 * trigger a rebind. Callers get an instance from inflate, which builds the layout, or from bind,
 * which attaches to a view already inflated from that layout. Both go through ViewDataBinding with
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
import org.valnoria.ldstools.model.component.Individual;
import org.valnoria.ldstools.ui.binding.IndividualThumbnailViewModel;
import org.valnoria.ldstools.ui.widgets.IndividualWithInfoView;

public abstract class IndividualItemNewBinding extends ViewDataBinding {
  /**
   * The only view reference this binding keeps. The constructor receives it already resolved from
   * the inflated layout, so every bound value is applied to it.
   */
  @NonNull
  public final IndividualWithInfoView individualView;

  /**
   * The fields are protected so subclass setters can write them directly. The getters return
   * whatever was last stored: null, or zero for the long fields, until a setter runs.
   */
  @Bindable
  protected IndividualThumbnailViewModel mViewModel;

  @Bindable
  protected Individual mItem;

  @Bindable
  protected long mIndividualLdsId;

  @Bindable
  protected long mIndividualId;

  @Bindable
  protected String mIndividualUuid;

  @Bindable
  protected String mHouseholdUuid;

  @Bindable
  protected long mUnitNumber;

  @Bindable
  protected CharSequence mPreferredName;

  @Bindable
  protected CharSequence mAdditionalInfo;

  /**
   * _localFieldCount goes straight to ViewDataBinding. individualView must be the view resolved
   * from the inflated layout, since nothing here checks it.
   */
  protected IndividualItemNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndividualWithInfoView individualView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.individualView = individualView;
  }

  /**
   * The setter is abstract, so the implementation decides whether storing a value also marks it
   * dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable IndividualThumbnailViewModel viewModel);

  @Nullable
  public IndividualThumbnailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItem(@Nullable Individual item);

  @Nullable
  public Individual getItem() {
    return mItem;
  }

  public abstract void setIndividualLdsId(long individualLdsId);

  public long getIndividualLdsId() {
    return mIndividualLdsId;
  }

  public abstract void setIndividualId(long individualId);

  public long getIndividualId() {
    return mIndividualId;
  }

  public abstract void setIndividualUuid(@Nullable String individualUuid);

  @Nullable
  public String getIndividualUuid() {
    return mIndividualUuid;
  }

  public abstract void setHouseholdUuid(@Nullable String householdUuid);

  @Nullable
  public String getHouseholdUuid() {
    return mHouseholdUuid;
  }

  public abstract void setUnitNumber(long unitNumber);

  public long getUnitNumber() {
    return mUnitNumber;
  }

  public abstract void setPreferredName(@Nullable CharSequence preferredName);

  @Nullable
  public CharSequence getPreferredName() {
    return mPreferredName;
  }

  public abstract void setAdditionalInfo(@Nullable CharSequence additionalInfo);

  @Nullable
  public CharSequence getAdditionalInfo() {
    return mAdditionalInfo;
  }

  /**
   * Uses the default binding component. root may be null, and attachToRoot has the usual
   * LayoutInflater meaning.
   */
  @NonNull
  public static IndividualItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IndividualItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IndividualItemNewBinding>inflateInternal(inflater, R.layout.individual_item_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so layout parameters from the layout root are
   * not applied until the caller adds the view somewhere.
   */
  @NonNull
  public static IndividualItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IndividualItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IndividualItemNewBinding>inflateInternal(inflater, R.layout.individual_item_new, null, false, component);
  }

  /**
   * Wraps a view already inflated from individual_item_new. The cast assumes the lookup by that
   * layout id returns this type.
   */
  public static IndividualItemNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndividualItemNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (IndividualItemNewBinding)bind(component, view, R.layout.individual_item_new);
  }
}
