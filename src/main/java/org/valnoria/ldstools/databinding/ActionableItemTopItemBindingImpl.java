/*
 * Drives the header row of the actionable item selection list. It shows exactly one of the
 * select-all and unselect-all buttons, depending on whether the Header item reports all items
 * selected. Setters record dirty bits and request a rebind. executeBindings then recomputes the
 * two visibilities and, on a full refresh, attaches the two click listeners. Clicks come back
 * through _internalCallbackOnClick, where the source id chooses between selectAllClicked and
 * unselectAllClicked on the view model current at that moment. Access to mDirtyFlags is guarded by
 * this object's lock.
 */
package org.valnoria.ldstools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;

public class ActionableItemTopItemBindingImpl extends ActionableItemTopItemBinding implements org.valnoria.ldstools.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The buttons frame and fraction text have ids but no bound expressions. This map puts
        // them in fixed slots 3 and 4 of the bindings array, after the tagged views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonsFrameLayout, 3);
        sViewsWithIds.put(R.id.fractionTextView, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public ActionableItemTopItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 0 is the root, 1 select-all, 2 unselect-all, 3 the buttons frame and 4 the
        // fraction text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActionableItemTopItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags that only served to locate the bound views are cleared once the views are held in
        // fields.
        this.mboundView0.setTag(null);
        this.selectAllTextView.setTag(null);
        this.unselectAllTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 1);
        mCallback13 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 2);
        // The first pass runs with only bit 0x4 set, which the 0x5 and 0x4 checks below both
        // match, so every view is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh needs only 0x4, since every mask tested in executeBindings
                // includes it.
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
        // 16 maps to item and 31 to viewModel; other ids return false because this layout has no
        // such variable.
        if (16 == variableId) {
            setItem((org.valnoria.ldstools.ux.actionableitem.selection.ActionableItemSelectionViewModel.DisplayItem.Header) variable);
        }
        else if (31 == variableId) {
            setViewModel((org.valnoria.ldstools.ux.actionableitem.selection.ActionableItemSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable org.valnoria.ldstools.ux.actionableitem.selection.ActionableItemSelectionViewModel.DisplayItem.Header Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 makes the next pass re-read allSelected and reset both visibilities.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.valnoria.ldstools.ux.actionableitem.selection.ActionableItemSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is recorded, but no view depends on the view model; it is read only when a
            // click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked here, so field changes never ask for a rebind.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Take and clear the bits under the lock, so changes made while binding land in
            // mDirtyFlags for the next pass.
            mDirtyFlags = 0;
        }
        boolean itemAllSelected = false;
        org.valnoria.ldstools.ux.actionableitem.selection.ActionableItemSelectionViewModel.DisplayItem.Header item = mItem;
        java.lang.Integer selectAllTextViewVisibility = null;
        java.lang.Integer unselectAllTextViewVisibility = null;
        org.valnoria.ldstools.ux.actionableitem.selection.ActionableItemSelectionViewModel viewModel = mViewModel;

        // Visibility comes from allSelected: 0 is View.VISIBLE and 4 is View.INVISIBLE. With
        // allSelected true, select-all gets 4 and unselect-all gets 0. With false it is the
        // reverse, so exactly one button shows and the other keeps its space.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves itemAllSelected false, which shows select-all and hides
                // unselect-all.
                if (item != null) {
                    // read item.allSelected
                    itemAllSelected = item.getAllSelected();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemAllSelected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read itemAllSelected ? @android:bool/false : @android:bool/true
                selectAllTextViewVisibility = ((itemAllSelected) ? (androidx.databinding.ViewDataBinding.safeUnbox(false)) : (androidx.databinding.ViewDataBinding.safeUnbox(true)))? 0 : (4);
                // read itemAllSelected ? @android:bool/true : @android:bool/false
                unselectAllTextViewVisibility = ((itemAllSelected) ? (androidx.databinding.ViewDataBinding.safeUnbox(true)) : (androidx.databinding.ViewDataBinding.safeUnbox(false)))? 0 : (4);
        }
        // The listeners never change, so they are set only on a full refresh such as the
        // constructor's first pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.selectAllTextView.setOnClickListener(mCallback12);
            this.unselectAllTextView.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Both values were computed under the same 0x5 mask, so they are non-null when
            // auto-unboxed here.
            this.selectAllTextView.setVisibility(selectAllTextViewVisibility);
            this.unselectAllTextView.setVisibility(unselectAllTextViewVisibility);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // 1 is the select-all listener and 2 the unselect-all listener, as fixed in the
        // constructor.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                org.valnoria.ldstools.ux.actionableitem.selection.ActionableItemSelectionViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Skipped when no view model is set, so a click before setViewModel does
                    // nothing.
                    viewModel.selectAllClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                org.valnoria.ldstools.ux.actionableitem.selection.ActionableItemSelectionViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Same null guard as case 1, reading the view model current at click time.
                    viewModel.unselectAllClicked();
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
