/*
 * Binds a single IndividualWithInfoView root to a MinisteringDistrictListViewModel, so that a tap
 * on the view calls the view model's individualClicked with that view. Setting the view model
 * stores it and marks bit 0x1 dirty. The click listener is attached only when a full rebind (bit
 * 0x2, set by invalidateAll) runs in executeBindings. Clicks go through OnClickListener with
 * source id 1 back to _internalCallbackOnClick, which reads mViewModel at click time, so a view
 * model set after the listener is attached is still used.
 */
package org.valnoria.ldstools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MinisteringSupervisorBindingImpl extends MinisteringSupervisorBinding implements org.valnoria.ldstools.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    private final android.view.View.OnClickListener mClickCallback;


    public MinisteringSupervisorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects one view, the root at index 0, with no includes and no extra
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MinisteringSupervisorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (org.valnoria.ldstools.ui.widgets.IndividualWithInfoView) bindings[0]
            );
        // Resets the root view's tag after mapping; setRootTag then records this binding on the
        // root.
        this.individualView.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit so that the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending view-model bit (0x1) is dropped; nothing
                // is lost, because executeBindings does nothing for that bit alone.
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
        // 31 is the id that setViewModel passes to notifyPropertyChanged, so only that id is
        // accepted; any other id returns false and leaves the binding unchanged.
        if (31 == variableId) {
            setViewModel((org.valnoria.ldstools.ux.ministering.district.list.MinisteringDistrictListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.valnoria.ldstools.ux.ministering.district.list.MinisteringDistrictListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        org.valnoria.ldstools.ux.ministering.district.list.MinisteringDistrictListViewModel viewModel = mViewModel;
        // Only a full rebind attaches the listener; a view-model change alone (dirtyFlags 0x1, and
        // 0x1 & 0x2 is 0) leaves the view untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.individualView.setOnClickListener(mClickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.valnoria.ldstools.ux.ministering.district.list.MinisteringDistrictListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, taps are ignored.
        if (viewModelJavaLangObjectNull) {




            viewModel.individualClicked(individualView);
        }
    }
    /**
     * The initial value has all bits set; field initializers run before the constructor body, so
     * invalidateAll there replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
