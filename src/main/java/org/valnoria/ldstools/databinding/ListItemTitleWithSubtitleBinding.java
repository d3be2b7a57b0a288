/*
 * Binding for the plain title-and-subtitle row from list_item_title_with_subtitle, holding two
 * TextViews and a LinearLayout. The static factories either inflate the layout or bind a view
 * already made from it. The overloads without a component add DataBindingUtil's default component
 * and forward to the deprecated overloads, and those call the ViewDataBinding helpers with this
 * layout id.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;

public abstract class ListItemTitleWithSubtitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final LinearLayout titleWithSubtitle;

  /**
   * Each view is stored in a final field; the superclass receives the root and _localFieldCount.
   */
  protected ListItemTitleWithSubtitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView text1, TextView text2, LinearLayout titleWithSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
    this.text2 = text2;
    this.titleWithSubtitle = titleWithSubtitle;
  }

  @NonNull
  public static ListItemTitleWithSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated row is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemTitleWithSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type and the layout id here have to change together.
    return ViewDataBinding.<ListItemTitleWithSubtitleBinding>inflateInternal(inflater, R.layout.list_item_title_with_subtitle, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTitleWithSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemTitleWithSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot false, so the row comes back detached.
    return ViewDataBinding.<ListItemTitleWithSubtitleBinding>inflateInternal(inflater, R.layout.list_item_title_with_subtitle, null, false, component);
  }

  @NonNull
  public static ListItemTitleWithSubtitleBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemTitleWithSubtitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on view having been inflated from list_item_title_with_subtitle.
    return (ListItemTitleWithSubtitleBinding) bind(component, view, R.layout.list_item_title_with_subtitle);
  }
}
