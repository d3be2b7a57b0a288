/*
 * Implements the item binding by recording changed values in a bit mask and pushing only those to
 * the IndividualWithInfoView when a rebind runs. Each observed setter stores its value, ORs in its
 * own bit under the object lock, and announces the change with the same id setVariable dispatches
 * on. It then schedules a rebind. executeBindings snapshots and clears the mask, then applies each
 * view update whose bits overlap it. A full-invalidation bit forces every update, including
 * installing the click listener, whose callback forwards taps to the current view model.
 */
package org.valnoria.ldstools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class IndividualItemNewBindingImpl extends IndividualItemNewBinding implements org.valnoria.ldstools.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x200 before
     * any binding runs. Bits in use: 0x2 unit number, 0x4 individual UUID, 0x8 preferred name,
     * 0x10 household UUID, 0x20 individual id, 0x80 additional info, 0x100 view model, and 0x200
     * full invalidation.
     */
    private long mDirtyFlags = -1L;

    public IndividualItemNewBindingImpl(
        @NonNull androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View root) {
        // mapBindings scans the root for one bound view; its single entry, bindings[0], becomes
        // individualView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private IndividualItemNewBindingImpl(
        androidx.databinding.DataBindingComponent bindingComponent,
        View root,
        Object[] bindings) {
        super(
            bindingComponent,
            root,
            0,
            (org.valnoria.ldstools.ui.widgets.IndividualWithInfoView) bindings[0]);
        // Clearing the tag frees the view's tag after mapBindings has used it. setRootTag then
        // records this binding on the root so bind() can find it again.
        this.individualView.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback50 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 1);
        // Runs after the click callback is created, so the first pass can install it. The 0x200
        // bit makes executeBindings apply every view update once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x200 alone already selects every update in
                // executeBindings.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a rebind is still owed; executeBindings resets the mask to
            // zero when it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each branch casts to its setter's type, so a wrong type throws ClassCastException. A
        // null for a long-valued id fails on unboxing with NullPointerException. An unknown id
        // returns false, so the caller can tell this layout does not use the variable.
        if (16 == variableId) {
            setItem((org.valnoria.ldstools.model.component.Individual) variable);
        }
        else if (30 == variableId) {
            setUnitNumber((long) variable);
        }
        else if (15 == variableId) {
            setIndividualUuid((java.lang.String) variable);
        }
        else if (20 == variableId) {
            setPreferredName((java.lang.CharSequence) variable);
        }
        else if (10 == variableId) {
            setHouseholdUuid((java.lang.String) variable);
        }
        else if (13 == variableId) {
            setIndividualId((long) variable);
        }
        else if (14 == variableId) {
            setIndividualLdsId((long) variable);
        }
        else if (1 == variableId) {
            setAdditionalInfo((java.lang.CharSequence) variable);
        }
        else if (31 == variableId) {
            setViewModel((org.valnoria.ldstools.ui.binding.IndividualThumbnailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable org.valnoria.ldstools.model.component.Individual Item) {
        // Only stores the value: there is no dirty bit, notification or rebind, and
        // executeBindings never reads mItem. Changing the item alone leaves the view as it was.
        this.mItem = Item;
    }

    @Override
    public void setUnitNumber(long UnitNumber) {
        this.mUnitNumber = UnitNumber;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings call bindPhoto again, because that update's
            // mask 0x222 includes it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setIndividualUuid(@Nullable java.lang.String IndividualUuid) {
        this.mIndividualUuid = IndividualUuid;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setPreferredName(@Nullable java.lang.CharSequence PreferredName) {
        this.mPreferredName = PreferredName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setHouseholdUuid(@Nullable java.lang.String HouseholdUuid) {
        this.mHouseholdUuid = HouseholdUuid;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setIndividualId(long IndividualId) {
        this.mIndividualId = IndividualId;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setIndividualLdsId(long IndividualLdsId) {
        // Like setItem, this only stores the value, and no view update depends on it.
        this.mIndividualLdsId = IndividualLdsId;
    }

    @Override
    public void setAdditionalInfo(@Nullable java.lang.CharSequence AdditionalInfo) {
        this.mAdditionalInfo = AdditionalInfo;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable org.valnoria.ldstools.ui.binding.IndividualThumbnailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 schedules a rebind, but no update in executeBindings tests it. The click
            // callback reads mViewModel at tap time, so a new view model takes effect without
            // reinstalling the listener.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given zero local fields, so there is never an observed field change to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the mask in one locked step means a setter that runs during the
            // rest of this method sets fresh bits and earns another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values are read after the lock is released. A setter racing this method may have its
        // new value applied now and again on the next pass.
        long unitNumber = mUnitNumber;
        java.lang.String individualUuid = mIndividualUuid;
        java.lang.CharSequence preferredName = mPreferredName;
        java.lang.String householdUuid = mHouseholdUuid;
        long individualId = mIndividualId;
        java.lang.CharSequence additionalInfo = mAdditionalInfo;
        org.valnoria.ldstools.ui.binding.IndividualThumbnailViewModel viewModel = mViewModel;
        // individualUuid == null
        boolean individualUuidJavaLangObjectNull = false;
        // individualUuid
        java.lang.String individualUuid1 = null;
        // householdUuid == null
        boolean householdUuidJavaLangObjectNull = false;
        // householdUuid
        java.lang.String householdUuid1 = null;

        // A null UUID is replaced by an empty string below, so the view never receives null for
        // either UUID. For example, setIndividualUuid(null) sets 0x4, the 0x204 test passes, and
        // the view is given "".
        individualUuidJavaLangObjectNull = (individualUuid) == (null);
        if ((dirtyFlags & 0x204L) != 0) {
            if (individualUuidJavaLangObjectNull) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }
        }
        householdUuidJavaLangObjectNull = (householdUuid) == (null);
        if ((dirtyFlags & 0x210L) != 0) {
            if (householdUuidJavaLangObjectNull) {
                dirtyFlags |= 0x2000L;
            }
            else {
                dirtyFlags |= 0x1000L;
            }
        }

        // read individualUuid == null ? "" : individualUuid
        individualUuid1 = ((individualUuidJavaLangObjectNull) ? ("") : (individualUuid));
        // read householdUuid == null ? "" : householdUuid
        householdUuid1 = ((householdUuidJavaLangObjectNull) ? ("") : (householdUuid));

        // The listener is installed only on a full invalidation: once after construction, and
        // again after any later invalidateAll.
        if ((dirtyFlags & 0x200L) != 0) {
            this.individualView.setOnClickListener(mCallback50);
        }
        // Each test pairs 0x200 with the value's own bit. For example, after only setPreferredName
        // the mask is 0x8, so 0x208 matches and setName runs while the UUID, info and photo
        // updates are skipped.
        if ((dirtyFlags & 0x204L) != 0) {
            this.individualView.setIndividualUuid(individualUuid1);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.individualView.setHouseholdUuid(householdUuid1);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.individualView.setInfo(additionalInfo);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.individualView.setName(preferredName);
        }
        // bindPhoto receives both the unit number and the individual id. A change to either one
        // (0x2 or 0x20), or a full invalidation, calls it again with the current pair.
        if ((dirtyFlags & 0x222L) != 0) {
            org.valnoria.ldstools.ui.binding.CustomBinding.bindPhoto(this.individualView, unitNumber, individualId);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.valnoria.ldstools.ui.binding.IndividualThumbnailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // With no view model set, the tap is dropped. sourceId is not checked because this binding
        // registers only the one callback, with id 1, and the view passed on is always
        // individualView rather than callbackArg_0.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.individualClicked(individualView);
        }
    }
}
