/*
 * Binds one assigned-individual row whose root view is an IndividualWithInfoView. The item
 * supplies the displayed name, and the view model receives clicks. Each setter stores its
 * variable, sets its bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock and pushes only the affected values onto the view. The click
 * listener is created once in the constructor and attached only when bit 0x4 is set, and the click
 * path reads mViewModel at click time, so a view model set after binding still gets the click.
 */
package org.valnoria.ldstools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MinisteringAssignedIndividualItemBindingImpl extends MinisteringAssignedIndividualItemBinding implements org.valnoria.ldstools.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback57;

    /**
     * mapBindings walks the root with a slot count of 1. With no included layouts and no extra
     * view ids, slot 0 holds the view the constructor casts to IndividualWithInfoView.
     */
    public MinisteringAssignedIndividualItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MinisteringAssignedIndividualItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (org.valnoria.ldstools.ui.widgets.IndividualWithInfoView) bindings[0]
            );
        // Clears the tag mapBindings used to find this view, then setRootTag ties this binding
        // object to the root view.
        this.individualView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback57 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x4 so the first executeBindings both attaches the listener and sets the name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any pending bits instead of OR-ing. That is enough
                // because 0x4 is inside the 0x5 mask, so the name is rebound too, and no binding
                // reads the viewModel bit 0x2.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones starting value, means a rebind is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 16 and 31 are the item and viewModel variables. Any other id returns false and
        // changes nothing. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        // 16: item, 31: viewModel
        if (16 == variableId) {
            setItem((org.valnoria.ldstools.model.data.ministering.DisplayMinisteringAssigned.DisplayMinisteringIndividual) variable);
        }
        else if (31 == variableId) {
            setViewModel((org.valnoria.ldstools.ux.ministering.district.list.MinisteringDistrictListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable org.valnoria.ldstools.model.data.ministering.DisplayMinisteringAssigned.DisplayMinisteringIndividual Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item so the next executeBindings refreshes the name.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.valnoria.ldstools.ux.ministering.district.list.MinisteringDistrictListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is set, but no binding tests it, so a new view model changes no view; clicks
            // read mViewModel directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so false means a field change
        // never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags together under the lock means a setter running during this
        // pass sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemDisplayName = null;
        org.valnoria.ldstools.model.data.ministering.DisplayMinisteringAssigned.DisplayMinisteringIndividual item = mItem;
        org.valnoria.ldstools.ux.ministering.district.list.MinisteringDistrictListViewModel viewModel = mViewModel;

        // Mask 0x5 covers item (0x1) and full invalidation (0x4). A null item leaves the name
        // null, and that null is what setName receives.
        if ((dirtyFlags & 0x5L) != 0) {





                if (item != null) {
                    // read item.getDisplayName()
                    androidxDatabindingViewDataBindingSafeUnboxItemDisplayName = item.getDisplayName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.individualView.setOnClickListener(mCallback57);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: setItem alone leaves flags at 0x1, so 0x1 & 0x5 is nonzero and the name is
            // set, while the listener block needs 0x4 and is skipped.
            this.individualView.setName(androidxDatabindingViewDataBindingSafeUnboxItemDisplayName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        org.valnoria.ldstools.ux.ministering.district.list.MinisteringDistrictListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click before any view model is set does nothing. individualView is passed rather than
        // callbackArg_0, but both are the same view, since the listener is set only on it.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.individualClicked(individualView);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
