/*
 * Implements the serving-missionary card binding. It locates the four clickable views and the root
 * card, attaches one click listener to each view, and routes each click to a view model method
 * along with the current missionary. Setting the item or the view model only stores the value and
 * raises a dirty bit. executeBindings installs listeners only on the full-invalidation bit 0x4, so
 * handlers pick up new values when the click happens. Dirty flags are read and written under a
 * lock on the binding.
 */
package org.valnoria.ldstools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.generated.callback.OnClickListener;
import org.valnoria.ldstools.model.db.missionary.missionary.Missionary;
import org.valnoria.ldstools.ui.widgets.IndividualWithInfoView;
import org.valnoria.ldstools.ux.missionary.serving.ServingMissionariesViewModel;

public class MissionaryServingListItemBindingImpl extends MissionaryServingListItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There is no id table, so all five views are found through their layout tags, which the
        // constructor clears afterwards.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final CardView mboundView0;
    // listeners
    private final View.OnClickListener mCallback87;
    /**
     * The number each listener is built with picks its case in _internalCallbackOnClick. For
     * example, mCallback87 uses 4 and reaches mapClicked.
     */
    private final View.OnClickListener mCallback85;
    private final View.OnClickListener mCallback86;
    private final View.OnClickListener mCallback84;

    public MissionaryServingListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indexes 0 to 4, one for each tagged view including the root card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 1 is the thumbnail-with-name view, 2 the email button, 3 the place button and 4 the map
     * button. The order passed to super must match the base constructor's parameters.
     */
    private MissionaryServingListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[4]
            , (IndividualWithInfoView) bindings[1]
            , (ImageButton) bindings[3]
            );
        this.emailImageButton.setTag(null);
        this.mapImageButton.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.missionaryThumbnailWithNameView.setTag(null);
        this.placeImageButton.setTag(null);
        // Links this binding to the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback87 = new OnClickListener(this, 4);
        mCallback85 = new OnClickListener(this, 2);
        mCallback86 = new OnClickListener(this, 3);
        mCallback84 = new OnClickListener(this, 1);
        // Queues a first pass that attaches the four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only 0x4, because that is the one bit executeBindings checks.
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
        // Unknown ids return false, so the caller knows the variable does not belong to this
        // layout.
        if (16 == variableId) {
            setItem((Missionary) variable);
        }
        else if (31 == variableId) {
            setViewModel((ServingMissionariesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Missionary Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item. No view shows item data, so the rebind just clears the bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ServingMissionariesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model, and notifyPropertyChanged informs observers before the
            // rebind is requested.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them together, so a bit set by a setter during binding
            // survives to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Missionary item = mItem;
        ServingMissionariesViewModel viewModel = mViewModel;
        // True only after invalidateAll. For example, a setItem alone leaves dirtyFlags at 0x1,
        // and nothing is rebound.
        if ((dirtyFlags & 0x4L) != 0) {
            this.emailImageButton.setOnClickListener(mCallback85);
            this.mapImageButton.setOnClickListener(mCallback87);
            this.missionaryThumbnailWithNameView.setOnClickListener(mCallback84);
            this.placeImageButton.setOnClickListener(mCallback86);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case reads mItem and mViewModel at click time and does nothing if the view model is
        // null. The item may still be passed on as null.
        switch(sourceId) {
            case 1: {
                // viewModel.missionaryClicked(item), only when viewModel is not null
                boolean viewModelJavaLangObjectNull = false;
                Missionary item = mItem;
                ServingMissionariesViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.missionaryClicked(item);
                }
                break;
            }
            case 2: {
                // viewModel.emailClicked(item), only when viewModel is not null
                boolean viewModelJavaLangObjectNull = false;
                Missionary item = mItem;
                ServingMissionariesViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.emailClicked(item);
                }
                break;
            }
            case 3: {
                // viewModel.addressClicked(item), only when viewModel is not null
                boolean viewModelJavaLangObjectNull = false;
                Missionary item = mItem;
                ServingMissionariesViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The place button, source id 3, maps to addressClicked.
                    viewModel.addressClicked(item);
                }
                break;
            }
            case 4: {
                // viewModel.mapClicked(item), only when viewModel is not null
                boolean viewModelJavaLangObjectNull = false;
                Missionary item = mItem;
                ServingMissionariesViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.mapClicked(item);
                }
                break;
            }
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
