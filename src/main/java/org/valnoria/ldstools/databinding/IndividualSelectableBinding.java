/*
 * Declares the binding contract for the individual_selectable layout. It keeps five views: two
 * TextViews for name and additional info, an ImageView named checkbox, an
 * IndividualThumbnailImageView, and a ConstraintLayout named row. Two bindable values, a selection
 * view model and the SelectableActionableItem shown in the row, live in protected fields with
 * plain getters and abstract setters for an implementation to fill in. inflate builds the layout
 * and bind wraps an existing one, both through ViewDataBinding with the default binding component
 * unless one is given.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView;
import org.valnoria.ldstools.ux.actionableitem.selection.ActionableItemSelectionViewModel;

public abstract class IndividualSelectableBinding extends ViewDataBinding {
  /**
   * Each view reference is final and is set once by the constructor from the inflated layout.
   */
  @NonNull
  public final TextView additionalInfo;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final IndividualThumbnailImageView individualThumbnailImageView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout row;

  /**
   * Both bindable fields stay null until a subclass setter stores a value.
   */
  @Bindable
  protected ActionableItemSelectionViewModel mViewModel;

  @Bindable
  protected ActionableItemSelectionViewModel.DisplayItem.SelectableActionableItem mItem;

  /**
   * The arguments follow a fixed order: additionalInfo, checkbox, thumbnail, name, row. Swapping
   * two views of the same type, such as the two TextViews, would still compile but assign the
   * wrong view to each field.
   */
  protected IndividualSelectableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView additionalInfo, ImageView checkbox,
      IndividualThumbnailImageView individualThumbnailImageView, TextView name,
      ConstraintLayout row) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalInfo = additionalInfo;
    this.checkbox = checkbox;
    this.individualThumbnailImageView = individualThumbnailImageView;
    this.name = name;
    this.row = row;
  }

  public abstract void setViewModel(@Nullable ActionableItemSelectionViewModel viewModel);

  @Nullable
  public ActionableItemSelectionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Takes the nested DisplayItem.SelectableActionableItem type, so only that kind of display item
   * can be bound to this row.
   */
  public abstract void setItem(
      @Nullable ActionableItemSelectionViewModel.DisplayItem.SelectableActionableItem item);

  @Nullable
  public ActionableItemSelectionViewModel.DisplayItem.SelectableActionableItem getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component. root may be null, and attachToRoot has the usual
   * LayoutInflater meaning.
   */
  @NonNull
  public static IndividualSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IndividualSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IndividualSelectableBinding>inflateInternal(inflater, R.layout.individual_selectable, root, attachToRoot, component);
  }

  @NonNull
  public static IndividualSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IndividualSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IndividualSelectableBinding>inflateInternal(inflater, R.layout.individual_selectable, null, false, component);
  }

  /**
   * Wraps a view already inflated from individual_selectable; the cast in the overload below
   * assumes the lookup by that layout id returns this type.
   */
  public static IndividualSelectableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndividualSelectableBinding bind(@NonNull View view, @Nullable Object component) {
    return (IndividualSelectableBinding)bind(component, view, R.layout.individual_selectable);
  }
}
