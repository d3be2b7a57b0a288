/*
 * Implements the ward percent row by tracking pending changes in a dirty-flag bitmask and copying
 * the ward detail's fraction, unit name and percent values into the views when a rebind runs.
 * setItem and invalidateAll set bits and request a rebind. executeBindings takes and clears the
 * mask under the lock, then, if either bit is set, reads the item once and pushes its values into
 * both text views and the percent bar. A null item yields null text and zero for both percent
 * values, so binding a null item empties the row.
 */
package org.valnoria.ldstools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemQuarterlyReportWardPercentExpansionBindingImpl extends ItemQuarterlyReportWardPercentExpansionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings finds all four views by their
        // binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemQuarterlyReportWardPercentExpansionBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of mapped views: the root ConstraintLayout at index 0 and the three
        // children at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemQuarterlyReportWardPercentExpansionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes must match mapBindings' order: 3 is the fraction text, 2 the bar and 1 the
        // unit name. Zero local fields are passed because nothing observable is watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (org.valnoria.ldstools.ui.widgets.PercentBarView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that located each view during mapping, now that the references are held
        // in fields.
        this.fractionTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.percentBarView.setTag(null);
        this.unitNameTextView.setTag(null);
        // Marks the root view with this binding so it can be found from the view later.
        setRootTag(root);
        // Forces a full first bind, so the views start out showing the null-item state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending item bit. That does no harm, because the 0x3
                // test in executeBindings treats 0x1 and 0x2 alike.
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
        // Id 16 is the only variable this layout accepts. Any other id returns false, so callers
        // can tell the variable is not used here.
        if (16 == variableId) {
            setItem((org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionListViewModel.ReportEntry.WardDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionListViewModel.ReportEntry.WardDetail Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps an already pending invalidate bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask under the lock means a setItem that arrives during
            // binding sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float percentFloat = 0f;
        org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionListViewModel.ReportEntry.WardDetail item = mItem;
        java.lang.String unitNameItem = null;
        int percentIntItem = 0;
        java.lang.String fractionItem = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // getPercent goes to the bar's setPercent and getPercentInt to its setValue. Both
                // stay 0 when the item is null.
                percentFloat = item.getPercent();
                unitNameItem = item.getUnitName();
                fractionItem = item.getFraction();
                percentIntItem = item.getPercentInt();
            }
        }
        // Example: after only setItem, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so all four
        // view updates run.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fractionTextView, fractionItem);
            this.percentBarView.setPercent(percentFloat);
            this.percentBarView.setValue(percentIntItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitNameTextView, unitNameItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
