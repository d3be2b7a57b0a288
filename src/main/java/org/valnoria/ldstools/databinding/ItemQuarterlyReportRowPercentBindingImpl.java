/*
 * Fills the percentage ward row from a WardEntry. setItem marks bit 0x1 and requests a rebind.
 * executeBindings then reads percent, name and fraction, unboxes the percent, and pushes the three
 * values into the progress circle and both text views. The bits in mDirtyFlags, read and cleared
 * under synchronized(this), decide whether a pass does any work.
 */
package org.valnoria.ldstools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;

public class ItemQuarterlyReportRowPercentBindingImpl extends ItemQuarterlyReportRowPercentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The guideline is the only view looked up by id, and it lands in slot 4.
        sViewsWithIds.put(R.id.iconGuideline, 4);
    }



    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemQuarterlyReportRowPercentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: 0 root, 1 progress circle, 2 row label, 3 fraction text, 4
        // guideline. The label sits at 2 and the fraction at 3, as the private constructor's casts
        // show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemQuarterlyReportRowPercentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (org.valnoria.mobile.ui.widget.CircularProgressView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.circleProgressView.setTag(null);
        this.fractionTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.quarterlyReportRowTextView.setTag(null);
        setRootTag(root);
        // Schedules an initial bind so the row is consistent before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidate bit; it falls inside the 0x3 mask, so every view
                // is rewritten.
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
        // Only id 16 is accepted; returning false tells the caller this layout has no such
        // variable.
        if (16 == variableId) {
            setItem((org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionListViewModel.ReportEntry.WardEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionListViewModel.ReportEntry.WardEntry Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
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
            // Clearing the flags under the lock means a later setItem starts a new dirty cycle
            // rather than being absorbed by this pass.
            mDirtyFlags = 0;
        }
        org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionListViewModel.ReportEntry.WardEntry item = mItem;
        java.lang.Integer itemPercent = null;
        // A primitive copy of the percent, which is what setProgress receives.
        int itemPercent1 = 0;
        java.lang.String itemName = null;
        java.lang.String itemFraction = null;

        // Example: an entry whose percent is null still binds, because safeUnbox turns a null
        // Integer into 0 and the circle shows 0 progress.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves percent, name and fraction all null, so both texts are empty
                // and the progress is 0.
                if (item != null) {
                    // read item.percent
                    itemPercent = item.getPercent();
                    // read item.name
                    itemName = item.getName();
                    // read item.fraction
                    itemFraction = item.getFraction();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(item.percent)
                itemPercent1 = androidx.databinding.ViewDataBinding.safeUnbox(itemPercent);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Progress, fraction text and label are written together whenever either dirty bit is
            // set.
            this.circleProgressView.setProgress(itemPercent1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fractionTextView, itemFraction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quarterlyReportRowTextView, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
