/*
 * Binds the member move-in list row layout. The constructor maps the inflated tree into eight view
 * slots, hands the views to the base class, and then marks the binding dirty so a first rebind is
 * scheduled. No variables or observed fields are handled, so mDirtyFlags is the only state. It
 * starts at -1, the constructor's invalidateAll sets it to 1, and executeBindings sets it to 0,
 * each under the instance lock that hasPendingBindings also reads under.
 */
package org.valnoria.ldstools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;

public class ListItemMemberMoveInBindingImpl extends ListItemMemberMoveInBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id in the layout to its slot in the array mapBindings returns. Slot 0 is left
     * for the root, which the constructor casts to RelativeLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.member_first_character, 1);
        sViewsWithIds.put(R.id.member_container, 2);
        sViewsWithIds.put(R.id.member_name, 3);
        sViewsWithIds.put(R.id.member_children, 4);
        sViewsWithIds.put(R.id.record_received, 5);
        sViewsWithIds.put(R.id.needs_visiting, 6);
        sViewsWithIds.put(R.id.member_unit_info_button, 7);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ListItemMemberMoveInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemMemberMoveInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the base constructor's parameter order, not slot order, so slot 4
        // (member_children) comes first. The 0 is the number of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping, and setRootTag then stores this binding on root so
        // later lookups on that view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only dirty bit; any nonzero value makes hasPendingBindings report true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id and value.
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
            // Clearing the flag under the lock is all a rebind does here; no view is written.
            mDirtyFlags = 0;
        }
    }
}
