/*
 * Shows an InterviewStats item as a percentage in a circular progress view and as fraction text.
 * setItem stores the item, marks bit 0x1 and schedules a rebind. executeBindings copies and clears
 * the flags; when the item bit or the full-invalidation bit 0x2 is set, it reads fraction and
 * percent and pushes them to the two views. The binding watches no observable fields and holds no
 * nested bindings.
 */
package org.valnoria.ldstools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MinisteringDistrictInterviewsItemBindingImpl extends MinisteringDistrictInterviewsItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; the two id-only views occupy slots 3 and 4 of the
        // five-slot array.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.valnoria.ldstools.R.id.totalInterviewsTextView, 3);
        sViewsWithIds.put(org.valnoria.ldstools.R.id.iconGuideline, 4);
    }
    /**
     * 0x1 marks a new item and 0x2 a full invalidation; starting at -1 keeps everything pending
     * until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MinisteringDistrictInterviewsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MinisteringDistrictInterviewsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are declared, so nothing is observed and onFieldChange has no case to
        // handle.
        super(bindingComponent, root, 0
            , (org.valnoria.mobile.ui.widget.CircularProgressView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.circleProgressView.setTag(null);
        this.fractionTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // 16 is the item variable id; any other id is rejected with false.
        if (16 == variableId) {
            setItem((org.valnoria.ldstools.ux.ministering.district.list.MinisteringDistrictInfo.InterviewStats) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable org.valnoria.ldstools.ux.ministering.district.list.MinisteringDistrictInfo.InterviewStats Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock keeps setItem calls made during this pass
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.valnoria.ldstools.ux.ministering.district.list.MinisteringDistrictInfo.InterviewStats item = mItem;
        java.lang.String itemFraction = null;
        int itemPercent = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null item leaves percent at 0 and fraction null, so the ring shows 0 and the
                // fraction text is cleared.
                if (item != null) {
                    // read item.fraction
                    itemFraction = item.getFraction();
                    // read item.percent
                    itemPercent = item.getPercent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.circleProgressView.setProgress(itemPercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fractionTextView, itemFraction);
        }
    }
}
