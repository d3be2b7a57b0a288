/*
 * Binds a ministering assignment row. The root ConstraintLayout and the actions button each get a
 * click listener that forwards to the view model together with the current item. The item and view
 * model are stored and flagged, but executeBindings fills no text or images from them. Both
 * listeners are created once and attached only when bit 0x4 is set. _internalCallbackOnClick tells
 * the two apart by source id and reads mItem and mViewModel at click time.
 */
package org.valnoria.ldstools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.valnoria.ldstools.R;

public class MinisteringAssignedItemBindingImpl extends MinisteringAssignedItemBinding implements org.valnoria.ldstools.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each listed view id to a fixed slot so the constructor can cast it, for example
        // individualView to slot 3. The root (slot 0) and the actions button (slot 1) are found
        // through their binding tags instead, which the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.householdNameTextView, 2);
        sViewsWithIds.put(R.id.individualView, 3);
        sViewsWithIds.put(R.id.ministeringLabelTextView, 4);
        sViewsWithIds.put(R.id.ministeringMembersThumbnailsLinearLayout, 5);
        sViewsWithIds.put(R.id.ministeringMemberNamesTextView, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;

    public MinisteringAssignedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 7 covers the root at 0, the actions button at 1 and the five id-mapped views
        // at 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MinisteringAssignedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's parameter order, so the member-names view comes from
        // slot 6 and the thumbnails layout from slot 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (org.valnoria.ldstools.ui.widgets.IndividualWithInfoView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.actionsImageButton.setTag(null);
        // The root is kept in a private field because the base class exposes no field for it, and
        // it needs its own click listener.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 1);
        mCallback68 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is tested in executeBindings, so this alone re-runs the listener
                // setup.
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
        // Ids 16 and 31 are item and viewModel; an unknown id returns false and changes nothing.
        boolean variableSet = true;
        // 16: item, 31: viewModel
        if (16 == variableId) {
            setItem((org.valnoria.ldstools.model.data.ministering.MinisteringAssignedItem) variable);
        }
        else if (31 == variableId) {
            setViewModel((org.valnoria.ldstools.ux.ministering.assigned.MinisteringAssignedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable org.valnoria.ldstools.model.data.ministering.MinisteringAssignedItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is recorded, but executeBindings tests only 0x4, so a new item changes no
            // view. Clicks still see the new item because they read mItem directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.valnoria.ldstools.ux.ministering.assigned.MinisteringAssignedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // As with the item, bit 0x2 triggers a pass that changes nothing; the click paths read
            // mViewModel when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared together under the lock, so bits set by a setter during this
        // pass are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.valnoria.ldstools.model.data.ministering.MinisteringAssignedItem item = mItem;
        org.valnoria.ldstools.ux.ministering.assigned.MinisteringAssignedViewModel viewModel = mViewModel;
        // Example: after setItem, the flags are 0x1, 0x1 & 0x4 is 0 and nothing happens. After
        // invalidateAll, they are 0x4 and both listeners are set again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionsImageButton.setOnClickListener(mCallback68);
            this.mboundView0.setOnClickListener(mCallback67);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // A source id with no case is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel
                org.valnoria.ldstools.ux.ministering.assigned.MinisteringAssignedViewModel viewModel = mViewModel;
                // item
                org.valnoria.ldstools.model.data.ministering.MinisteringAssignedItem item = mItem;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Without a view model the click is dropped; item may be null and is passed as is.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.assignmentClicked(item);
                }
                break;
            }
            case 2: {
                // item
                org.valnoria.ldstools.model.data.ministering.MinisteringAssignedItem item = mItem;
                // viewModel
                org.valnoria.ldstools.ux.ministering.assigned.MinisteringAssignedViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // actionsImageButton is passed rather than callbackArg_0, but both are the
                    // same view, since this listener is set only on it.
                    viewModel.overflowClicked(actionsImageButton, item);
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
