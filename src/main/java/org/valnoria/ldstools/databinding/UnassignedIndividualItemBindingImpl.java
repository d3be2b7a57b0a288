/*
 * Implements the item binding: setItem and setViewModel store their value, set a dirty bit and
 * request a rebind, and executeBindings later consumes the bits to push the item's display name
 * into individualView. Clicks on individualView go through a single callback into
 * _internalCallbackOnClick, which forwards them to the current view model. mDirtyFlags is the
 * state shared between the setters and executeBindings, and it is only read or written under the
 * object's lock.
 */
package org.valnoria.ldstools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class UnassignedIndividualItemBindingImpl extends UnassignedIndividualItemBinding implements org.valnoria.ldstools.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.view.View.OnClickListener mCallback81;

    public UnassignedIndividualItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private UnassignedIndividualItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (org.valnoria.ldstools.ui.widgets.IndividualWithInfoView) bindings[0]
            );
        this.individualView.setTag(null);
        setRootTag(root);
        // Source id 1 belongs to the only callback this class creates, so _internalCallbackOnClick
        // never needs to inspect sourceId.
        mCallback81 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 16 routes to setItem and 31 to setViewModel; any other id returns false, so the
        // caller learns this layout has no such variable.
        if (16 == variableId) {
            setItem((org.valnoria.ldstools.model.data.ministering.DisplayUnassigned.DisplayUnassignedIndividual) variable);
        }
        else if (31 == variableId) {
            setViewModel((org.valnoria.ldstools.ux.ministering.unassigned.MinisteringUnassignedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable org.valnoria.ldstools.model.data.ministering.DisplayUnassigned.DisplayUnassignedIndividual Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.valnoria.ldstools.ux.ministering.unassigned.MinisteringUnassignedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock before binding means a setter that runs mid-pass sets its
            // bit afresh, and the next pass picks it up.
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        org.valnoria.ldstools.model.data.ministering.DisplayUnassigned.DisplayUnassignedIndividual item = mItem;
        org.valnoria.ldstools.ux.ministering.unassigned.MinisteringUnassignedViewModel viewModel = mViewModel;

        // Mask 0x5 is item plus full rebind. Example: after only setViewModel, dirtyFlags is 0x2
        // and 0x2 & 0x5 is 0, so the name is left alone; a null item binds a null name.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    itemName = item.getDisplayName();
                }
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.individualView.setOnClickListener(mCallback81);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.individualView.setName(itemName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        org.valnoria.ldstools.ux.ministering.unassigned.MinisteringUnassignedViewModel viewModel = mViewModel;

        // The view model is read at click time, so one set after binding takes effect without a
        // rebind; with none set, the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.individualClicked(this.individualView);
        }
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor then narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): full rebind
    */
}
