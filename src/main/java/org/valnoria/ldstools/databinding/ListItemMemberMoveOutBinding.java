/*
 * Base binding for the member move-out row. It holds six views from list_item_member_move_out and
 * offers static factories that either inflate that layout or bind a view already inflated from it.
 * The non-deprecated overloads fill in DataBindingUtil's default component and forward to the
 * deprecated ones, which call the ViewDataBinding helpers with the layout id. The concrete
 * subclass instance those helpers return fills the six final fields through the protected
 * constructor.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;

public abstract class ListItemMemberMoveOutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout assignmentContainer;

  @NonNull
  public final LinearLayout memberContainer;

  @NonNull
  public final TextView memberMoveDate;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final ImageView memberUnitInfoButton;

  @NonNull
  public final TextView unitName;

  /**
   * Views arrive in the same order as the fields, and _localFieldCount tells the superclass how
   * many observed fields it must track.
   */
  protected ListItemMemberMoveOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout assignmentContainer, LinearLayout memberContainer, TextView memberMoveDate,
      TextView memberName, ImageView memberUnitInfoButton, TextView unitName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assignmentContainer = assignmentContainer;
    this.memberContainer = memberContainer;
    this.memberMoveDate = memberMoveDate;
    this.memberName = memberName;
    this.memberUnitInfoButton = memberUnitInfoButton;
    this.unitName = unitName;
  }

  @NonNull
  public static ListItemMemberMoveOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the new row is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemMemberMoveOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument and the layout id both name this row, so they have to change together.
    return ViewDataBinding.<ListItemMemberMoveOutBinding>inflateInternal(inflater, R.layout.list_item_member_move_out, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMemberMoveOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, so the row is inflated with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemMemberMoveOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the row gets no layout params until a
    // container adds it.
    return ViewDataBinding.<ListItemMemberMoveOutBinding>inflateInternal(inflater, R.layout.list_item_member_move_out, null, false, component);
  }

  @NonNull
  public static ListItemMemberMoveOutBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemMemberMoveOutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library finds or creates the binding for view by this layout id; the cast assumes the
    // view came from this layout.
    return (ListItemMemberMoveOutBinding) bind(component, view, R.layout.list_item_member_move_out);
  }
}
