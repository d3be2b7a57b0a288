/*
 * Implements the graph-item binding. It shows an entry's percent in the circular progress view and
 * its fraction and unit name in the two text views. A tap on the root ConstraintLayout goes to the
 * view model's unitClicked with the current item. Setters record a bit in mDirtyFlags (0x1 for the
 * item, 0x2 for the view model) and request a rebind, and invalidateAll sets 0x4. executeBindings
 * takes and clears the flags under the lock. It redraws the texts and progress when the item bit
 * or the full-rebind bit is set, and attaches the click listener only on a full rebind.
 */
package org.valnoria.ldstools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.valnoria.ldstools.R;

public class MinisteringWardTotalInterviewsGraphItemBindingImpl extends MinisteringWardTotalInterviewsGraphItemBinding implements org.valnoria.ldstools.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The guideline has an id but no expressions, so it is mapped here into slot 4, after
        // slots 0 to 3 for the views that carry bindings.
        sViewsWithIds.put(R.id.iconGuideline, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mClickCallback;

    public MinisteringWardTotalInterviewsGraphItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the progress view at 1, the ward name at 2, the fraction at 3
        // and the guideline at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MinisteringWardTotalInterviewsGraphItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (org.valnoria.mobile.ui.widget.CircularProgressView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag that each bound view carried for mapping; the root's own tag is then set
        // by setRootTag.
        this.circleProgressView.setTag(null);
        this.fractionTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.wardNameTextView.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit remains, and any pending item or view-model bits are
                // dropped. Nothing is lost, because 0x4 alone drives every update in
                // executeBindings: 0x4 & 0x5 is nonzero and the 0x4 check passes.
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
        // Accepts id 16 for the item and id 31 for the view model, the same ids the setters pass
        // to notifyPropertyChanged; any other id returns false.
        if (16 == variableId) {
            setItem((org.valnoria.ldstools.model.data.ministering.MinisteringOrgEntry.MinisteringWardInterviewGraphEntry) variable);
        }
        else if (31 == variableId) {
            setViewModel((org.valnoria.ldstools.ux.ministering.organization.MinisteringOrganizationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable org.valnoria.ldstools.model.data.ministering.MinisteringOrgEntry.MinisteringWardInterviewGraphEntry Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        // The rebind is requested even when Item is the same object as before, so the views are
        // refreshed again.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.valnoria.ldstools.ux.ministering.organization.MinisteringOrganizationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A view-model change alone touches no view in executeBindings, since 0x2 & 0x5 and
            // 0x2 & 0x4 are both 0; the click handler reads mViewModel when the tap happens.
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
        // Copying and clearing under the lock means a setter running during this pass sets fresh
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int percent = 0;
        java.lang.String fraction = null;
        org.valnoria.ldstools.model.data.ministering.MinisteringOrgEntry.MinisteringWardInterviewGraphEntry item = mItem;
        java.lang.String unitName = null;
        org.valnoria.ldstools.ux.ministering.organization.MinisteringOrganizationViewModel viewModel = mViewModel;

        // The mask 0x5 covers the item bit and the full-rebind bit. For example, after setItem
        // only, dirtyFlags is 0x1 and 0x1 & 0x5 is 1, so the entry is read. With a null item the
        // defaults remain: progress 0 and null texts.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.percent
                    percent = item.getPercent();
                    // read item.unitName
                    unitName = item.getUnitName();
                    // read item.fraction
                    fraction = item.getFraction();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.circleProgressView.setProgress(percent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fractionTextView, fraction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wardNameTextView, unitName);
        }
        // The listener is attached only on a full rebind, which the constructor's invalidateAll
        // triggers at least once.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mClickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        org.valnoria.ldstools.model.data.ministering.MinisteringOrgEntry.MinisteringWardInterviewGraphEntry item = mItem;
        // viewModel
        org.valnoria.ldstools.ux.ministering.organization.MinisteringOrganizationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Only a missing view model stops the call; the item is passed even when it is null.
        if (viewModelJavaLangObjectNull) {




            viewModel.unitClicked(item);
        }
    }
    /**
     * The all-ones initial value is overwritten by invalidateAll in the constructor, which runs
     * after this initializer.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
