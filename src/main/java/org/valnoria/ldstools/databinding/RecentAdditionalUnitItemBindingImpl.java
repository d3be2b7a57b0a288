/*
 * Binds one row of a recent additional unit list. The unit's name fills the name text, its starred
 * flag sets the star button's selected state, and clicks on the row or the star are sent to the
 * proxy view model. setItem and setViewModel set bits 0x1 and 0x2 and request a rebind.
 * executeBindings consumes those bits, and the 0x4 bit from the constructor's invalidateAll
 * attaches both click listeners. The last-used text view is reached by id and is never written
 * here.
 */
package org.valnoria.ldstools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.valnoria.ldstools.R;

/**
 * Implements the click Listener interface so the two listener objects can route clicks, tagged
 * with ids 1 and 2, into _internalCallbackOnClick.
 */
public class RecentAdditionalUnitItemBindingImpl extends RecentAdditionalUnitItemBinding implements org.valnoria.ldstools.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The last-used text has no binding expression, so it is found by id and stored at index
        // 3.
        sViewsWithIds.put(R.id.lastUsedTextView, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback59;
    @NonNull
    private final android.view.View.OnClickListener mCallback60;

    public RecentAdditionalUnitItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the array for the root plus three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecentAdditionalUnitItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order is name at index 1, last-used text at 3 and star button at 2, which is
        // not constructor parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            );
        this.additionalUnitNameTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.starUnitImageButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 1);
        mCallback60 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 2);
        // invalidateAll runs after the listeners exist so the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x4 alone selects every block, because both masks in executeBindings
                // include 0x4.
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
        // Id 16 is the item and 31 is the view model, matching the ids the setters notify. Any
        // other id returns false.
        boolean variableSet = true;
        if (16 == variableId) {
            setItem((org.valnoria.ldstools.model.db.additionalunits.additionalunit.AdditionalUnit) variable);
        }
        else if (31 == variableId) {
            setViewModel((org.valnoria.ldstools.ux.proxy.ProxyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, sets its bit under the lock, notifies its property id and
     * requests a rebind.
     */
    public void setItem(@Nullable org.valnoria.ldstools.model.db.additionalunits.additionalunit.AdditionalUnit Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.valnoria.ldstools.ux.proxy.ProxyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        // The bits are read and cleared together under the lock, so a setter called during this
        // pass triggers a new pass instead of being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        boolean itemStarred = false;
        org.valnoria.ldstools.model.db.additionalunits.additionalunit.AdditionalUnit item = mItem;
        org.valnoria.ldstools.ux.proxy.ProxyViewModel viewModel = mViewModel;

        // Mask 0x5 means the item changed or all bindings were invalidated. setViewModel alone
        // gives 0x2, and 0x2 & 0x5 is 0, so no view is touched.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves the name null and starred false, so the star shows as
                // unselected.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.starred
                    itemStarred = item.getStarred();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.additionalUnitNameTextView, itemName);
            this.starUnitImageButton.setSelected(itemStarred);
        }
        // The row root gets the listener with id 1 and the star button gets the one with id 2.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback59);
            this.starUnitImageButton.setOnClickListener(mCallback60);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
        // The star click needs both objects, because it reads item.getStarred(). It passes the
        // opposite of the current flag: a starred unit sends false. The button's selected state
        // changes only after setItem or invalidateAll marks the row dirty.
        case 2: {
        // localize variables for thread safety
        // item
        org.valnoria.ldstools.model.db.additionalunits.additionalunit.AdditionalUnit item = mItem;
        // viewModel
        org.valnoria.ldstools.ux.proxy.ProxyViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // item != null
        boolean itemJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        itemJavaLangObjectNull = (item) != (null);
        if (viewModelJavaLangObjectNull && itemJavaLangObjectNull) {

            viewModel.onStarClick(item, !item.getStarred());
        }
        break;
        }
        // The row click checks only the view model, so a null item can be passed to unitClicked.
        case 1: {
        // localize variables for thread safety
        // item
        org.valnoria.ldstools.model.db.additionalunits.additionalunit.AdditionalUnit item = mItem;
        // viewModel
        org.valnoria.ldstools.ux.proxy.ProxyViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.unitClicked(item);
        }
        break;
        }
    }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
