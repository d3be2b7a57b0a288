/*
 * Shows one WardDetail in the ward expansion row by writing its percent and actual count into a
 * PercentBarView and its unit name into a TextView. setItem stores the item, sets bit 0x1 and
 * requests a rebind, and invalidateAll sets bit 0x2. executeBindings clears both bits under the
 * lock and refreshes all three values when either bit is set. No click listener or observable
 * field is involved.
 */
package org.valnoria.ldstools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemQuarterlyReportWardNumberExpansionBindingImpl extends ItemQuarterlyReportWardNumberExpansionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every bound view carries a tag, so no view needs finding by id and sViewsWithIds stays
        // null.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemQuarterlyReportWardNumberExpansionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are used: the root at 0, the unit name at 1 and the percent bar at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemQuarterlyReportWardNumberExpansionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (org.valnoria.ldstools.ui.widgets.PercentBarView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.percentBarView.setTag(null);
        this.unitNameTextView.setTag(null);
        setRootTag(root);
        // The all-ones starting flags become 0x2, so the first pass still writes the views, using
        // defaults if no item has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 16 maps to the item here, and every other id returns false.
        if (16 == variableId) {
            setItem((org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionListViewModel.ReportEntry.WardDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionListViewModel.ReportEntry.WardDetail Item) {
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
            // Zeroing the shared flags under the lock, then using the copy, keeps a setItem made
            // during this pass pending for the next one.
            mDirtyFlags = 0;
        }
        int itemActual = 0;
        float itemPercent = 0f;
        java.lang.String itemUnitName = null;
        org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionListViewModel.ReportEntry.WardDetail item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item the views get actual 0, percent 0f and a null name instead of
            // keeping the previous item's values.
            if (item != null) {
                // read item.actual
                itemActual = item.getActual();
                // read item.percent
                itemPercent = item.getPercent();
                // read item.unitName
                itemUnitName = item.getUnitName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The percent is passed as a float and the count as an int, and both setters run on
            // every refresh, percent first.
            this.percentBarView.setPercent(itemPercent);
            this.percentBarView.setValue(itemActual);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitNameTextView, itemUnitName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
