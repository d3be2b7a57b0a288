/*
 * Declares the typed view handles for the thumbnail, name and additional info row layout. It also
 * has static factories that inflate that layout or attach to an existing view. Each inflate or
 * bind call resolves to ViewDataBinding, which builds the concrete subclass and fills the four
 * final view fields through the protected constructor.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView;

public abstract class IndividualThumbnailWithNameAndAdditionalInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView additionalInfo;

  @NonNull
  public final IndividualThumbnailImageView individualThumbnailImageView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout row;

  /**
   * The four views are taken in the same order the concrete subclass reads them from its bindings
   * array. _localFieldCount is the number of observable fields the subclass watches.
   */
  protected IndividualThumbnailWithNameAndAdditionalInfoBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView additionalInfo,
      IndividualThumbnailImageView individualThumbnailImageView, TextView name,
      ConstraintLayout row) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalInfo = additionalInfo;
    this.individualThumbnailImageView = individualThumbnailImageView;
    this.name = name;
    this.row = row;
  }

  @NonNull
  public static IndividualThumbnailWithNameAndAdditionalInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IndividualThumbnailWithNameAndAdditionalInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root is not yet added to it.
    return ViewDataBinding.<IndividualThumbnailWithNameAndAdditionalInfoBinding>inflateInternal(inflater, R.layout.individual_thumbnail_with_name_and_additional_info, root, attachToRoot, component);
  }

  @NonNull
  public static IndividualThumbnailWithNameAndAdditionalInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IndividualThumbnailWithNameAndAdditionalInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means the inflated row stands alone until the caller adds it.
    return ViewDataBinding.<IndividualThumbnailWithNameAndAdditionalInfoBinding>inflateInternal(inflater, R.layout.individual_thumbnail_with_name_and_additional_info, null, false, component);
  }

  public static IndividualThumbnailWithNameAndAdditionalInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndividualThumbnailWithNameAndAdditionalInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because the layout id tells the library which
    // binding class to build. The cast relies on that.
    return (IndividualThumbnailWithNameAndAdditionalInfoBinding)bind(component, view, R.layout.individual_thumbnail_with_name_and_additional_info);
  }
}
