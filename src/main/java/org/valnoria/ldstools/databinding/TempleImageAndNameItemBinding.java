/*
 * Declares the view fields and factory methods for the temple image-and-name item data binding: a
 * FrameLayout holding a photo, a blurred photo, a bottom scrim and a name label. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the temple_image_and_name_item layout. The
 * bind overloads go through ViewDataBinding.bind with the same layout id. The overloads without a
 * component argument substitute DataBindingUtil.getDefaultComponent, and the concrete subclass
 * supplies the views from the mapped layout.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;

public abstract class TempleImageAndNameItemBinding extends ViewDataBinding {
  @NonNull
  public final View photoScrimBottom;

  @NonNull
  public final ImageView templeBlurredImageView;

  @NonNull
  public final FrameLayout templeImageAndNameFrameLayout;

  @NonNull
  public final ImageView templeImageView;

  @NonNull
  public final TextView templeName;

  /**
   * _localFieldCount tells the superclass how many observable fields to track; the implementation
   * in this package passes 0.
   */
  protected TempleImageAndNameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View photoScrimBottom, ImageView templeBlurredImageView, FrameLayout templeImageAndNameFrameLayout,
      ImageView templeImageView, TextView templeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoScrimBottom = photoScrimBottom;
    this.templeBlurredImageView = templeBlurredImageView;
    this.templeImageAndNameFrameLayout = templeImageAndNameFrameLayout;
    this.templeImageView = templeImageView;
    this.templeName = templeName;
  }

  @NonNull
  public static TempleImageAndNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component to the deprecated four-argument form, which every
    // parent-aware inflate path reaches.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TempleImageAndNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.temple_image_and_name_item, root, attachToRoot, component);
  }

  @NonNull
  public static TempleImageAndNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TempleImageAndNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a standalone item whose root has no parent until the caller
    // adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.temple_image_and_name_item, null, false, component);
  }

  public static TempleImageAndNameItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TempleImageAndNameItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing this layout's id lets the shared bind path produce the binding for this layout,
    // which the cast narrows to this type.
    return (TempleImageAndNameItemBinding)bind(component, view, R.layout.temple_image_and_name_item);
  }
}
