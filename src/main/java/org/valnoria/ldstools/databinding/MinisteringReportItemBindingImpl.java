/*
 * Implements the report row binding: it shows the report's name as a string resource and sends
 * taps on the row to the view model. Three dirty bits drive updates: 0x1 when the item changes,
 * 0x2 when the view model changes and 0x4 for a full invalidate. executeBindings writes the text
 * only for 0x1 or 0x4 and installs the click listener only for 0x4. The click handler reads the
 * item and view model held at click time, not at bind time.
 */
package org.valnoria.ldstools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.generated.callback.OnClickListener;
import org.valnoria.ldstools.model.data.ministering.MinisteringOrgEntry;

public class MinisteringReportItemBindingImpl extends MinisteringReportItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null: no views are mapped by id alone, and both slots of the two-slot array hold
        // data-bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback48;

    public MinisteringReportItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MinisteringReportItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reportTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback48 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 1);
        // Sets only the full-invalidate bit, which is the sole path that attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 16 and 31 match the ids the item and view model setters report. Anything else
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
        if (16 == variableId) {
            setItem((org.valnoria.ldstools.model.data.ministering.MinisteringOrgEntry.MinisteringReportEntry) variable);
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
    public void setItem(@Nullable MinisteringOrgEntry.MinisteringReportEntry Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.valnoria.ldstools.ux.ministering.organization.MinisteringOrganizationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in neither mask used by executeBindings, so changing only the view model
            // runs a pass that updates no view; the new model is used at the next click.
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
        org.valnoria.ldstools.model.data.ministering.MinisteringOrgEntry.MinisteringReportEntry item = mItem;
        int itemReportName = 0;
        org.valnoria.ldstools.ux.ministering.organization.MinisteringOrganizationViewModel viewModel = mViewModel;
        int itemReportName1 = 0;

        // 0x5 is item (0x1) or full invalidate (0x4); a null item leaves the name at 0.
        if ((dirtyFlags & 0x5L) != 0) {



                    if (item != null) {
                        // read item.reportName
                        itemReportName1 = item.getReportName();
                    }


                    // read item.reportName
                    itemReportName = itemReportName1;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full invalidate, since the listener object never changes and item
            // changes do not need to attach it again.
            this.mboundView0.setOnClickListener(mCallback48);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The int goes to TextView.setText(int), which reads it as a string resource id, not
            // as digits to display.
            this.reportTextView.setText(itemReportName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        org.valnoria.ldstools.model.data.ministering.MinisteringOrgEntry.MinisteringReportEntry item = mItem;
        // viewModel
        org.valnoria.ldstools.ux.ministering.organization.MinisteringOrganizationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The source id is ignored because only one callback exists. Without a view model the tap
        // does nothing; with one, the item is passed through even when it is null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.reportClicked(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
