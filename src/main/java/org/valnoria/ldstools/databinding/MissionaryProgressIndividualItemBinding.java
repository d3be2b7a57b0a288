/*
 * Abstract data-binding class for the missionary_progress_individual_item layout, one list row
 * built around an IndividualWithInfoView. It carries two bindable variables, the progress report
 * view model and the row's record, stored in protected fields that the getters return. The setters
 * are abstract, so a concrete subclass provides them. The static inflate and bind overloads go
 * through ViewDataBinding with this layout's ID, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import org.valnoria.ldstools.model.data.missionary.MissionaryProgressRecordIndividual;
import org.valnoria.ldstools.ui.widgets.IndividualWithInfoView;
import org.valnoria.ldstools.ux.missionary.progress.report.MissionaryProgressReportViewModel;

public abstract class MissionaryProgressIndividualItemBinding extends ViewDataBinding {
  @NonNull
  public final IndividualWithInfoView individualView;

  /**
   * getViewModel returns this field directly, so it stays null until a setViewModel implementation
   * assigns it.
   */
  @Bindable
  protected MissionaryProgressReportViewModel mViewModel;

  /**
   * The row's record; getItem reads it, and it is null until setItem has been called with a value.
   */
  @Bindable
  protected MissionaryProgressRecordIndividual mItem;

  /**
   * The only view exposed is individualView; the rest of the row is reached through it or the
   * root.
   */
  protected MissionaryProgressIndividualItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IndividualWithInfoView individualView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.individualView = individualView;
  }

  /**
   * Null is allowed, so callers may clear the view model, for example when a row is recycled.
   */
  public abstract void setViewModel(@Nullable MissionaryProgressReportViewModel viewModel);

  @Nullable
  public MissionaryProgressReportViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * An implementation must store the value in mItem, or getItem will not reflect it.
   */
  public abstract void setItem(@Nullable MissionaryProgressRecordIndividual item);

  @Nullable
  public MissionaryProgressRecordIndividual getItem() {
    return mItem;
  }

  @NonNull
  public static MissionaryProgressIndividualItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Recyclers normally call this with the parent and attachToRoot false, since the list attaches
    // the row itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MissionaryProgressIndividualItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic cast assumes the binding created for this layout ID extends
    // MissionaryProgressIndividualItemBinding.
    return ViewDataBinding.<MissionaryProgressIndividualItemBinding>inflateInternal(inflater, R.layout.missionary_progress_individual_item, root, attachToRoot, component);
  }

  @NonNull
  public static MissionaryProgressIndividualItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MissionaryProgressIndividualItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates an unattached row with no parent; the caller must add getRoot() somewhere before it
    // is shown.
    return ViewDataBinding.<MissionaryProgressIndividualItemBinding>inflateInternal(inflater, R.layout.missionary_progress_individual_item, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout using the default component; neither variable
   * is set, so both getters return null until the setters run.
   */
  public static MissionaryProgressIndividualItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MissionaryProgressIndividualItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MissionaryProgressIndividualItemBinding)bind(component, view, R.layout.missionary_progress_individual_item);
  }
}
