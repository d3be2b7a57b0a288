/*
 * Concrete binding for the move-out row. The constructor maps the view tree into six slots, passes
 * each view to the matching base field, stores this binding on the root, and schedules a first
 * rebind. With no variables to bind, a rebind only clears mDirtyFlags, which is -1 at
 * construction, 1 after invalidateAll and 0 after executeBindings.
 */
package org.valnoria.ldstools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;

public class ListItemMemberMoveOutBindingImpl extends ListItemMemberMoveOutBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Holds slots 1 to 5 for the ids below; slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.member_container, 1);
    sViewsWithIds.put(R.id.member_name, 2);
    sViewsWithIds.put(R.id.unit_name, 3);
    sViewsWithIds.put(R.id.member_move_date, 4);
    sViewsWithIds.put(R.id.member_unit_info_button, 5);
  }

  private long mDirtyFlags = -1L;

  public ListItemMemberMoveOutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root plus five ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ListItemMemberMoveOutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from parameter order. Slot 0 becomes assignmentContainer, 1
    // memberContainer, 4 memberMoveDate, 2 memberName, 5 memberUnitInfoButton and 3 unitName.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    // assignmentContainer is slot 0, the root, so its tag is cleared before setRootTag stores this
    // binding on root.
    assignmentContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Read under the same lock that invalidateAll and executeBindings write under.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing; true is returned for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // A rebind writes no views; it only marks the binding clean.
      mDirtyFlags = 0;
    }
  }
}
