/*
 * Keeps four text fields of a contact form in two-way sync with the individual and household phone
 * and email fields of an EditDirectoryInfoViewModel. Changes are recorded as bits in mDirtyFlags:
 * setViewModel, invalidateAll and onFieldChange set bits. executeBindings takes and clears those
 * bits under the object lock, re-reads only the affected observables and pushes their values into
 * the edit texts. Edits in the other direction go through the four InverseBindingListener fields.
 * The first full pass installs them as text watchers, and they write the typed text back into the
 * view model.
 */
package org.valnoria.ldstools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ux.directory.edit.EditDirectoryInfoViewModel;

public class EditContactInfoFragmentBindingImpl extends EditContactInfoFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression get slots 5 to 12 of the bindings array.
        // Slots 0 to 4 hold the root ScrollView and the four bound edit texts, which is why
        // mapBindings is given 13 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.individualHeader, 5);
        sViewsWithIds.put(R.id.individualPhoneInputLayout, 6);
        sViewsWithIds.put(R.id.individualEmailInputLayout, 7);
        sViewsWithIds.put(R.id.householdHeader, 8);
        sViewsWithIds.put(R.id.householdPhoneInputLayout, 9);
        sViewsWithIds.put(R.id.householdEmailInputLayout, 10);
        sViewsWithIds.put(R.id.individualGroup, 11);
        sViewsWithIds.put(R.id.householdGroup, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // Inverse Binding Event Handlers
    // each one writes the edited text back into the matching view model field
    private InverseBindingListener householdEmailEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs each time the household email text changes. If the view model or its field is
            // null, the edit is dropped rather than stored anywhere.
            String callbackArg = TextViewBindingAdapter.getTextString(householdEmailEditText);
            EditDirectoryInfoViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelHouseholdEmail = viewModel.getHouseholdEmail();
                if (viewModelHouseholdEmail != null) {
                    viewModelHouseholdEmail.set(callbackArg);
                }
            }
        }
    };
    private InverseBindingListener householdPhoneEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg = TextViewBindingAdapter.getTextString(householdPhoneEditText);
            EditDirectoryInfoViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelHouseholdPhone = viewModel.getHouseholdPhone();
                if (viewModelHouseholdPhone != null) {
                    viewModelHouseholdPhone.set(callbackArg);
                }
            }
        }
    };
    private InverseBindingListener individualEmailEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg = TextViewBindingAdapter.getTextString(individualEmailEditText);
            EditDirectoryInfoViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelIndividualEmail = viewModel.getIndividualEmail();
                if (viewModelIndividualEmail != null) {
                    viewModelIndividualEmail.set(callbackArg);
                }
            }
        }
    };
    private InverseBindingListener individualPhoneEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg = TextViewBindingAdapter.getTextString(individualPhoneEditText);
            EditDirectoryInfoViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelIndividualPhone = viewModel.getIndividualPhone();
                if (viewModelIndividualPhone != null) {
                    viewModelIndividualPhone.set(callbackArg);
                }
            }
        }
    };

    public EditContactInfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull
    View root) {
        // mapBindings walks the inflated tree once and returns the 13 view slots. The private
        // constructor then casts them and hands them to the parent in the order its fields expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private EditContactInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observables this binding can listen to, matching registration
        // slots 0 to 3 used by updateRegistration in executeBindings.
        super(bindingComponent, root, 4
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            );
        // Clears the tags that mapBindings used to locate these bound views.
        this.householdEmailEditText.setTag(null);
        this.householdPhoneEditText.setTag(null);
        this.individualEmailEditText.setTag(null);
        this.individualPhoneEditText.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x20 so the first executeBindings installs the text watchers and reads every
        // field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x20 is part of every mask in
                // executeBindings and so forces a full pass by itself; bits set earlier add
                // nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value that mDirtyFlags
            // holds before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the only variable id this binding accepts. Other ids return false, so the caller
        // learns the value was not taken.
        if (31 == variableId) {
            setViewModel((org.valnoria.ldstools.ux.directory.edit.EditDirectoryInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.valnoria.ldstools.ux.directory.edit.EditDirectoryInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of all four field masks in executeBindings, so a new view model
            // causes all four observables to be fetched again and re-registered.
            mDirtyFlags |= 0x10L;
        }
        // Reports the change under the same id 31 that setVariable checks, then schedules
        // executeBindings.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 individual email, 1 household
        // email, 2 household phone, 3 individual phone; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIndividualEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHouseholdEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHouseholdPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIndividualPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIndividualEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelIndividualEmail, int fieldId) {
        // Only fieldId 0 marks this field dirty and asks for a rebind. Any other id returns false
        // and changes no flags.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHouseholdEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelHouseholdEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHouseholdPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelHouseholdPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndividualPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelIndividualPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelIndividualEmail = null;
        java.lang.String viewModelHouseholdEmailGet = null;
        java.lang.String viewModelHouseholdPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHouseholdPhone = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHouseholdEmail = null;
        java.lang.String viewModelIndividualPhoneGet = null;
        java.lang.String viewModelIndividualEmailGet = null;
        org.valnoria.ldstools.ux.directory.edit.EditDirectoryInfoViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelIndividualPhone = null;

        // 0x3f covers all six bits. Each inner mask is one field bit plus 0x10 (view model) and
        // 0x20 (full pass).
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: after setViewModel only 0x10 is set, and 0x10 & 0x31 is nonzero, so this
            // block and the three below all run. An individual email change alone (0x1) runs just
            // this block.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.individualEmail
                    viewModelIndividualEmail = viewModel.getIndividualEmail();
                }
                // Re-registering slot 0 moves the change listener to the current observable. When
                // the view model or its field is null, null is registered and the text is later
                // set to null.
                updateRegistration(0, viewModelIndividualEmail);


                if (viewModelIndividualEmail != null) {
                    // read viewModel.individualEmail.get()
                    viewModelIndividualEmailGet = viewModelIndividualEmail.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.householdEmail
                    viewModelHouseholdEmail = viewModel.getHouseholdEmail();
                }
                updateRegistration(1, viewModelHouseholdEmail);


                if (viewModelHouseholdEmail != null) {
                    // read viewModel.householdEmail.get()
                    viewModelHouseholdEmailGet = viewModelHouseholdEmail.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.householdPhone
                    viewModelHouseholdPhone = viewModel.getHouseholdPhone();
                }
                updateRegistration(2, viewModelHouseholdPhone);


                if (viewModelHouseholdPhone != null) {
                    // read viewModel.householdPhone.get()
                    viewModelHouseholdPhoneGet = viewModelHouseholdPhone.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.individualPhone
                    viewModelIndividualPhone = viewModel.getIndividualPhone();
                }
                updateRegistration(3, viewModelIndividualPhone);


                if (viewModelIndividualPhone != null) {
                    // read viewModel.individualPhone.get()
                    viewModelIndividualPhoneGet = viewModelIndividualPhone.get();
                }
            }
        }
        // Each setText uses the same mask as its read block, so a view is written only when its
        // value was just read in this pass.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.householdEmailEditText, viewModelHouseholdEmailGet);
        }
        // Text watchers are added only on a full pass (0x20), which the constructor's
        // invalidateAll guarantees once; setViewModel alone does not add them again.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.householdEmailEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, householdEmailEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.householdPhoneEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, householdPhoneEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.individualEmailEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, individualEmailEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.individualPhoneEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, individualPhoneEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.householdPhoneEditText, viewModelHouseholdPhoneGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.individualEmailEditText, viewModelIndividualEmailGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.individualPhoneEditText, viewModelIndividualPhoneGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.individualEmail
        flag 1 (0x2L): viewModel.householdEmail
        flag 2 (0x4L): viewModel.householdPhone
        flag 3 (0x8L): viewModel.individualPhone
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
