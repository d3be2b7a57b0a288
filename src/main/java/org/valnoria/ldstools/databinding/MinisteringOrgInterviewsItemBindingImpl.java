/*
 * Binds one interview graph entry to a list row: a circular progress view, a fraction text and a
 * quarter label. The constructor maps the inflated views into slots, clears their tags and marks
 * everything dirty. setItem and invalidateAll raise bits in mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits and writes the entry's percent, fraction and
 * quarter onto the views. The total-interviews text, divider and guideline are only located, never
 * written.
 */
package org.valnoria.ldstools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;

public class MinisteringOrgInterviewsItemBindingImpl extends MinisteringOrgInterviewsItemBinding  {

    /**
     * Null: this layout has no included layouts for mapBindings to wire up.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry only an id are placed by mapBindings at these fixed slots, 4 through 6,
        // of a seven-slot array; the constructor casts the same slots back to their view types.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.totalInterviewsTextView, 4);
        sViewsWithIds.put(R.id.dividerLine, 5);
        sViewsWithIds.put(R.id.iconGuideline, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MinisteringOrgInterviewsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root layout, 1 to 3 are the views that receive data, and 4 to 6
        // are the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MinisteringOrgInterviewsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (org.valnoria.mobile.ui.widget.CircularProgressView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Resets the tags of the data-bound views, and of the root below, to null once the
        // bindings array has been built.
        this.circleProgressView.setTag(null);
        this.fractionTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.quarterTextView.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Marks everything dirty so the first binding pass writes default values even if setItem
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 means rebind everything, and the 0x3 mask in
                // executeBindings treats it the same as a changed item.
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
        // Only variable id 16 is accepted, the same id setItem reports through
        // notifyPropertyChanged. A value of another type throws ClassCastException at the cast,
        // and other ids return false so the caller learns the variable does not belong to this
        // layout.
        if (16 == variableId) {
            setItem((org.valnoria.ldstools.model.data.ministering.MinisteringOrgEntry.MinisteringWardInterviewGraphEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable org.valnoria.ldstools.model.data.ministering.MinisteringOrgEntry.MinisteringWardInterviewGraphEntry Item) {
        // mItem is written outside the lock; only the dirty bit is guarded.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        // Schedules executeBindings rather than running it now, so several setter calls can fold
        // into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes zero to super), so there is
        // never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setItem that arrives during this pass
            // sets its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemPercent = 0;
        java.lang.String itemGetFraction = null;
        org.valnoria.ldstools.model.data.ministering.MinisteringOrgEntry.MinisteringWardInterviewGraphEntry item = mItem;
        java.lang.String quarterTextViewResourcesGetStringQuarterXItemGetQuarter = null;
        int itemQuarter = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                    // A null item leaves percent 0, fraction null and quarter 0, so the progress
                    // shows empty, the fraction text is cleared and the quarter label is still
                    // formatted with 0.
                    if (item != null) {
                        // read item.percent
                        itemPercent = item.getPercent();
                        // read item.fraction
                        itemGetFraction = item.getFraction();
                        // read item.quarter
                        itemQuarter = item.getQuarter();
                    }


                    // read quarterTextView.getResources().getString(R.string.quarter_x, item.quarter)
                    quarterTextViewResourcesGetStringQuarterXItemGetQuarter = quarterTextView.getResources().getString(R.string.quarter_x, itemQuarter);
        }
        // Same mask as above, so views are written exactly when values were read. For quarter 2
        // the label is getString(R.string.quarter_x, 2).
        if ((dirtyFlags & 0x3L) != 0) {

            this.circleProgressView.setProgress(itemPercent);
            // The binding adapter's setText leaves the view alone when the new text matches what
            // it already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fractionTextView, itemGetFraction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quarterTextView, quarterTextViewResourcesGetStringQuarterXItemGetQuarter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
