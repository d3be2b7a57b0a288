/*
 * Keeps the section item row in sync with its two variables. Setting the item or the view model
 * records a dirty bit and requests a rebind. executeBindings later copies the item's name into the
 * report text and attaches one click listener to the row root. The bits in mDirtyFlags, guarded by
 * this object's lock, let a pass touch only views whose inputs changed. Clicks come back through
 * _internalCallbackOnClick, which reads the item and view model current at click time and passes
 * the item to the view model's sectionClicked.
 */
package org.valnoria.ldstools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActionInterviewSectionItemBindingImpl extends ActionInterviewSectionItemBinding implements org.valnoria.ldstools.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so mapBindings fills the bindings array from
        // tagged views alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Created once in the constructor with source id 1 and put on the root by the first binding
     * pass; it calls back into this object.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback88;

    public ActionInterviewSectionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 2 tagged views: index 0 is the root frame, index 1 the
        // report text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActionInterviewSectionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags used to locate these views are cleared once the views are held in fields.
        this.mboundView0.setTag(null);
        this.reportTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback88 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass. This replaces the all-ones starting value of mDirtyFlags
        // with just the 0x4 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone refreshes every view, because both masks tested in executeBindings
                // include it.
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
        // 16 and 31 are the ids for item and viewModel. Any other id returns false, so the caller
        // can see the variable is not used by this layout.
        if (16 == variableId) {
            setItem((org.valnoria.ldstools.model.db.member.actioninterviewsection.ActionInterviewSection) variable);
        }
        else if (31 == variableId) {
            setViewModel((org.valnoria.ldstools.ux.actioninterview.section.ActionInterviewSectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable org.valnoria.ldstools.model.db.member.actioninterviewsection.ActionInterviewSection Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 makes the next pass re-read item.getName() and reset the text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.valnoria.ldstools.ux.actioninterview.section.ActionInterviewSectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is set, but executeBindings updates no view from the view model, which is
            // read only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change ever triggers a
        // rebind.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during this pass marks bits
            // for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        org.valnoria.ldstools.model.db.member.actioninterviewsection.ActionInterviewSection item = mItem;
        org.valnoria.ldstools.ux.actioninterview.section.ActionInterviewSectionViewModel viewModel = mViewModel;

        // 0x5 means item changed (0x1) or full refresh (0x4). For example, after setItem alone
        // dirtyFlags is 0x1, so only the text is updated.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener never changes, so it is attached only on a full refresh such as the
            // constructor's first pass.
            this.mboundView0.setOnClickListener(mCallback88);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reportTextView, itemName);
        }
    }
    /**
     * The only listener here is created with source id 1, so sourceId is not checked.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        org.valnoria.ldstools.model.db.member.actioninterviewsection.ActionInterviewSection item = mItem;
        org.valnoria.ldstools.ux.actioninterview.section.ActionInterviewSectionViewModel viewModel = mViewModel;



        // Without a view model the click is dropped; the item is passed as is, even when null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.sectionClicked(item);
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
