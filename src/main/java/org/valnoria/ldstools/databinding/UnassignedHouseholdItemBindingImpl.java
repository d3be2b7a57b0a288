/*
 * Concrete binding for unassigned_household_item that shows the item's display name and sends row
 * clicks to the view model. setItem and setViewModel store the value, set dirty bit 0x1 or 0x2,
 * announce the change and request a rebind. executeBindings applies the changed parts, and the 0x4
 * bit set by invalidateAll forces a full pass. The click listener is made once in the constructor
 * and reads the current item and view model when a click arrives.
 */
package org.valnoria.ldstools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.generated.callback.OnClickListener;
import org.valnoria.ldstools.model.data.ministering.DisplayUnassigned;
import org.valnoria.ldstools.ux.ministering.unassigned.MinisteringUnassignedViewModel;

@SuppressWarnings("unchecked")
public class UnassignedHouseholdItemBindingImpl extends UnassignedHouseholdItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Made once, with this binding as its listener, so every click on the root lands in
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback65;

    public UnassignedHouseholdItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns two views: the FrameLayout root at index 0 and the name TextView at
        // index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private UnassignedHouseholdItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // The listener is built before invalidateAll, so the first pass, which attaches it under
        // bit 0x4, never sets a null listener.
        mCallback65 = new OnClickListener(this, 1);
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
        // An unknown id returns false and changes nothing; a value of the wrong type throws
        // ClassCastException.
        if (16 == variableId) {
            setItem((org.valnoria.ldstools.model.data.ministering.DisplayUnassigned.DisplayUnassignedHousehold) variable);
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
    public void setItem(@Nullable org.valnoria.ldstools.model.data.ministering.DisplayUnassigned.DisplayUnassignedHousehold Item) {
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
            // Bit 0x2 is in neither mask that executeBindings checks, so a new view model causes a
            // pass that changes no view. Clicks read mViewModel directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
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
            mDirtyFlags = 0;
        }
        org.valnoria.ldstools.model.data.ministering.DisplayUnassigned.DisplayUnassignedHousehold Item = mItem;
        java.lang.String ItemGetDisplayName = null;
        org.valnoria.ldstools.ux.ministering.unassigned.MinisteringUnassignedViewModel ViewModel = mViewModel;

        // 0x5 is the item bit 0x1 or the full-pass bit 0x4. For example, setItem(null) leaves
        // ItemGetDisplayName null, so the name text is cleared.
        if ((dirtyFlags & 0x5L) != 0) {



                if (Item != null) {
                    // read item.getDisplayName()
                    ItemGetDisplayName = Item.getDisplayName();
                }
        }
        // Only a full pass attaches the listener, which after construction is normally the first
        // pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback65);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, ItemGetDisplayName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The values are read at click time. A null view model drops the click, while a null item
        // is still passed to householdClicked.
        DisplayUnassigned.DisplayUnassignedHousehold item = mItem;
        MinisteringUnassignedViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.householdClicked(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
