/*
 * Declares the typed holder for the missionary_assigned_list_item layout: a LinearLayout and four
 * ImageButtons for phone, email, message and map. It has no bindable variables, so callers work
 * with the exposed views directly. The inflate and bind overloads fill in DataBindingUtil's
 * default component when none is given, delegate to ViewDataBinding with this layout's resource id
 * and cast the result to this type.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;

public abstract class MissionaryAssignedListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton emailImageButton;

  @NonNull
  public final ImageButton mapImageButton;

  @NonNull
  public final ImageButton messageImageButton;

  @NonNull
  public final LinearLayout missionaryLayout;

  @NonNull
  public final ImageButton phoneImageButton;

  /**
   * The views arrive already looked up by the concrete binding, which passes 0 for
   * _localFieldCount; they are stored as given.
   */
  protected MissionaryAssignedListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton emailImageButton, ImageButton mapImageButton,
      ImageButton messageImageButton, LinearLayout missionaryLayout, ImageButton phoneImageButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailImageButton = emailImageButton;
    this.mapImageButton = mapImageButton;
    this.messageImageButton = messageImageButton;
    this.missionaryLayout = missionaryLayout;
    this.phoneImageButton = phoneImageButton;
  }

  @NonNull
  public static MissionaryAssignedListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MissionaryAssignedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root is inflated without parent layout parameters.
    return ViewDataBinding.<MissionaryAssignedListItemBinding>inflateInternal(inflater, R.layout.missionary_assigned_list_item, null, false, component);
  }

  @NonNull
  public static MissionaryAssignedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MissionaryAssignedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, the parent supplies layout parameters, and attachToRoot decides
    // whether the view is also added to it.
    return ViewDataBinding.<MissionaryAssignedListItemBinding>inflateInternal(inflater, R.layout.missionary_assigned_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static MissionaryAssignedListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MissionaryAssignedListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view inflated from this layout.
    return (MissionaryAssignedListItemBinding)bind(component, view, R.layout.missionary_assigned_list_item);
  }
}
