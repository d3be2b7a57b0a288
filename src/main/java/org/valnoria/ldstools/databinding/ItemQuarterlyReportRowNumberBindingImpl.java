/*
 * Fills the numeric ward row. setItem marks a dirty bit and requests a rebind, and executeBindings
 * later copies the entry's name into the text view and its actual count into the counter. All
 * pending work is recorded in mDirtyFlags, which is read and written under synchronized(this) so
 * no bit set by a setter is lost while a pass reads and clears the flags.
 */
package org.valnoria.ldstools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;

public class ItemQuarterlyReportRowNumberBindingImpl extends ItemQuarterlyReportRowNumberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the guideline is found by id, and it goes to slot 3; mapBindings finds the other
        // views through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iconGuideline, 3);
    }



    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemQuarterlyReportRowNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 4-slot array: 0 is the root layout, 1 the counter, 2 the text view
        // and 3 the guideline, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemQuarterlyReportRowNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (org.valnoria.ldstools.ui.widgets.CircularCounterView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.circularCounterView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.quarterlyReportRowTextView.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the views show a defined state even before setItem is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed, because 0x2 alone is enough:
                // executeBindings reacts to either bit within 0x3.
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
        // Id 16 is the same id that setItem announces; any other id is refused by returning false.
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
        // Observers of property 16 learn of the new item here; the views change only on the
        // pending rebind.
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
            // The flags are copied and cleared under the lock, so a setItem that arrives during
            // the pass sets a fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionListViewModel.ReportEntry.WardEntry item = mItem;
        java.lang.String itemName = null;
        int itemActual = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the name stays null and the count stays 0, so the row shows
                // empty text and a zero count.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.actual
                    itemActual = item.getActual();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.circularCounterView.setCount(itemActual);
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
