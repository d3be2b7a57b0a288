/*
 * Binds a section list item. The section's name fills the text view, and a click on the root frame
 * calls reportClicked on the view model with the current section. setItem and setViewModel each
 * set their own bit in mDirtyFlags and request a rebind. The click handler reads mItem and
 * mViewModel when the click happens, so it uses the latest values rather than those from the last
 * bind.
 */
package org.valnoria.ldstools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.model.db.member.quarterlyreportsection.QuarterlyReportSection;

public class ItemQuarterlyReportSectionBindingImpl extends ItemQuarterlyReportSectionBinding implements org.valnoria.ldstools.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }



    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback25;

    public ItemQuarterlyReportSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has two slots: 0 is the root frame and 1 is the section text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemQuarterlyReportSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.quarterlyReportSectionTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 1);
        // The callback is created before invalidateAll so the first bind can attach it. Its source
        // id 1 is passed back to _internalCallbackOnClick, which does not check it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full invalidation and is the only bit that makes executeBindings
                // attach the click listener.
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
        // Id 16 routes to setItem and id 31 to setViewModel, the same ids each setter announces.
        if (16 == variableId) {
            setItem((QuarterlyReportSection) variable);
        }
        else if (31 == variableId) {
            setViewModel((org.valnoria.ldstools.ux.quarterlyreport.list.QuarterlyReportListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable QuarterlyReportSection Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.valnoria.ldstools.ux.quarterlyreport.list.QuarterlyReportListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls outside both masks in executeBindings (0x5 and 0x4), so the pass
            // rewrites no view; the new model is used at the next click.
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
        QuarterlyReportSection item = mItem;
        org.valnoria.ldstools.ux.quarterlyreport.list.QuarterlyReportListViewModel viewModel = mViewModel;
        java.lang.String itemName = null;

        // Mask 0x5 matches an item change (0x1) or a full invalidation (0x4); a null item leaves
        // the text null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener depends on neither item nor view model, because both are read when the
            // click happens.
            this.mboundView0.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quarterlyReportSectionTextView, itemName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        // item
        QuarterlyReportSection item = mItem;
        // viewModel
        org.valnoria.ldstools.ux.quarterlyreport.list.QuarterlyReportListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A null view model drops the click, while a null item is still passed to reportClicked.
        if (viewModelJavaLangObjectNull) {



            viewModel.reportClicked(item);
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
