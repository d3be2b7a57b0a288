/*
 * Binds additional info, preferred name and a thumbnail view model to a single
 * IndividualWithInfoView. Each setter records its own dirty bit and requests a rebind.
 * executeBindings copies and clears the bits, then pushes only the changed strings into the view.
 * The constructor's invalidateAll also attaches one click listener that forwards the view to the
 * view model.
 */
package org.valnoria.ldstools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IndividualWithInfoItem2BindingImpl extends IndividualWithInfoItem2Binding implements org.valnoria.ldstools.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id lookup is needed: the only view is the root, which mapBindings finds by its
        // binding tag.
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback66;

    public IndividualWithInfoItem2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root IndividualWithInfoView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private IndividualWithInfoItem2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (org.valnoria.ldstools.ui.widgets.IndividualWithInfoView) bindings[0]
            );
        this.individualView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback66 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, above the three variable bits 0x1, 0x2 and 0x4.
                mDirtyFlags = 0x8L;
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
        // 1, 20 and 31 are the binding ids of additionalInfo, preferredName and viewModel. Any
        // other id returns false.
        if (1 == variableId) {
            setAdditionalInfo((java.lang.String) variable);
        }
        else if (20 == variableId) {
            setPreferredName((java.lang.String) variable);
        }
        else if (31 == variableId) {
            setViewModel((org.valnoria.ldstools.ui.binding.IndividualThumbnailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdditionalInfo(@Nullable java.lang.String AdditionalInfo) {
        this.mAdditionalInfo = AdditionalInfo;
        synchronized(this) {
            // Bit 0x1 marks additionalInfo.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPreferredName(@Nullable java.lang.String PreferredName) {
        this.mPreferredName = PreferredName;
        synchronized(this) {
            // Bit 0x2 marks preferredName.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.valnoria.ldstools.ui.binding.IndividualThumbnailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks viewModel. executeBindings never tests it, because the view model is
            // only read at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter racing this pass sets bits
            // for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String additionalInfo = mAdditionalInfo;
        java.lang.String preferredName = mPreferredName;
        org.valnoria.ldstools.ui.binding.IndividualThumbnailViewModel viewModel = mViewModel;

        // The listener is fixed, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.individualView.setOnClickListener(mCallback66);
        }
        // 0x9 is 0x1 or 0x8. For example, after setAdditionalInfo alone the flags are 0x1, so this
        // runs and the name block below does not.
        if ((dirtyFlags & 0x9L) != 0) {

            this.individualView.setInfo(additionalInfo);
        }
        // 0xa is 0x2 or 0x8, meaning the preferred name changed or everything is being rebound.
        if ((dirtyFlags & 0xaL) != 0) {

            this.individualView.setName(preferredName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.valnoria.ldstools.ui.binding.IndividualThumbnailViewModel viewModel = mViewModel;



        // With no view model set, a click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Passes the bound view field rather than the callback argument. Both refer to the
            // root view, which is the one the listener is attached to.
            viewModel.individualClicked(this.individualView);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
