/*
 * Concrete binding for the individual item layout, which routes clicks on its single
 * IndividualWithInfoView to the view model and shows the preferred name. Setters store a variable;
 * for the item, name and view model they also set a dirty bit, notify property observers and
 * request a rebind. executeBindings then takes and clears the bits under a lock and updates the
 * view only for the bits it found. The two listeners, built once in the constructor, call the
 * _internalCallback methods, which read the view model at click time.
 */
package org.valnoria.ldstools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class IndividualItemBindingImpl extends IndividualItemBinding implements org.valnoria.ldstools.generated.callback.OnClickListener.Listener, org.valnoria.ldstools.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback69;
    private final android.view.View.OnLongClickListener mCallback70;

    public IndividualItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private IndividualItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (org.valnoria.ldstools.ui.widgets.IndividualWithInfoView) bindings[0]
            );
        this.individualView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 1);
        mCallback70 = new org.valnoria.ldstools.generated.callback.OnLongClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidate bit, separate from the per-variable bits 0x1, 0x4
                // and 0x8, and it is the only bit that reattaches the listeners.
                mDirtyFlags = 0x20L;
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
        // Each id selects one typed setter; an unknown id leaves the binding unchanged and returns
        // false.
        if (16 == variableId) {
            setItem((org.valnoria.ldstools.model.data.individual.DisplayIndividual) variable);
        }
        else if (14 == variableId) {
            // Casting the Object to long unboxes it, so a null here throws NullPointerException,
            // unlike the object-typed variables.
            setIndividualLdsId((long) variable);
        }
        else if (20 == variableId) {
            setPreferredName((java.lang.String) variable);
        }
        else if (31 == variableId) {
            setViewModel((org.valnoria.ldstools.ui.binding.IndividualThumbnailViewModel) variable);
        }
        else if (13 == variableId) {
            setIndividualId((long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable org.valnoria.ldstools.model.data.individual.DisplayIndividual Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * This only stores the value: no dirty bit, notification or rebind follows, and
     * executeBindings does not read it.
     */
    public void setIndividualLdsId(long IndividualLdsId) {
        this.mIndividualLdsId = IndividualLdsId;
    }
    public void setPreferredName(@Nullable String PreferredName) {
        this.mPreferredName = PreferredName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.valnoria.ldstools.ui.binding.IndividualThumbnailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setIndividualId(long IndividualId) {
        this.mIndividualId = IndividualId;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setter called during the
            // pass sets fresh bits for the next rebind instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x20L) != 0) {
            this.individualView.setOnClickListener(mCallback69);
            this.individualView.setOnLongClickListener(mCallback70);
        }
        // 0x24 is 0x20 | 0x4, so the name is pushed after a full invalidate or a setPreferredName
        // call; for example, flags 0x4 alone give 0x4 & 0x24 = 0x4, which is nonzero.
        if ((dirtyFlags & 0x24L) != 0) {
            this.individualView.setName(mPreferredName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.valnoria.ldstools.ui.binding.IndividualThumbnailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The view model was read once into a local, so the null check and the call see the same
        // object; with no view model, the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.individualClicked(this.individualView);
        }
    }
    /**
     * This returns the view model's answer on whether to consume the long click; with no view
     * model it returns false, so the long click is not consumed.
     */
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // item
        org.valnoria.ldstools.model.data.individual.DisplayIndividual item = mItem;
        // viewModel
        org.valnoria.ldstools.ui.binding.IndividualThumbnailViewModel viewModel = mViewModel;
        // viewModel.individualLongClicked(item)
        boolean viewModelIndividualLongClickedItemBoolean = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModelIndividualLongClickedItemBoolean = viewModel.individualLongClicked(item);
            return viewModelIndividualLongClickedItemBoolean;
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 2 (0x4L): preferredName
        flag 3 (0x8L): viewModel
    flag mapping end*/
}
