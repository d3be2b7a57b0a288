/*
 * Binding for a title-and-subtitle row from list_item_title_with_subtitle_72dp_start, exposing two
 * TextViews and a LinearLayout. Rows are obtained through the static factories. The non-deprecated
 * factories add DataBindingUtil's default component and delegate to deprecated ones, which call
 * the ViewDataBinding inflate or bind helpers with this layout id. The subclass instance those
 * helpers return fills the three final fields through the protected constructor.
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

public abstract class ListItemTitleWithSubtitle72dpStartBinding extends ViewDataBinding {
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final LinearLayout titleWithSubtitle;

  /**
   * The fields are final and set once here; the superclass gets the root and the observed-field
   * count.
   */
  protected ListItemTitleWithSubtitle72dpStartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView text1, TextView text2, LinearLayout titleWithSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
    this.text2 = text2;
    this.titleWithSubtitle = titleWithSubtitle;
  }

  @NonNull
  public static ListItemTitleWithSubtitle72dpStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the row is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemTitleWithSubtitle72dpStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument and the layout id name the same row and must stay in step.
    return ViewDataBinding.<ListItemTitleWithSubtitle72dpStartBinding>inflateInternal(inflater, R.layout.list_item_title_with_subtitle_72dp_start, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTitleWithSubtitle72dpStartBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemTitleWithSubtitle72dpStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so no container layout params are
    // applied.
    return ViewDataBinding.<ListItemTitleWithSubtitle72dpStartBinding>inflateInternal(inflater, R.layout.list_item_title_with_subtitle_72dp_start, null, false, component);
  }

  @NonNull
  public static ListItemTitleWithSubtitle72dpStartBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemTitleWithSubtitle72dpStartBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for view by this layout id; the cast assumes the view came
    // from that layout.
    return (ListItemTitleWithSubtitle72dpStartBinding) bind(component, view, R.layout.list_item_title_with_subtitle_72dp_start);
  }
}
