/*
 * Declares the typed view handle for one serving-missionary card. It holds four non-null views and
 * two bindable variables: the list's view model and the missionary shown. The static inflate and
 * bind methods build instances for the missionary_serving_list_item layout through
 * ViewDataBinding. Callers then set the view model and the item, which
 * MissionaryServingListItemBindingImpl stores and uses when a view is clicked.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.model.db.missionary.missionary.Missionary;
import org.valnoria.ldstools.ui.widgets.IndividualWithInfoView;
import org.valnoria.ldstools.ux.missionary.serving.ServingMissionariesViewModel;

public abstract class MissionaryServingListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton emailImageButton;

  @NonNull
  public final ImageButton mapImageButton;

  @NonNull
  public final IndividualWithInfoView missionaryThumbnailWithNameView;

  @NonNull
  public final ImageButton placeImageButton;

  /**
   * Written only by setViewModel. While it is null, clicks on the card are ignored.
   */
  @Bindable
  protected ServingMissionariesViewModel mViewModel;

  /**
   * Missionary passed to the view model on each click. It may be null if no item has been set yet.
   */
  @Bindable
  protected Missionary mItem;

  /**
   * Keeps the views the subclass has already located. The order of the view arguments must match
   * what the subclass passes from its bindings array.
   */
  protected MissionaryServingListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton emailImageButton, ImageButton mapImageButton,
      IndividualWithInfoView missionaryThumbnailWithNameView, ImageButton placeImageButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailImageButton = emailImageButton;
    this.mapImageButton = mapImageButton;
    this.missionaryThumbnailWithNameView = missionaryThumbnailWithNameView;
    this.placeImageButton = placeImageButton;
  }

  public abstract void setViewModel(@Nullable ServingMissionariesViewModel viewModel);

  @Nullable
  public ServingMissionariesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract so the subclass can store the item and mark it dirty in one step.
   */
  public abstract void setItem(@Nullable Missionary item);

  @Nullable
  public Missionary getItem() {
    return mItem;
  }

  @NonNull
  public static MissionaryServingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true, the card is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MissionaryServingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MissionaryServingListItemBinding>inflateInternal(inflater, R.layout.missionary_serving_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static MissionaryServingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MissionaryServingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MissionaryServingListItemBinding>inflateInternal(inflater, R.layout.missionary_serving_list_item, null, false, component);
  }

  /**
   * The cast assumes the view was inflated from missionary_serving_list_item.
   */
  public static MissionaryServingListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MissionaryServingListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MissionaryServingListItemBinding)bind(component, view, R.layout.missionary_serving_list_item);
  }
}
