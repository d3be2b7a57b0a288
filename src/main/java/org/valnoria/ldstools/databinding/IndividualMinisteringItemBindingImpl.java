/*
 * Implements the ministering item binding with a two-bit dirty mask: bit 0x1 marks a new preferred
 * name and bit 0x2 a full invalidation. setPreferredName stores the value, sets its bit under the
 * object lock, and announces id 20, the only id setVariable accepts, before scheduling a rebind.
 * executeBindings snapshots and clears the mask, then pushes the name to the view if either bit is
 * set.
 */
package org.valnoria.ldstools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class IndividualMinisteringItemBindingImpl extends IndividualMinisteringItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts as all ones but is replaced by 0x2 in the constructor's invalidateAll. The first pass
     * therefore applies the name even if it was never set, in which case it is null.
     */
    private long mDirtyFlags = -1L;

    public IndividualMinisteringItemBindingImpl(
        @NonNull androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View root) {
        // mapBindings finds one bound view; bindings[0] becomes individualView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private IndividualMinisteringItemBindingImpl(
        androidx.databinding.DataBindingComponent bindingComponent,
        View root,
        Object[] bindings) {
        super(
            bindingComponent,
            root,
            0,
            (org.valnoria.ldstools.ui.widgets.IndividualWithInfoView) bindings[0]);
        this.individualView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // A value that is not a String throws ClassCastException, and any other id returns false.
        if (20 == variableId) {
            setPreferredName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPreferredName(@Nullable java.lang.String PreferredName) {
        this.mPreferredName = PreferredName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a name set after this point raises bit 0x1 again and
            // gets its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String preferredName = mPreferredName;

        // 0x3 covers both bits, so a full invalidation and a name change both call setName. With
        // an empty mask, as when hasPendingBindings reports false, the view is not touched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.individualView.setName(preferredName);
        }
    }
}
