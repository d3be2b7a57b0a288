/*
 * Gives typed access to two views of list_item_header_with_arrow, the headerArrowImageView and the
 * listViewHeaderName TextView. Instances come only from the static inflate and bind overloads. The
 * overloads that take no component resolve DataBindingUtil's default one, then hand
 * R.layout.list_item_header_with_arrow to ViewDataBinding. No bindable variables are declared, so
 * callers set the text and image on the views directly.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;

public abstract class ListItemHeaderWithArrowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headerArrowImageView;

  @NonNull
  public final TextView listViewHeaderName;

  /**
   * Two TextView-free parameters of different types here, so the order is enforced at compile
   * time: ImageView first, then TextView.
   */
  protected ListItemHeaderWithArrowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView headerArrowImageView, TextView listViewHeaderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerArrowImageView = headerArrowImageView;
    this.listViewHeaderName = listViewHeaderName;
  }

  @NonNull
  public static ListItemHeaderWithArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHeaderWithArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated row to root, so root must be non-null in that case.
    return ViewDataBinding.<ListItemHeaderWithArrowBinding>inflateInternal(inflater, R.layout.list_item_header_with_arrow, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHeaderWithArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHeaderWithArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, leaving the root detached for the caller
    // to place.
    return ViewDataBinding.<ListItemHeaderWithArrowBinding>inflateInternal(inflater, R.layout.list_item_header_with_arrow, null, false, component);
  }

  public static ListItemHeaderWithArrowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHeaderWithArrowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches a binding to a view already inflated from this layout rather than inflating a new
    // one.
    return (ListItemHeaderWithArrowBinding)bind(component, view, R.layout.list_item_header_with_arrow);
  }
}
