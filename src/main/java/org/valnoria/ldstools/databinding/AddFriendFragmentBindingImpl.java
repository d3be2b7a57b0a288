/*
 * Wires the add-friend list screen and its two included layouts. mapBindings fills six slots, the
 * toolbar and line item come back as child bindings, and each child becomes a watched slot so its
 * changes reach this binding. The only binding of its own sets the line item's icon and title on a
 * full pass; every executeBindings pass also runs the children's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each forward to both children, so the tree stays in
 * step.
 */
package org.valnoria.ldstools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;

public class AddFriendFragmentBindingImpl extends AddFriendFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots. Includes are declared on slot 0, the root, which holds the toolbar at slot 2,
        // and on slot 1, the app bar container, which holds the line item at slot 3. Slots 4 and 5
        // are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"progress_record_toolbar_databinding"},
            new int[] {2},
            new int[] {org.valnoria.ldstools.R.layout.progress_record_toolbar_databinding});
        sIncludes.setIncludes(1, 
            new String[] {"tools_line_item"},
            new int[] {3},
            new int[] {org.valnoria.ldstools.R.layout.tools_line_item});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.listFilterEditText, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AddFriendFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AddFriendFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 is the toolbar binding and 1 is the line item binding, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (org.valnoria.ldstools.databinding.ToolsLineItemBinding) bindings[3]
            , (org.valnoria.mobile.ui.widget.input.ListFilterEditText) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (org.valnoria.ldstools.databinding.ProgressRecordToolbarDatabindingBinding) bindings[2]
            );
        // Registers each included binding as a child of this one, so it is tracked alongside this
        // binding.
        setContainedBinding(this.addOutsideStake);
        this.listFilterEditTextContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is needed for this binding's own work; the children are invalidated
                // separately because they keep their own flags.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        addOutsideStake.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while any child is, so callers polling hasPendingBindings
        // see the whole tree.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (addOutsideStake.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout; any id reports true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included layouts observe with the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        addOutsideStake.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((org.valnoria.ldstools.databinding.ProgressRecordToolbarDatabindingBinding) object, fieldId);
            case 1 :
                return onChangeAddOutsideStake((org.valnoria.ldstools.databinding.ToolsLineItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(org.valnoria.ldstools.databinding.ProgressRecordToolbarDatabindingBinding Toolbar, int fieldId) {
        // Bits 0x1 and 0x2 only mark the binding pending; executeBindings tests neither, since it
        // runs both children on every pass anyway.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddOutsideStake(org.valnoria.ldstools.databinding.ToolsLineItemBinding AddOutsideStake, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x4 is set only by invalidateAll, so the icon and title are applied on the first
        // pass and after each full invalidation, both resolved through the root's context.
        if ((dirtyFlags & 0x4L) != 0) {

            this.addOutsideStake.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_baseline_add_circle_outline_24));
            this.addOutsideStake.setTitle(getRoot().getResources().getString(R.string.add_outside_stake));
        }
        // The children run after this binding's own setters, so values just given to the line item
        // can be applied within the same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(addOutsideStake);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): addOutsideStake
        flag 2 (0x4L): null
    flag mapping end*/
}
