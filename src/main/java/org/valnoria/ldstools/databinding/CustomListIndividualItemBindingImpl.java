/*
 * Implements the person-row binding by recording changed inputs in a bit mask and applying only
 * the affected updates when executeBindings runs. Setting the individual updates the shown name,
 * while the click listeners are attached once after a full invalidation and read the current view
 * model at event time, so swapping the view model needs no view update. Flags are read and cleared
 * under the object's lock, so a setter racing a bind pass marks work for the next pass.
 */
package org.valnoria.ldstools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.generated.callback.OnClickListener;
import org.valnoria.ldstools.generated.callback.OnLongClickListener;

public class CustomListIndividualItemBindingImpl extends CustomListIndividualItemBinding implements OnClickListener.Listener, OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback79;
    private final android.view.View.OnLongClickListener mCallback80;

    public CustomListIndividualItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot: with no ids mapped, slot 0 is the root, which is itself the
        // IndividualWithInfoView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CustomListIndividualItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (org.valnoria.ldstools.ui.widgets.IndividualWithInfoView) bindings[0]
            );
        this.individualView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new OnClickListener(this, 1);
        // Each wrapper forwards to this object's _internalCallback method with its source id, 1
        // for click and 2 for long click; neither handler branches on the id.
        mCallback80 = new OnLongClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x4 alone is the full-refresh flag, and since the
                // 0x5 mask includes it, both the name and the listeners are reapplied.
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
        // 12 and 31 are the same ids these setters pass to notifyPropertyChanged; any other id
        // returns false so the caller knows nothing was set.
        if (12 == variableId) {
            setIndividual((org.valnoria.ldstools.model.data.individual.DisplayIndividual) variable);
        }
        else if (31 == variableId) {
            setViewModel((org.valnoria.ldstools.ux.customlist.view.CustomListViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIndividual(@Nullable org.valnoria.ldstools.model.data.individual.DisplayIndividual Individual) {
        this.mIndividual = Individual;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.valnoria.ldstools.ux.customlist.view.CustomListViewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks 0x2, which no branch in executeBindings tests, because the view model is only
            // read inside the click handlers.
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
            // Snapshot and reset under the lock, so changes arriving mid-pass set fresh flags and
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.valnoria.ldstools.model.data.individual.DisplayIndividual individual = mIndividual;
        java.lang.String individualPreferredName = null;
        org.valnoria.ldstools.ux.customlist.view.CustomListViewViewModel viewModel = mViewModel;

        // Mask 0x5 means individual (0x1) or full refresh (0x4); a null individual leaves the name
        // null, so the view is cleared rather than keeping a stale name.
        if ((dirtyFlags & 0x5L) != 0) {



                if (individual != null) {
                    // read individual.preferredName
                    individualPreferredName = individual.getPreferredName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.individualView.setOnClickListener(mCallback79);
            this.individualView.setOnLongClickListener(mCallback80);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.individualView.setName(individualPreferredName);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        org.valnoria.ldstools.ux.customlist.view.CustomListViewViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Clicks before a view model is set do nothing; the view passed on is individualView, the
        // same view the listener was set on.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.individualClicked(individualView);
        }
    }
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // individual
        org.valnoria.ldstools.model.data.individual.DisplayIndividual individual = mIndividual;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.valnoria.ldstools.ux.customlist.view.CustomListViewViewModel viewModel = mViewModel;
        // viewModel.individualLongClicked(individual)
        boolean viewModelIndividualLongClickedIndividual = false;



        // Returns false without a view model, so the long click is not consumed; otherwise the
        // view model decides, given the current individual, which may be null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModelIndividualLongClickedIndividual = viewModel.individualLongClicked(individual);
        }
        return viewModelIndividualLongClickedIndividual;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): individual
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
