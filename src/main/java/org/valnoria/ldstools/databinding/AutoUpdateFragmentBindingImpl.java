/*
 * Implements the auto_update_fragment binding, turning clicks on five views into calls on
 * AutoUpdateViewModel. The constructor maps the layout's views into an array by index, clears
 * their binding tags, creates one click callback per clickable view and marks the listeners dirty,
 * so a later executeBindings attaches the callbacks once. Each callback carries a source number,
 * and _internalCallbackOnClick reads the current view model at click time and dispatches on that
 * number. mDirtyFlags, guarded by synchronizing on this, is the state shared between the setters,
 * invalidateAll and executeBindings.
 */
package org.valnoria.ldstools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;

@SuppressWarnings("all")
public class AutoUpdateFragmentBindingImpl extends AutoUpdateFragmentBinding implements org.valnoria.ldstools.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array passed to the private constructor;
        // slots 0 to 5 are not listed here, they hold the six views whose tags the constructor
        // clears, which mapBindings locates by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.lastUpdateStatusTextView, 7);
        sViewsWithIds.put(R.id.lastSuccessfulUpdateStatusTextView, 8);
        sViewsWithIds.put(R.id.completeUpdateStatusTextView, 9);
        sViewsWithIds.put(R.id.additionalUnitDivider, 10);
        sViewsWithIds.put(R.id.autoUpdateImageView, 11);
        sViewsWithIds.put(R.id.autoUpdateTextView, 12);
        sViewsWithIds.put(R.id.autoUpdateDescriptionTextView, 13);
        sViewsWithIds.put(R.id.autoUpdateSwitch, 14);
        sViewsWithIds.put(R.id.wifiImageView, 15);
        sViewsWithIds.put(R.id.wifiTextView, 16);
        sViewsWithIds.put(R.id.wifiDescriptionTextView, 17);
        sViewsWithIds.put(R.id.wifiSwitch, 18);
        sViewsWithIds.put(R.id.congratsLayout, 19);
        sViewsWithIds.put(R.id.congratsImageView, 20);
        sViewsWithIds.put(R.id.congratsTextView, 21);
        sViewsWithIds.put(R.id.includeAdditionalTextView, 22);
        sViewsWithIds.put(R.id.includeAdditionalSwitch, 23);
        sViewsWithIds.put(R.id.additionalSearchUserImageView, 24);
        sViewsWithIds.put(R.id.additionalSearchImageView, 25);
        sViewsWithIds.put(R.id.additionalSearchSubtitleTextView, 26);
        sViewsWithIds.put(R.id.additionalSearchInstructionTextView, 27);
        sViewsWithIds.put(R.id.additionalSearchTextView, 28);
        sViewsWithIds.put(R.id.additionalInfoLayout, 29);
        sViewsWithIds.put(R.id.additionalInfoImageView, 30);
        sViewsWithIds.put(R.id.additionalInfoTextView, 31);
    }
    /**
     * Each mCallback field is a generated OnClickListener holding this and a source number from 1
     * to 5 that _internalCallbackOnClick switches on; the numeric suffix of the field name differs
     * from that number, so read the constructor for the pairing.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    // bit 0x1: view model changed, bit 0x2: click listeners need binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root and fills a 32-slot array, indices 0 to 31, with the views found
     * by tag or by the IDs in sViewsWithIds.
     */
    public AutoUpdateFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private AutoUpdateFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor: for example, bindings[30] becomes
        // additionalInfoImageView because sViewsWithIds puts R.id.additionalInfoImageView at 30;
        // the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[24]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[18]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the binding tags once the views are mapped; setRootTag then marks the root so
        // this binding can later be found from the view.
        this.additionalSearchLayout.setTag(null);
        this.autoUpdateLayout.setTag(null);
        this.includeAdditionalLayout.setTag(null);
        this.manuallyUpdateButton.setTag(null);
        this.scrollView.setTag(null);
        this.wifiLayout.setTag(null);
        setRootTag(root);
        // Source numbers: 5 for additionalSearchLayout, 3 for wifiLayout, 1 for
        // manuallyUpdateButton, 4 for includeAdditionalLayout and 2 for autoUpdateLayout, matching
        // the listeners attached in executeBindings.
        mCallback47 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 5);
        mCallback45 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 3);
        mCallback43 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 1);
        mCallback46 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 4);
        mCallback44 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 2);
        // Sets the listener bit and schedules the first executeBindings, which attaches all five
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is replaced by 0x2 alone;
                // executeBindings does no work for 0x1, so dropping it changes nothing bound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including 0x1 alone, even though executeBindings does
        // nothing for that bit.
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
        // 31 is the same variable ID that setViewModel passes to notifyPropertyChanged; any other
        // ID returns false so the caller knows this layout has no such variable, and the value is
        // cast without a check, so a wrong type throws ClassCastException.
        if (31 == variableId) {
            setViewModel((org.valnoria.ldstools.ux.autoupdate.AutoUpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable org.valnoria.ldstools.ux.autoupdate.AutoUpdateViewModel ViewModel) {
        // The field is written before the dirty bit is set; clicks read mViewModel directly, so
        // they use the new model immediately, before any rebind runs.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding, then requests a rebind that, given
        // executeBindings, changes nothing visible when only 0x1 is set.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no tracked field ever triggers a rebind, consistent with the local
        // field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter running during binding sets
        // fresh bits and schedules another pass instead of having its bits wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.valnoria.ldstools.ux.autoupdate.AutoUpdateViewModel viewModel = mViewModel;

        // Only the listener bit does work; a new view model needs no reattachment because each
        // callback looks the model up on every click.
        if ((dirtyFlags & 0x2L) != 0) {

            this.additionalSearchLayout.setOnClickListener(mCallback47);
            this.autoUpdateLayout.setOnClickListener(mCallback44);
            this.includeAdditionalLayout.setOnClickListener(mCallback46);
            this.manuallyUpdateButton.setOnClickListener(mCallback43);
            this.wifiLayout.setOnClickListener(mCallback45);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: a tap on wifiLayout reaches mCallback45, built with source 3, so case 3 calls
        // toggleWifiOnly; with no view model set, every case does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                org.valnoria.ldstools.ux.autoupdate.AutoUpdateViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 1 is manuallyUpdateButton.
                    viewModel.startManualSync();
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                org.valnoria.ldstools.ux.autoupdate.AutoUpdateViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 5 is additionalSearchLayout.
                    viewModel.additionalSearchClick();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                org.valnoria.ldstools.ux.autoupdate.AutoUpdateViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 3 is wifiLayout.
                    viewModel.toggleWifiOnly();
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                org.valnoria.ldstools.ux.autoupdate.AutoUpdateViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 4 is includeAdditionalLayout.
                    viewModel.toggleProxy();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                org.valnoria.ldstools.ux.autoupdate.AutoUpdateViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 2 is autoUpdateLayout.
                    viewModel.toggleAutoUpdate();
                }
                break;
            }
        }
    }
}
