/*
 * Binds additional info and preferred name to a single IndividualWithInfoView. Each setter sets
 * its own dirty bit and requests a rebind. executeBindings copies and clears the bits under the
 * lock, then calls setInfo or setName only for the values that changed. invalidateAll, which the
 * constructor calls, forces both to be set.
 */
package org.valnoria.ldstools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IndividualWithInfoItem3BindingImpl extends IndividualWithInfoItem3Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are needed: the single root view is found by its binding tag.
        sViewsWithIds = null;
    }

    public IndividualWithInfoItem3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, for the root IndividualWithInfoView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private IndividualWithInfoItem3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (org.valnoria.ldstools.ui.widgets.IndividualWithInfoView) bindings[0]
            );
        // The tag used to find the root is cleared once it is captured.
        this.individualView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, above the two variable bits 0x1 and 0x2.
                mDirtyFlags = 0x4L;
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
        // 1 is additionalInfo and 20 is preferredName. Other ids return false and change nothing.
        if (1 == variableId) {
            setAdditionalInfo((java.lang.String) variable);
        }
        else if (20 == variableId) {
            setPreferredName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdditionalInfo(@Nullable java.lang.String AdditionalInfo) {
        this.mAdditionalInfo = AdditionalInfo;
        synchronized(this) {
            // Bit 0x1 marks additionalInfo.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPreferredName(@Nullable java.lang.String PreferredName) {
        this.mPreferredName = PreferredName;
        synchronized(this) {
            // Bit 0x2 marks preferredName.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and clear share one lock, so a concurrent setter's bit survives for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String additionalInfo = mAdditionalInfo;
        java.lang.String preferredName = mPreferredName;

        // 0x5 is 0x1 or 0x4. For example, flags of 0x2 skip this block and update only the name.
        if ((dirtyFlags & 0x5L) != 0) {

            this.individualView.setInfo(additionalInfo);
        }
        // 0x6 is 0x2 or 0x4, meaning the name changed or a full rebind is underway.
        if ((dirtyFlags & 0x6L) != 0) {

            this.individualView.setName(preferredName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
