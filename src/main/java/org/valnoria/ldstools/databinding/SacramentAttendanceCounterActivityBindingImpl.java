/*
 * Keeps the sacrament counter screen in step with its view model. The counter text shows the view
 * model's count, the save button shows either plain save text or a save-with-total text, and five
 * listeners forward taps and a long press to view model methods. Changes arrive as bits in
 * mDirtyFlags, set by setViewModel, by the two observed ObservableInt fields, or by invalidateAll.
 * executeBindings takes and clears those bits under the lock and refreshes only the views whose
 * masks they hit. Listeners read mViewModel at click time, so they never need rebinding after the
 * model changes.
 */
package org.valnoria.ldstools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.valnoria.ldstools.R;

public class SacramentAttendanceCounterActivityBindingImpl extends SacramentAttendanceCounterActivityBinding implements org.valnoria.ldstools.generated.callback.OnClickListener.Listener, org.valnoria.ldstools.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions get slots 5 through 8 of the bindings
        // array; slots 0 through 4 are the bound views the constructor untags below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.midLine, 6);
        sViewsWithIds.put(R.id.sectionRecyclerView, 7);
        sViewsWithIds.put(R.id.instructionsTextView, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SacramentAttendanceCounterActivityBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the bindings array size, one slot per view from index 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SacramentAttendanceCounterActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed fields: slot 0 is viewModel.count and slot 1 is
        // viewModel.total, the same indexes used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (org.valnoria.mobile.ui.recyclerview.AutoFitRecyclerView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.counterTextView.setTag(null);
        this.decrementFab.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saveButton.setTag(null);
        this.sectionButton.setTag(null);
        // Each listener below carries the source id the callback methods switch on: 1 section
        // button, 2 save button, 3 counter tap, 4 counter long press, 5 decrement button.
        setRootTag(root);
        // listeners
        mCallback56 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 5);
        mCallback54 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 3);
        mCallback55 = new org.valnoria.ldstools.generated.callback.OnLongClickListener(this, 4);
        mCallback52 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 1);
        mCallback53 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 2);
        // Leaves only flag 0x8 pending; since 0xd and 0xe both contain it, the first
        // executeBindings reads count and total as well as attaching the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; this loses nothing, because 0x8 already falls inside
                // every mask executeBindings tests.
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
        // 31 is the id setViewModel passes to notifyPropertyChanged; any other id leaves the
        // binding unchanged and returns false.
        if (31 == variableId) {
            setViewModel((org.valnoria.ldstools.ux.sacrament.counter.SacramentAttendanceCounterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable org.valnoria.ldstools.ux.sacrament.counter.SacramentAttendanceCounterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new view model makes the next pass read and
            // re-register both its count and its total.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCount((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelTotal((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCount(androidx.databinding.ObservableInt ViewModelCount, int fieldId) {
        // Only fieldId 0, the whole-value change of the ObservableInt, marks count dirty;
        // returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotal(androidx.databinding.ObservableInt ViewModelTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step, so a change that lands while views are
        // updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCountGet = 0;
        java.lang.String saveButtonAndTotalValueZeroViewCoor2 = null;
        boolean totalValueZero = false;
        int viewModelTotalGet = 0;
        androidx.databinding.ObservableInt viewModelCount = null;
        androidx.databinding.ObservableInt viewModelTotal = null;
        java.lang.String saveCountButton = null;
        org.valnoria.ldstools.ux.sacrament.counter.SacramentAttendanceCounterViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.count
                        viewModelCount = viewModel.getCount();
                    }
                    // Runs even when viewModel or its count is null; updateRegistration with null
                    // drops the observer on slot 0, so an old count stops triggering rebinds.
                    updateRegistration(0, viewModelCount);


                    // With no view model or no count, viewModelCountGet stays 0 and the counter is
                    // bound with 0.
                    if (viewModelCount != null) {
                        // read viewModel.count.get()
                        viewModelCountGet = viewModelCount.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.total
                        viewModelTotal = viewModel.getTotal();
                    }
                    updateRegistration(1, viewModelTotal);


                    if (viewModelTotal != null) {
                        // read viewModel.total.get()
                        viewModelTotalGet = viewModelTotal.get();
                    }


                    // read viewModel.total.get() == 0
                    totalValueZero = (viewModelTotalGet) == (0);
                // Picks one local flag to record which text is needed: a total of 0 sets 0x20,
                // anything else sets 0x10. These bits exist only in the local copy, and 0x10 alone
                // gates the formatting step below.
                if((dirtyFlags & 0xeL) != 0) {
                    if(totalValueZero) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {

            // For a total of 12 this formats save_count with the argument 12; the step is skipped
            // when the total is 0.
            saveCountButton = saveButton.getResources().getString(R.string.save_count, viewModelTotalGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null view model or null total also leaves viewModelTotalGet at 0, so the button
            // then shows the plain save string.
            if (totalValueZero) {
                saveButtonAndTotalValueZeroViewCoor2 = saveButton.getResources().getString(R.string.save);
            }
            else {
                saveButtonAndTotalValueZeroViewCoor2 = saveCountButton;
            }
        }
        // Listeners are set only on full invalidation; they stay valid across view model changes
        // because the callbacks read mViewModel when clicked.
        if ((dirtyFlags & 0x8L) != 0) {

            this.counterTextView.setOnClickListener(mCallback54);
            this.counterTextView.setOnLongClickListener(mCallback55);
            this.decrementFab.setOnClickListener(mCallback56);
            this.saveButton.setOnClickListener(mCallback53);
            this.sectionButton.setOnClickListener(mCallback52);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes the count, or 0 when there is no view model, to CustomBinding.bindCounter.
            org.valnoria.ldstools.ui.binding.CustomBinding.bindCounter(this.counterTextView, viewModelCountGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saveButton, saveButtonAndTotalValueZeroViewCoor2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        org.valnoria.ldstools.ux.sacrament.counter.SacramentAttendanceCounterViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The source id selects the view model method for the tapped view; with no view model a
        // tap does nothing.
        switch(sourceId) {
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.decrementCount();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.incrementCount();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.saveClicked();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.nextSectionClicked();
                }
                break;
            }
        }
    }
    /**
     * Only the counter's long-press listener, source 4, routes here, so sourceId is not checked.
     * The return value tells Android whether the long press was consumed, and it is false without
     * a view model.
     */
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.valnoria.ldstools.ux.sacrament.counter.SacramentAttendanceCounterViewModel viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            return viewModel.editCount();
        }
        return false;
    }
    // Listeners
    private final android.view.View.OnClickListener mCallback56;
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnLongClickListener mCallback55;
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback53;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.count
        flag 1 (0x2L): viewModel.total
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.total.get() == 0 ? @string/save : @string/save_count
        flag 5 (0x20L): viewModel.total.get() == 0 ? @string/save : @string/save_count
    flag mapping end*/
}
