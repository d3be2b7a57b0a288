/*
 * Declares the data-bound view of tools_line_item: four view fields plus four bindable values
 * (title, subtitle, icon, tint) that the layout's expressions read. The setters are abstract so
 * the concrete binding can record which value changed and schedule a rebind. The getters return
 * only the last value set, and null before any set. The factories work as in the other bindings:
 * inflateInternal for new views, bind for existing ones, with
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package org.valnoria.ldstools.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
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

@SuppressWarnings("unused")
public abstract class ToolsLineItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerConstraintLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Each bindable field holds the last value passed to its setter and is read when the bindings
   * run.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected Drawable mIcon;

  @Bindable
  protected ColorStateList mTint;

  protected ToolsLineItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerConstraintLayout, ImageView iconView, TextView subtitleTextView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerConstraintLayout = containerConstraintLayout;
    this.iconView = iconView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Setting a value does not touch the views at once; the views change on the next binding pass.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  /**
   * A null icon both clears the image and hides iconView on the next pass.
   */
  public abstract void setIcon(@Nullable Drawable icon);

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  /**
   * The tint applies only to iconView's image tint list.
   */
  public abstract void setTint(@Nullable ColorStateList tint);

  @Nullable
  public ColorStateList getTint() {
    return mTint;
  }

  @NonNull
  public static ToolsLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ToolsLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the new row is
    // added to root.
    return ViewDataBinding.<ToolsLineItemBinding>inflateInternal(inflater, R.layout.tools_line_item, root, attachToRoot, component);
  }

  @NonNull
  public static ToolsLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ToolsLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root still has to be added to a hierarchy.
    return ViewDataBinding.<ToolsLineItemBinding>inflateInternal(inflater, R.layout.tools_line_item, null, false, component);
  }

  @NonNull
  public static ToolsLineItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ToolsLineItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from tools_line_item, since that layout id picks the
    // binding. The result is narrowed from the library's base type.
    return (ToolsLineItemBinding)bind(component, view, R.layout.tools_line_item);
  }
}
