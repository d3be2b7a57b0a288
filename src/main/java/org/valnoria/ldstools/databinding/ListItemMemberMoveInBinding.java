/*
 * Gives typed access to seven views of the list_item_member_move_in layout: the LinearLayout
 * memberContainer, the memberUnitInfoButton ImageView and five TextViews. The TextViews are
 * memberChildren, memberFirstCharacter, memberName, needsVisiting and recordReceived. Instances
 * come only from the static inflate and bind overloads. Those resolve DataBindingUtil's default
 * binding component when none is passed and hand R.layout.list_item_member_move_in to
 * ViewDataBinding. No variables are declared, so the views are filled in by whatever code holds
 * the binding.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;

public abstract class ListItemMemberMoveInBinding extends ViewDataBinding {
  @NonNull
  public final TextView memberChildren;

  /**
   * The only non-leaf view exposed; the other six fields are individual widgets.
   */
  @NonNull
  public final LinearLayout memberContainer;

  @NonNull
  public final TextView memberFirstCharacter;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final ImageView memberUnitInfoButton;

  @NonNull
  public final TextView needsVisiting;

  @NonNull
  public final TextView recordReceived;

  /**
   * Parameters run in alphabetical order of field name; five share the type TextView, so a swapped
   * argument still compiles and would bind the wrong view.
   */
  protected ListItemMemberMoveInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView memberChildren, LinearLayout memberContainer, TextView memberFirstCharacter,
      TextView memberName, ImageView memberUnitInfoButton, TextView needsVisiting,
      TextView recordReceived) {
    // ViewDataBinding is given the component, root and observed local-field count first, then each
    // view is stored in its final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.memberChildren = memberChildren;
    this.memberContainer = memberContainer;
    this.memberFirstCharacter = memberFirstCharacter;
    this.memberName = memberName;
    this.memberUnitInfoButton = memberUnitInfoButton;
    this.needsVisiting = needsVisiting;
    this.recordReceived = recordReceived;
  }

  @NonNull
  public static ListItemMemberMoveInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMemberMoveInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated row to root, which must then be non-null; the returned
    // binding still wraps the row itself.
    return ViewDataBinding.<ListItemMemberMoveInBinding>inflateInternal(inflater, R.layout.list_item_member_move_in, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMemberMoveInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMemberMoveInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root is detached and gets no
    // layout params from a container.
    return ViewDataBinding.<ListItemMemberMoveInBinding>inflateInternal(inflater, R.layout.list_item_member_move_in, null, false, component);
  }

  public static ListItemMemberMoveInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMemberMoveInBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a row view already inflated from this layout, reaching its seven children without
    // inflating again.
    return (ListItemMemberMoveInBinding)bind(component, view, R.layout.list_item_member_move_in);
  }
}
