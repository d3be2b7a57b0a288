/*
 * Binds a screen of five text fields, a submit button and an included toolbar to a
 * PrayerRollViewModel in both directions. executeBindings reads the view model's five
 * ObservableField<String> values and writes them into the edit texts. The five
 * InverseBindingListener fields copy edited text back into those same fields. Pending work is
 * tracked as bits in mDirtyFlags: setViewModel, invalidateAll and onFieldChange set bits, and
 * executeBindings takes and clears them under the lock, then updates only the views whose bits are
 * set. A tap on the submit button goes through mCallback75 to _internalCallbackOnClick, which
 * calls onSubmitClicked when a view model is present.
 */
package org.valnoria.ldstools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PrayerRollFragmentBindingImpl extends PrayerRollFragmentBinding implements org.valnoria.ldstools.generated.callback.OnClickListener.Listener {

    /**
     * Records that the layout at slot 0 includes toolbar2_databinding, and that its binding is
     * stored in slot 7 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has twelve slots: 0 is the root, 1 to 6 are the views found by binding tag, 7
        // is the included toolbar, and 8 to 11 are filled from sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar2_databinding"},
            new int[] {7},
            new int[] {org.valnoria.ldstools.R.layout.toolbar2_databinding});
        // Maps plain view IDs to slots 8 to 11, which the private constructor passes to the base
        // class as the info text, scroll view, divider and button bar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.valnoria.ldstools.R.id.templeClosureInfoText, 8);
        sViewsWithIds.put(org.valnoria.ldstools.R.id.scrollView, 9);
        sViewsWithIds.put(org.valnoria.ldstools.R.id.divider, 10);
        sViewsWithIds.put(org.valnoria.ldstools.R.id.submitButtonBar, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView3;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView4;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView5;
    /**
     * The single click callback, with source id 1; executeBindings attaches it to submitButton
     * when bit 0x80 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback75;
    // listeners
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name1
            //         is viewModel.name1.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel
            org.valnoria.ldstools.ux.temple.prayerroll.PrayerRollViewModel viewModel = mViewModel;
            // viewModel.name1 != null
            boolean viewModelName1JavaLangObjectNull = false;
            // viewModel.name1
            androidx.databinding.ObservableField<java.lang.String> viewModelName1 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // mViewModel is read once into a local so that the check and the write use one
            // instance. With no view model, or a null name1 field, the typed text is dropped and
            // not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName1 = viewModel.getName1();
                viewModelName1JavaLangObjectNull = (viewModelName1) != (null);
                if (viewModelName1JavaLangObjectNull) {




                    // Setting the field notifies its observers, and this binding observes it in
                    // slot 3. That sets bit 0x8, so the next pass writes the field's value back
                    // into mboundView1.
                    viewModelName1.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Follows the same pattern as the first listener, for mboundView2 and viewModel.name2; that
     * field is observed in slot 5 with bit 0x20.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name2
            //         is viewModel.name2.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel.name2
            androidx.databinding.ObservableField<java.lang.String> viewModelName2 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            org.valnoria.ldstools.ux.temple.prayerroll.PrayerRollViewModel viewModel = mViewModel;
            // viewModel.name2 != null
            boolean viewModelName2JavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName2 = viewModel.getName2();
                viewModelName2JavaLangObjectNull = (viewModelName2) != (null);
                if (viewModelName2JavaLangObjectNull) {




                    viewModelName2.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Follows the same pattern for mboundView3 and viewModel.name3, which is observed in slot 4
     * with bit 0x10.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name3
            //         is viewModel.name3.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel
            org.valnoria.ldstools.ux.temple.prayerroll.PrayerRollViewModel viewModel = mViewModel;
            // viewModel.name3 != null
            boolean viewModelName3JavaLangObjectNull = false;
            // viewModel.name3
            androidx.databinding.ObservableField<java.lang.String> viewModelName3 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName3 = viewModel.getName3();
                viewModelName3JavaLangObjectNull = (viewModelName3) != (null);
                if (viewModelName3JavaLangObjectNull) {




                    viewModelName3.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Follows the same pattern for mboundView4 and viewModel.name4, which is observed in slot 2
     * with bit 0x4.
     */
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name4
            //         is viewModel.name4.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel.name4 != null
            boolean viewModelName4JavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name4
            androidx.databinding.ObservableField<java.lang.String> viewModelName4 = null;
            // viewModel
            org.valnoria.ldstools.ux.temple.prayerroll.PrayerRollViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName4 = viewModel.getName4();
                viewModelName4JavaLangObjectNull = (viewModelName4) != (null);
                if (viewModelName4JavaLangObjectNull) {




                    viewModelName4.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Follows the same pattern for mboundView5 and viewModel.name5, which is observed in slot 1
     * with bit 0x2.
     */
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name5
            //         is viewModel.name5.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // viewModel.name5
            androidx.databinding.ObservableField<java.lang.String> viewModelName5 = null;
            // viewModel
            org.valnoria.ldstools.ux.temple.prayerroll.PrayerRollViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name5 != null
            boolean viewModelName5JavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName5 = viewModel.getName5();
                viewModelName5JavaLangObjectNull = (viewModelName5) != (null);
                if (viewModelName5JavaLangObjectNull) {




                    viewModelName5.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills the 12-slot array using sIncludes and
     * sViewsWithIds; the private constructor then casts the slots into fields.
     */
    public PrayerRollFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PrayerRollFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 6 gives the observable slots 0 to 5: the toolbar plus the five name fields,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 6
            , (android.view.View) bindings[10]
            , (android.widget.ScrollView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (org.valnoria.ldstools.databinding.Toolbar2DatabindingBinding) bindings[7]
            );
        // Each tagged view has its tag cleared once it has been captured from the array.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.submitButton.setTag(null);
        // Registers the toolbar so that its changes come back through onFieldChange in slot 0.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mCallback75 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 1);
        // Bit 0x80 is in every mask used by executeBindings. The first pass therefore reads and
        // writes all five fields and also installs the text watchers and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: any pending bits are replaced by 0x80, which on
                // its own runs every branch of executeBindings.
                mDirtyFlags = 0x80L;
        }
        // The included toolbar keeps its own flags, so it is invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings count as pending if this binding has bits set or if the toolbar still has work.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the id this class uses for viewModel, the same value it passes to
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (31 == variableId) {
            setViewModel((org.valnoria.ldstools.ux.temple.prayerroll.PrayerRollViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.valnoria.ldstools.ux.temple.prayerroll.PrayerRollViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No listener is registered here; executeBindings registers on the name fields. Bit
            // 0x40 is in all five name masks, so swapping the model refreshes all five text
            // fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner on to the included toolbar so both bindings share it.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n corresponds to bit 1 << n. The slots do not follow name order: name5 is 1, name4
        // is 2, name1 is 3, name3 is 4 and name2 is 5.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((org.valnoria.ldstools.databinding.Toolbar2DatabindingBinding) object, fieldId);
            case 1 :
                return onChangeViewModelName5((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelName4((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelName1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelName3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelName2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(org.valnoria.ldstools.databinding.Toolbar2DatabindingBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) marks the toolbar dirty. Bit 0x1 appears in none of
        // the masks in executeBindings, so it updates none of this layout's own views.
        if (fieldId == org.valnoria.ldstools.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName5(androidx.databinding.ObservableField<java.lang.String> ViewModelName5, int fieldId) {
        // Any other field id returns false, and no bit is set.
        if (fieldId == org.valnoria.ldstools.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName4(androidx.databinding.ObservableField<java.lang.String> ViewModelName4, int fieldId) {
        if (fieldId == org.valnoria.ldstools.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName1(androidx.databinding.ObservableField<java.lang.String> ViewModelName1, int fieldId) {
        if (fieldId == org.valnoria.ldstools.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName3(androidx.databinding.ObservableField<java.lang.String> ViewModelName3, int fieldId) {
        if (fieldId == org.valnoria.ldstools.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName2(androidx.databinding.ObservableField<java.lang.String> ViewModelName2, int fieldId) {
        if (fieldId == org.valnoria.ldstools.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock. A change that arrives during the
            // pass then sets fresh bits for a later pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName5Get = null;
        java.lang.String viewModelName4Get = null;
        java.lang.String viewModelName1Get = null;
        java.lang.String viewModelName3Get = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName4 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName5 = null;
        java.lang.String viewModelName2Get = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName2 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName3 = null;
        org.valnoria.ldstools.ux.temple.prayerroll.PrayerRollViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelName1 = null;

        // 0xfe covers every bit except the toolbar's 0x1.
        if ((dirtyFlags & 0xfeL) != 0) {


            // 0xc2 is name5 (0x2) plus viewModel (0x40) plus 0x80. For example, setViewModel sets
            // 0x40, which makes 0x40 & 0xc2 nonzero, so name5 is read again.
            if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.name5
                    viewModelName5 = viewModel.getName5();
                }
                // Moves slot 1 onto whichever name5 object is current, so a replaced field stops
                // being observed. When there is no view model, null is passed and observation
                // stops.
                updateRegistration(1, viewModelName5);


                // If the field is missing, the value stays null and that null is written to
                // mboundView5 below.
                if (viewModelName5 != null) {
                    // read viewModel.name5.get()
                    viewModelName5Get = viewModelName5.get();
                }
            }
            // 0xc4 is name4 (0x4) plus 0x40 and 0x80.
            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.name4
                    viewModelName4 = viewModel.getName4();
                }
                updateRegistration(2, viewModelName4);


                if (viewModelName4 != null) {
                    // read viewModel.name4.get()
                    viewModelName4Get = viewModelName4.get();
                }
            }
            // 0xc8 is name1 (0x8) plus 0x40 and 0x80.
            if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.name1
                    viewModelName1 = viewModel.getName1();
                }
                updateRegistration(3, viewModelName1);


                if (viewModelName1 != null) {
                    // read viewModel.name1.get()
                    viewModelName1Get = viewModelName1.get();
                }
            }
            // 0xd0 is name3 (0x10) plus 0x40 and 0x80.
            if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.name3
                    viewModelName3 = viewModel.getName3();
                }
                updateRegistration(4, viewModelName3);


                if (viewModelName3 != null) {
                    // read viewModel.name3.get()
                    viewModelName3Get = viewModelName3.get();
                }
            }
            // 0xe0 is name2 (0x20) plus 0x40 and 0x80.
            if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.name2
                    viewModelName2 = viewModel.getName2();
                }
                updateRegistration(5, viewModelName2);


                if (viewModelName2 != null) {
                    // read viewModel.name2.get()
                    viewModelName2Get = viewModelName2.get();
                }
            }
        }
        // Each text field is written only when its own mask matches, so an edit to name1 leaves
        // the other four views untouched.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelName1Get);
        }
        // Bit 0x80 is set only by invalidateAll and by the field's initial value, so the watchers
        // are not installed again when the model changes. They read mViewModel at event time, so
        // they still follow a new model.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            this.submitButton.setOnClickListener(mCallback75);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelName2Get);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelName3Get);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelName4Get);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelName5Get);
        }
        // Runs the toolbar's pending bindings in the same pass.
        executeBindingsOn(toolbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.valnoria.ldstools.ux.temple.prayerroll.PrayerRollViewModel viewModel = mViewModel;



        // sourceId is not checked, because mCallback75 (id 1) is the only callback routed here.
        // Without a view model the tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSubmitClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.name5
        flag 2 (0x4L): viewModel.name4
        flag 3 (0x8L): viewModel.name1
        flag 4 (0x10L): viewModel.name3
        flag 5 (0x20L): viewModel.name2
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
