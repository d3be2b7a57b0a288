/*
 * Concrete binding for the not-supported layout, whose only mapped view is its root
 * TempleScheduleInfoPanel. With no id table and a one-slot array, mapBindings yields just the
 * root, and the constructor keeps it in a private field. The dirty-flag methods share mDirtyFlags
 * under the object's lock and have no expressions to evaluate, so a rebind only resets the flag.
 */
package org.valnoria.ldstools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.ui.widgets.TempleScheduleInfoPanel;

public class TempleScheduleNotSupportedBindingImpl extends TempleScheduleNotSupportedBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: the layout has no included layouts and no id-mapped views beyond the
        // root.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TempleScheduleInfoPanel infoPanel;

    public TempleScheduleNotSupportedBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // A single slot, which holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TempleScheduleNotSupportedBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Slot 0 is the root, so infoPanel and root are the same view. Clearing its tag after
        // mapping and then calling setRootTag moves the root tag over to this binding.
        this.infoPanel = (org.valnoria.ldstools.ui.widgets.TempleScheduleInfoPanel) bindings[0];
        this.infoPanel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value keeps hasPendingBindings true until executeBindings runs.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
