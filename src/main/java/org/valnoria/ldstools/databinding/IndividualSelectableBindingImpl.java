/*
 * Binds one selectable row to a SelectableActionableItem and an ActionableItemSelectionViewModel.
 * Each setter stores its value, sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears those bits under the object lock and pushes the item's selected and
 * selectable state into view visibilities and a foreground tint. The constructor calls
 * invalidateAll, so the first pass attaches the row's click listener. A click forwards the current
 * item to the view model.
 */
package org.valnoria.ldstools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.valnoria.ldstools.R;

public class IndividualSelectableBindingImpl extends IndividualSelectableBinding implements org.valnoria.ldstools.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two views with ids go in this map, at slots 4 and 5. Slots 0 to 3 are filled by
        // mapBindings from the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.additionalInfo, 5);
    }
    // views
    @NonNull
    private final android.view.View mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public IndividualSelectableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array, which holds one slot for each of the six views
        // cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IndividualSelectableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is fixed by the superclass constructor: slot 5 is the additional info
        // text, 3 the checkbox, 2 the thumbnail, 4 the name and 0 the root row.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clearing the tags that mapBindings used to find these views leaves the views with no
        // stray tag once they are bound.
        this.checkbox.setTag(null);
        this.individualThumbnailImageView.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.row.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full rebind. Only this bit makes executeBindings attach the
                // click listener, and together with 0x1 it also refreshes the item-driven views.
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
        // 16 and 31 are the binding ids for item and viewModel. Any other id leaves the binding
        // unchanged and returns false.
        if (16 == variableId) {
            setItem((org.valnoria.ldstools.ux.actionableitem.selection.ActionableItemSelectionViewModel.DisplayItem.SelectableActionableItem) variable);
        }
        else if (31 == variableId) {
            setViewModel((org.valnoria.ldstools.ux.actionableitem.selection.ActionableItemSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable org.valnoria.ldstools.ux.actionableitem.selection.ActionableItemSelectionViewModel.DisplayItem.SelectableActionableItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed, so the next executeBindings refreshes
            // visibilities and foreground.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.valnoria.ldstools.ux.actionableitem.selection.ActionableItemSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is not tested in executeBindings, because the view model is only read when a
            // click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step, so a setter that runs during
            // binding sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.valnoria.ldstools.ux.actionableitem.selection.ActionableItemSelectionViewModel.DisplayItem.SelectableActionableItem item = mItem;
        int itemSelectableColorThemeLightDisabledForeground = 0;
        org.valnoria.ldstools.ux.actionableitem.selection.ActionableItemSelectionViewModel viewModel = mViewModel;
        boolean itemSelectable = false;
        int itemSelectedViewVISIBLEViewINVISIBLE = 0;
        boolean itemSelected = false;
        int itemSelectedViewINVISIBLEViewVISIBLE = 0;
        int itemSelectedViewVISIBLEViewGONE = 0;

        // Mask 0x5 covers an item change (0x1) or a full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {


                // A null item leaves both flags false. The row then gets the disabled tint, the
                // checkbox is INVISIBLE, the thumbnail is VISIBLE and mboundView1 is GONE.
                if (item != null) {
                    // read item.selectable
                    itemSelectable = item.getSelectable();
                    // read item.selected
                    itemSelected = item.getSelected();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemSelectable) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemSelected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }


                // read itemSelectable ? 0 : @color/theme_light_disabled_foreground
                itemSelectableColorThemeLightDisabledForeground = itemSelectable ? 0 : getColorFromResource(row, R.color.theme_light_disabled_foreground);
                // read itemSelected ? View.VISIBLE : View.INVISIBLE
                itemSelectedViewVISIBLEViewINVISIBLE = itemSelected ? View.VISIBLE : View.INVISIBLE;
                // read itemSelected ? View.INVISIBLE : View.VISIBLE
                itemSelectedViewINVISIBLEViewVISIBLE = itemSelected ? View.INVISIBLE : View.VISIBLE;
                // read itemSelected ? View.VISIBLE : View.GONE
                itemSelectedViewVISIBLEViewGONE = itemSelected ? View.VISIBLE : View.GONE;
        }

        // Example: selected true and selectable true gives a VISIBLE checkbox, an INVISIBLE
        // thumbnail, a VISIBLE mboundView1 and colour 0, which is a transparent foreground.
        if ((dirtyFlags & 0x5L) != 0) {

            this.checkbox.setVisibility(itemSelectedViewVISIBLEViewINVISIBLE);
            this.individualThumbnailImageView.setVisibility(itemSelectedViewINVISIBLEViewVISIBLE);
            this.mboundView1.setVisibility(itemSelectedViewVISIBLEViewGONE);
            // View.setForeground exists only from API 23, so older devices skip the disabled tint.
            if (getBuildSdkInt() >= 23) {
                this.row.setForeground(androidx.databinding.adapters.Converters.convertColorToDrawable(itemSelectableColorThemeLightDisabledForeground));
            }
        }
        // The listener object never changes, so it is attached only on a full rebind and not on
        // every item change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.row.setOnClickListener(mCallback15);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.valnoria.ldstools.ux.actionableitem.selection.ActionableItemSelectionViewModel viewModel = mViewModel;
        // item
        org.valnoria.ldstools.ux.actionableitem.selection.ActionableItemSelectionViewModel.DisplayItem.SelectableActionableItem item = mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click before a view model is set does nothing. The item is passed as it is, even when
        // it is null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.itemClicked(item);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is an observable field (the local field count is 0), so no field change
        // ever triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
