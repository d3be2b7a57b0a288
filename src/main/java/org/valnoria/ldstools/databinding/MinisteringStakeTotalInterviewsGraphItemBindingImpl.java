/*
 * Binds a stake interview graph entry to its row: progress from the entry's percent, its fraction
 * string and a formatted quarter label. The constructor fills a six-slot array from the
 * LinearLayout root, hands the views to the base class, clears their tags and invalidates. setItem
 * and invalidateAll then set dirty bits and request a rebind. executeBindings reads and clears
 * those bits and writes all three views when either bit is set. The total-interviews text and
 * divider are located but never written here.
 */
package org.valnoria.ldstools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;

public class MinisteringStakeTotalInterviewsGraphItemBindingImpl extends MinisteringStakeTotalInterviewsGraphItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two id-only views land at slots 4 and 5; slots 0 to 3 hold the root and the three
        // views that receive data.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.totalInterviewsTextView, 4);
        sViewsWithIds.put(R.id.dividerLine, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MinisteringStakeTotalInterviewsGraphItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MinisteringStakeTotalInterviewsGraphItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the quarter text, 2 the progress view and 3 the fraction text; each cast must
        // follow the slot number mapBindings used, not the parameter order.
        super(bindingComponent, root, 0
            , (org.valnoria.mobile.ui.widget.CircularProgressView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.circleProgressView.setTag(null);
        this.fractionTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.quarterTextView.setTag(null);
        setRootTag(root);
        // Starting fully dirty means the first pass sets progress 0 and a quarter label for 0
        // before any entry is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. It is assigned, not ORed, because the 0x3 mask
                // already does the item bit's work for it.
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
        // Accepts only id 16, the id setItem reports. Other ids return false, and a mistyped value
        // throws ClassCastException.
        if (16 == variableId) {
            setItem((org.valnoria.ldstools.model.data.ministering.MinisteringOrgEntry.MinisteringStakeInterviewsGraphEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable org.valnoria.ldstools.model.data.ministering.MinisteringOrgEntry.MinisteringStakeInterviewsGraphEntry Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed; it stays set until executeBindings copies and
            // clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets setItem calls made during this pass leave a fresh bit
            // for the following pass.
            mDirtyFlags = 0;
        }
        java.lang.String quarterTextViewResourcesGetStringQuarterXItemGetQuarter = null;
        int itemPercent = 0;
        java.lang.String itemGetFraction = null;
        org.valnoria.ldstools.model.data.ministering.MinisteringOrgEntry.MinisteringStakeInterviewsGraphEntry item = mItem;
        int itemQuarter = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                    // With a null item the values stay 0, null and 0: the progress is empty, the
                    // fraction is cleared and the quarter label is formatted with 0.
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
        // Example: an entry with percent 45 and quarter 3 gives setProgress(45), the entry's
        // fraction string, and getString(R.string.quarter_x, 3).
        if ((dirtyFlags & 0x3L) != 0) {

            this.circleProgressView.setProgress(itemPercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fractionTextView, itemGetFraction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quarterTextView, quarterTextViewResourcesGetStringQuarterXItemGetQuarter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
