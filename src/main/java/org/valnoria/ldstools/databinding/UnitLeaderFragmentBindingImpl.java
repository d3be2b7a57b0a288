/*
 * Implements UnitLeaderFragmentBinding. The constructor maps the inflated layout into a ten-slot
 * array, hands each slot to the base class and creates one click callback. The only binding work
 * is attaching that callback to unitAddressLayout on a full rebind. Address clicks reach
 * _internalCallbackOnClick and go to whichever view model is current at that moment. setViewModel
 * and executeBindings share mDirtyFlags under the object's lock.
 */
package org.valnoria.ldstools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.valnoria.ldstools.R;

@SuppressWarnings("unchecked")
public class UnitLeaderFragmentBindingImpl extends UnitLeaderFragmentBinding implements org.valnoria.ldstools.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 2 to 9 of the bindings array. Slots 0 and 1, the root
        // SwipeRefreshLayout and unitAddressLayout, are not in this map; they are found through
        // the tags they carry in the inflated layout, and the constructor clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.unitLeaderScrollView, 2);
        sViewsWithIds.put(R.id.reportTypeHeaderTextView, 3);
        sViewsWithIds.put(R.id.memberNameThumbnailView, 4);
        sViewsWithIds.put(R.id.unitNameTextView, 5);
        sViewsWithIds.put(R.id.unitNumberTextView, 6);
        sViewsWithIds.put(R.id.unitAddressTextView, 7);
        sViewsWithIds.put(R.id.leaderInfoThumbnailView, 8);
        sViewsWithIds.put(R.id.unitLeaderContactInformationLinearLayout, 9);
    }
    @NonNull
    private final android.view.View.OnClickListener mCallback22;

    public UnitLeaderFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: eight id-mapped views plus the two tagged ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private UnitLeaderFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow sViewsWithIds; for example, leaderInfoThumbnailView is mapped to 8
        // and so is read from bindings[8].
        super(bindingComponent, root, 0
            , (org.valnoria.ldstools.ui.widgets.IndividualWithInfoView) bindings[8]
            , (org.valnoria.ldstools.ui.widgets.IndividualWithInfoView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.swipeRefreshLayout.setTag(null);
        this.unitAddressLayout.setTag(null);
        setRootTag(root);
        mCallback22 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set, which is the bit that makes executeBindings
                // attach the listener.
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
        // 31 is the only variable id this layout accepts; any other id returns false.
        if (31 == variableId) {
            setViewModel((org.valnoria.ldstools.ux.unitleader.UnitLeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.valnoria.ldstools.ux.unitleader.UnitLeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model dirty, but executeBindings only acts on 0x2, so a new view
            // model alone changes no view; clicks pick it up when they happen.
            mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        org.valnoria.ldstools.ux.unitleader.UnitLeaderViewModel viewModel = mViewModel;
        // Example: after setViewModel alone, dirtyFlags is 0x1, and 0x1 & 0x2 is 0, so nothing is
        // done; the listener is set only on a pass that follows invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.unitAddressLayout.setOnClickListener(mCallback22);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        org.valnoria.ldstools.ux.unitleader.UnitLeaderViewModel viewModel = mViewModel;

        // With no view model set, an address click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onAddressClick();
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): full rebind
    */
}
