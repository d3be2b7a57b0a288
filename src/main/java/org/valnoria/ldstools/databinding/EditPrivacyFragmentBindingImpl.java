/*
 * Binds a scrolling screen of nine privacy line items to an EditDirectoryInfoViewModel. Each item
 * shows a subtitle taken from the label of one observable PrivacyLevel, and a tap on the item
 * sends its PrivacyItem back to the view model. All pending work is held in one long bit set,
 * mDirtyFlags: invalidateAll, setViewModel and the nine onChange handlers set bits, and
 * executeBindings takes a snapshot, clears the bits, then rereads and redraws only the items whose
 * bits were set. Each click listener carries a numeric source id, and _internalCallbackOnClick
 * turns that id into a PrivacyItem using the view model present at the moment of the tap.
 */
package org.valnoria.ldstools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.valnoria.ldstools.R;

/**
 * Implementing the callback Listener lets a single method, _internalCallbackOnClick, serve all
 * nine click listeners; each listener passes back the integer id it was constructed with.
 */
public class EditPrivacyFragmentBindingImpl extends EditPrivacyFragmentBinding implements org.valnoria.ldstools.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings gets null for this argument.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds views that are found by id but never bound to data: three headers and two groups.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The values 10 to 14 are slots in the bindings array that mapBindings fills. Slot 0 is
        // the root ScrollView and slots 1 to 9 are the nine line items, which makes 15 slots in
        // all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.masterVisibilityHeader, 10);
        sViewsWithIds.put(R.id.individualVisibilityHeader, 11);
        sViewsWithIds.put(R.id.householdVisibilityHeader, 12);
        sViewsWithIds.put(R.id.individualGroup, 13);
        sViewsWithIds.put(R.id.householdGroup, 14);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Every callback field is final and created once in the constructor. A field's number is not
     * its source id: mCallbackN carries id N−2. For example, mCallback3 carries id 1, which
     * _internalCallbackOnClick maps to HOUSEHOLD_MASTER, and mCallback11 carries id 9, which maps
     * to HOUSEHOLD_MAP.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the root view and returns a 15-slot array of views, using sViewsWithIds
     * for the slots that are found by id. The private constructor then reads that array by fixed
     * index.
     */
    public EditPrivacyFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private EditPrivacyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable local fields, ids 0 to 8, and matches the cases in
        // onFieldChange and the updateRegistration calls. The casts must follow the superclass
        // parameter order: moving a slot index would put the wrong view into a field, or fail the
        // cast.
        super(bindingComponent, root, 9
            , (org.valnoria.mobile.ui.widget.list.LineItem) bindings[8]
            , (org.valnoria.mobile.ui.widget.list.LineItem) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (org.valnoria.mobile.ui.widget.list.LineItem) bindings[9]
            , (org.valnoria.mobile.ui.widget.list.LineItem) bindings[6]
            , (org.valnoria.mobile.ui.widget.list.LineItem) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (org.valnoria.mobile.ui.widget.list.LineItem) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (org.valnoria.mobile.ui.widget.list.LineItem) bindings[3]
            , (org.valnoria.mobile.ui.widget.list.LineItem) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (org.valnoria.mobile.ui.widget.list.LineItem) bindings[1]
            );
        // The tags were only needed so mapBindings could locate these views. Clearing them leaves
        // each view's tag free once the mapping is done.
        this.householdAddressVisibilityLineItem.setTag(null);
        this.householdEmailVisibilityLineItem.setTag(null);
        this.householdMapVisibilityLineItem.setTag(null);
        this.householdPhoneVisibilityLineItem.setTag(null);
        this.householdPhotoVisibilityLineItem.setTag(null);
        this.individualEmailVisibilityLineItem.setTag(null);
        this.individualPhoneVisibilityLineItem.setTag(null);
        this.individualPhotoVisibilityLineItem.setTag(null);
        this.masterVisibilityLineItem.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the root view to this binding object so the binding can be found again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback11 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 9);
        mCallback6 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 4);
        mCallback9 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 7);
        mCallback5 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 3);
        mCallback8 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 6);
        mCallback4 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 2);
        mCallback10 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 8);
        mCallback7 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 5);
        mCallback3 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 1);
        // Called last, so the first binding pass runs only after every field and listener above is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags happens under the lock on this object, because the
        // onChange handlers and setViewModel may run on a different thread from executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x400L;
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
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that variable 31 changed. The rebind itself is then
        // requested separately.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHouseholdPhotoPrivacy((androidx.databinding.ObservableField<org.valnoria.ldstools.model.data.PrivacyLevel>) object, fieldId);
            case 1 :
                return onChangeViewModelHouseholdPhonePrivacy((androidx.databinding.ObservableField<org.valnoria.ldstools.model.data.PrivacyLevel>) object, fieldId);
            case 2 :
                return onChangeViewModelMasterPrivacy((androidx.databinding.ObservableField<org.valnoria.ldstools.model.data.PrivacyLevel>) object, fieldId);
            case 3 :
                return onChangeViewModelIndividualEmailPrivacy((androidx.databinding.ObservableField<org.valnoria.ldstools.model.data.PrivacyLevel>) object, fieldId);
            case 4 :
                return onChangeViewModelHouseholdMapPrivacy((androidx.databinding.ObservableField<org.valnoria.ldstools.model.data.PrivacyLevel>) object, fieldId);
            case 5 :
                return onChangeViewModelAddressPrivacy((androidx.databinding.ObservableField<org.valnoria.ldstools.model.data.PrivacyLevel>) object, fieldId);
            case 6 :
                return onChangeViewModelIndividualPhotoPrivacy((androidx.databinding.ObservableField<org.valnoria.ldstools.model.data.PrivacyLevel>) object, fieldId);
            case 7 :
                return onChangeViewModelIndividualPhonePrivacy((androidx.databinding.ObservableField<org.valnoria.ldstools.model.data.PrivacyLevel>) object, fieldId);
            case 8 :
                return onChangeViewModelHouseholdEmailPrivacy((androidx.databinding.ObservableField<org.valnoria.ldstools.model.data.PrivacyLevel>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object notification an ObservableField sends when set() changes its
     * value. Only that notification marks the item dirty, and returning true tells the base class
     * to schedule a rebind.
     */
    private boolean onChangeViewModelHouseholdPhotoPrivacy(androidx.databinding.ObservableField<org.valnoria.ldstools.model.data.PrivacyLevel> ViewModelHouseholdPhotoPrivacy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Worked case: calling set() on householdPhonePrivacy arrives here through case 1 and sets
     * 0x2. In the next pass 0x2 matches only the mask 0x602, so the only thing recomputed is
     * householdPhoneVisibilityLineItem's subtitle.
     */
    private boolean onChangeViewModelHouseholdPhonePrivacy(androidx.databinding.ObservableField<org.valnoria.ldstools.model.data.PrivacyLevel> ViewModelHouseholdPhonePrivacy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMasterPrivacy(androidx.databinding.ObservableField<org.valnoria.ldstools.model.data.PrivacyLevel> ViewModelMasterPrivacy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndividualEmailPrivacy(androidx.databinding.ObservableField<org.valnoria.ldstools.model.data.PrivacyLevel> ViewModelIndividualEmailPrivacy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHouseholdMapPrivacy(androidx.databinding.ObservableField<org.valnoria.ldstools.model.data.PrivacyLevel> ViewModelHouseholdMapPrivacy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddressPrivacy(androidx.databinding.ObservableField<org.valnoria.ldstools.model.data.PrivacyLevel> ViewModelAddressPrivacy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndividualPhotoPrivacy(androidx.databinding.ObservableField<org.valnoria.ldstools.model.data.PrivacyLevel> ViewModelIndividualPhotoPrivacy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndividualPhonePrivacy(androidx.databinding.ObservableField<org.valnoria.ldstools.model.data.PrivacyLevel> ViewModelIndividualPhonePrivacy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * The last handler uses bit 8 (0x100). Bits 9 and 10 are kept for the view model and the full
     * rebind, so a tenth observable would need a new bit and a new mask in executeBindings.
     */
    private boolean onChangeViewModelHouseholdEmailPrivacy(androidx.databinding.ObservableField<org.valnoria.ldstools.model.data.PrivacyLevel> ViewModelHouseholdEmailPrivacy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the field into a local keeps one model for the whole pass, even if setViewModel
        // runs in the middle of it.
        org.valnoria.ldstools.ux.directory.edit.EditDirectoryInfoViewModel viewModel = mViewModel;

        // These defaults remain for any item whose mask bits are clear. They reach no view,
        // because each setSubtitle call is guarded by the same mask as the code that computes its
        // value.
        androidx.databinding.ObservableField<org.valnoria.ldstools.model.data.PrivacyLevel> viewModelHouseholdPhotoPrivacy = null;
        androidx.databinding.ObservableField<org.valnoria.ldstools.model.data.PrivacyLevel> viewModelHouseholdPhonePrivacy = null;
        androidx.databinding.ObservableField<org.valnoria.ldstools.model.data.PrivacyLevel> viewModelMasterPrivacy = null;
        androidx.databinding.ObservableField<org.valnoria.ldstools.model.data.PrivacyLevel> viewModelIndividualEmailPrivacy = null;
        androidx.databinding.ObservableField<org.valnoria.ldstools.model.data.PrivacyLevel> viewModelHouseholdMapPrivacy = null;
        androidx.databinding.ObservableField<org.valnoria.ldstools.model.data.PrivacyLevel> viewModelAddressPrivacy = null;
        androidx.databinding.ObservableField<org.valnoria.ldstools.model.data.PrivacyLevel> viewModelIndividualPhotoPrivacy = null;
        androidx.databinding.ObservableField<org.valnoria.ldstools.model.data.PrivacyLevel> viewModelIndividualPhonePrivacy = null;
        androidx.databinding.ObservableField<org.valnoria.ldstools.model.data.PrivacyLevel> viewModelHouseholdEmailPrivacy = null;

        org.valnoria.ldstools.model.data.PrivacyLevel viewModelHouseholdPhotoPrivacyLevel = null;
        org.valnoria.ldstools.model.data.PrivacyLevel viewModelHouseholdPhonePrivacyLevel = null;
        org.valnoria.ldstools.model.data.PrivacyLevel viewModelMasterPrivacyLevel = null;
        org.valnoria.ldstools.model.data.PrivacyLevel viewModelIndividualEmailPrivacyLevel = null;
        org.valnoria.ldstools.model.data.PrivacyLevel viewModelHouseholdMapPrivacyLevel = null;
        org.valnoria.ldstools.model.data.PrivacyLevel viewModelAddressPrivacyLevel = null;
        org.valnoria.ldstools.model.data.PrivacyLevel viewModelIndividualPhotoPrivacyLevel = null;
        org.valnoria.ldstools.model.data.PrivacyLevel viewModelIndividualPhonePrivacyLevel = null;
        org.valnoria.ldstools.model.data.PrivacyLevel viewModelHouseholdEmailPrivacyLevel = null;

        boolean viewModelHouseholdPhotoPrivacyLevelNotNull = false;
        boolean viewModelHouseholdPhonePrivacyLevelNotNull = false;
        boolean viewModelMasterPrivacyLevelNotNull = false;
        boolean viewModelIndividualEmailPrivacyLevelNotNull = false;
        boolean viewModelHouseholdMapPrivacyLevelNotNull = false;
        boolean viewModelAddressPrivacyLevelNotNull = false;
        boolean viewModelIndividualPhotoPrivacyLevelNotNull = false;
        boolean viewModelIndividualPhonePrivacyLevelNotNull = false;
        boolean viewModelHouseholdEmailPrivacyLevelNotNull = false;

        int viewModelHouseholdPhotoPrivacyLevelLabel = 0;
        int viewModelHouseholdPhonePrivacyLevelLabel = 0;
        int viewModelMasterPrivacyLevelLabel = 0;
        int viewModelIndividualEmailPrivacyLevelLabel = 0;
        int viewModelHouseholdMapPrivacyLevelLabel = 0;
        int viewModelAddressPrivacyLevelLabel = 0;
        int viewModelIndividualPhotoPrivacyLevelLabel = 0;
        int viewModelIndividualPhonePrivacyLevelLabel = 0;
        int viewModelHouseholdEmailPrivacyLevelLabel = 0;

        // Subtitles are string resource ids, passed to LineItem.setSubtitle at the end of the
        // pass.
        int householdPhotoSubtitle = 0;
        int householdPhoneSubtitle = 0;
        int masterSubtitle = 0;
        int individualEmailSubtitle = 0;
        int householdMapSubtitle = 0;
        int addressSubtitle = 0;
        int individualPhotoSubtitle = 0;
        int individualPhoneSubtitle = 0;
        int householdEmailSubtitle = 0;

        // 0x7ff covers bits 0 to 10, the only bits ever stored in mDirtyFlags. Bits 11 to 28 are
        // added only to the local copy further down.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // The mask 0x601 combines bit 10 (full rebind), bit 9 (new view model) and bit 0 (this
            // field changed). Any one of them triggers a reread of the household photo level.
            if ((dirtyFlags & 0x601L) != 0) {
                if (viewModel != null) {
                    // read viewModel.householdPhotoPrivacy
                    viewModelHouseholdPhotoPrivacy = viewModel.getHouseholdPhotoPrivacy();
                }
                // Moves the change listener for local id 0 onto the field that is current now, so
                // a later set() on it comes back through onFieldChange case 0. A null field drops
                // the registration. This must run on every reread, or a replaced view model would
                // leave the old field still observed.
                updateRegistration(0, viewModelHouseholdPhotoPrivacy);
                if (viewModelHouseholdPhotoPrivacy != null) {
                    // read viewModel.householdPhotoPrivacy.get()
                    viewModelHouseholdPhotoPrivacyLevel = viewModelHouseholdPhotoPrivacy.get();
                }
                // Whether the value is null is recorded as one of two local bits, 0x400000 for
                // non-null and 0x200000 for null. The label step below reads only the non-null
                // bit.
                viewModelHouseholdPhotoPrivacyLevelNotNull = viewModelHouseholdPhotoPrivacyLevel != null;
                if ((dirtyFlags & 0x601L) != 0) {
                    if (viewModelHouseholdPhotoPrivacyLevelNotNull) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                if (viewModel != null) {
                    // read viewModel.householdPhonePrivacy
                    viewModelHouseholdPhonePrivacy = viewModel.getHouseholdPhonePrivacy();
                }
                updateRegistration(1, viewModelHouseholdPhonePrivacy);
                if (viewModelHouseholdPhonePrivacy != null) {
                    // read viewModel.householdPhonePrivacy.get()
                    viewModelHouseholdPhonePrivacyLevel = viewModelHouseholdPhonePrivacy.get();
                }
                viewModelHouseholdPhonePrivacyLevelNotNull = viewModelHouseholdPhonePrivacyLevel != null;
                if ((dirtyFlags & 0x602L) != 0) {
                    if (viewModelHouseholdPhonePrivacyLevelNotNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            // The master level follows the same steps with bit 2 and local bits 0x10000000 and
            // 0x8000000. It feeds masterVisibilityLineItem, whose tap sends HOUSEHOLD_MASTER.
            if ((dirtyFlags & 0x604L) != 0) {
                if (viewModel != null) {
                    // read viewModel.masterPrivacy
                    viewModelMasterPrivacy = viewModel.getMasterPrivacy();
                }
                updateRegistration(2, viewModelMasterPrivacy);
                if (viewModelMasterPrivacy != null) {
                    // read viewModel.masterPrivacy.get()
                    viewModelMasterPrivacyLevel = viewModelMasterPrivacy.get();
                }
                viewModelMasterPrivacyLevelNotNull = viewModelMasterPrivacyLevel != null;
                if ((dirtyFlags & 0x604L) != 0) {
                    if (viewModelMasterPrivacyLevelNotNull) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                if (viewModel != null) {
                    // read viewModel.individualEmailPrivacy
                    viewModelIndividualEmailPrivacy = viewModel.getIndividualEmailPrivacy();
                }
                updateRegistration(3, viewModelIndividualEmailPrivacy);
                if (viewModelIndividualEmailPrivacy != null) {
                    // read viewModel.individualEmailPrivacy.get()
                    viewModelIndividualEmailPrivacyLevel = viewModelIndividualEmailPrivacy.get();
                }
                viewModelIndividualEmailPrivacyLevelNotNull = viewModelIndividualEmailPrivacyLevel != null;
                if ((dirtyFlags & 0x608L) != 0) {
                    if (viewModelIndividualEmailPrivacyLevelNotNull) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                if (viewModel != null) {
                    // read viewModel.householdMapPrivacy
                    viewModelHouseholdMapPrivacy = viewModel.getHouseholdMapPrivacy();
                }
                updateRegistration(4, viewModelHouseholdMapPrivacy);
                if (viewModelHouseholdMapPrivacy != null) {
                    // read viewModel.householdMapPrivacy.get()
                    viewModelHouseholdMapPrivacyLevel = viewModelHouseholdMapPrivacy.get();
                }
                viewModelHouseholdMapPrivacyLevelNotNull = viewModelHouseholdMapPrivacyLevel != null;
                if ((dirtyFlags & 0x610L) != 0) {
                    if (viewModelHouseholdMapPrivacyLevelNotNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            // The address level uses bit 5 and mask 0x620. It drives
            // householdAddressVisibilityLineItem, even though the getter is named
            // getAddressPrivacy.
            if ((dirtyFlags & 0x620L) != 0) {
                if (viewModel != null) {
                    // read viewModel.addressPrivacy
                    viewModelAddressPrivacy = viewModel.getAddressPrivacy();
                }
                updateRegistration(5, viewModelAddressPrivacy);
                if (viewModelAddressPrivacy != null) {
                    // read viewModel.addressPrivacy.get()
                    viewModelAddressPrivacyLevel = viewModelAddressPrivacy.get();
                }
                viewModelAddressPrivacyLevelNotNull = viewModelAddressPrivacyLevel != null;
                if ((dirtyFlags & 0x620L) != 0) {
                    if (viewModelAddressPrivacyLevelNotNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                if (viewModel != null) {
                    // read viewModel.individualPhotoPrivacy
                    viewModelIndividualPhotoPrivacy = viewModel.getIndividualPhotoPrivacy();
                }
                updateRegistration(6, viewModelIndividualPhotoPrivacy);
                if (viewModelIndividualPhotoPrivacy != null) {
                    // read viewModel.individualPhotoPrivacy.get()
                    viewModelIndividualPhotoPrivacyLevel = viewModelIndividualPhotoPrivacy.get();
                }
                viewModelIndividualPhotoPrivacyLevelNotNull = viewModelIndividualPhotoPrivacyLevel != null;
                if ((dirtyFlags & 0x640L) != 0) {
                    if (viewModelIndividualPhotoPrivacyLevelNotNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                if (viewModel != null) {
                    // read viewModel.individualPhonePrivacy
                    viewModelIndividualPhonePrivacy = viewModel.getIndividualPhonePrivacy();
                }
                updateRegistration(7, viewModelIndividualPhonePrivacy);
                if (viewModelIndividualPhonePrivacy != null) {
                    // read viewModel.individualPhonePrivacy.get()
                    viewModelIndividualPhonePrivacyLevel = viewModelIndividualPhonePrivacy.get();
                }
                viewModelIndividualPhonePrivacyLevelNotNull = viewModelIndividualPhonePrivacyLevel != null;
                if ((dirtyFlags & 0x680L) != 0) {
                    if (viewModelIndividualPhonePrivacyLevelNotNull) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }
            // The last block uses mask 0x700 = 0x400 | 0x200 | 0x100.
            if ((dirtyFlags & 0x700L) != 0) {
                if (viewModel != null) {
                    // read viewModel.householdEmailPrivacy
                    viewModelHouseholdEmailPrivacy = viewModel.getHouseholdEmailPrivacy();
                }
                updateRegistration(8, viewModelHouseholdEmailPrivacy);
                if (viewModelHouseholdEmailPrivacy != null) {
                    // read viewModel.householdEmailPrivacy.get()
                    viewModelHouseholdEmailPrivacyLevel = viewModelHouseholdEmailPrivacy.get();
                }
                viewModelHouseholdEmailPrivacyLevelNotNull = viewModelHouseholdEmailPrivacyLevel != null;
                if ((dirtyFlags & 0x700L) != 0) {
                    if (viewModelHouseholdEmailPrivacyLevelNotNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
        }

        // labels are only read for levels that are present
        if ((dirtyFlags & 0x400000L) != 0 && viewModelHouseholdPhotoPrivacyLevel != null) {
            // getLabel returns an int, which becomes the item's subtitle resource id below.
            viewModelHouseholdPhotoPrivacyLevelLabel = viewModelHouseholdPhotoPrivacyLevel.getLabel();
        }
        if ((dirtyFlags & 0x1000000L) != 0 && viewModelIndividualEmailPrivacyLevel != null) {
            viewModelIndividualEmailPrivacyLevelLabel = viewModelIndividualEmailPrivacyLevel.getLabel();
        }
        if ((dirtyFlags & 0x10000L) != 0 && viewModelAddressPrivacyLevel != null) {
            viewModelAddressPrivacyLevelLabel = viewModelAddressPrivacyLevel.getLabel();
        }
        if ((dirtyFlags & 0x10000000L) != 0 && viewModelMasterPrivacyLevel != null) {
            viewModelMasterPrivacyLevelLabel = viewModelMasterPrivacyLevel.getLabel();
        }
        if ((dirtyFlags & 0x4000000L) != 0 && viewModelIndividualPhonePrivacyLevel != null) {
            viewModelIndividualPhonePrivacyLevelLabel = viewModelIndividualPhonePrivacyLevel.getLabel();
        }
        if ((dirtyFlags & 0x1000L) != 0 && viewModelHouseholdEmailPrivacyLevel != null) {
            viewModelHouseholdEmailPrivacyLevelLabel = viewModelHouseholdEmailPrivacyLevel.getLabel();
        }
        if ((dirtyFlags & 0x40000L) != 0 && viewModelHouseholdPhonePrivacyLevel != null) {
            viewModelHouseholdPhonePrivacyLevelLabel = viewModelHouseholdPhonePrivacyLevel.getLabel();
        }
        if ((dirtyFlags & 0x4000L) != 0 && viewModelHouseholdMapPrivacyLevel != null) {
            viewModelHouseholdMapPrivacyLevelLabel = viewModelHouseholdMapPrivacyLevel.getLabel();
        }
        if ((dirtyFlags & 0x100000L) != 0 && viewModelIndividualPhotoPrivacyLevel != null) {
            viewModelIndividualPhotoPrivacyLevelLabel = viewModelIndividualPhotoPrivacyLevel.getLabel();
        }

        if ((dirtyFlags & 0x700L) != 0) {
            // Worked case: if the household email level is non-null with label L, the subtitle is
            // L. If the level is null, or the view model or field is null, the level local stays
            // null and the subtitle falls back to R.string.empty_string.
            householdEmailSubtitle = viewModelHouseholdEmailPrivacyLevelNotNull ? viewModelHouseholdEmailPrivacyLevelLabel : R.string.empty_string;
        }
        if ((dirtyFlags & 0x610L) != 0) {
            householdMapSubtitle = viewModelHouseholdMapPrivacyLevelNotNull ? viewModelHouseholdMapPrivacyLevelLabel : R.string.empty_string;
        }
        if ((dirtyFlags & 0x620L) != 0) {
            addressSubtitle = viewModelAddressPrivacyLevelNotNull ? viewModelAddressPrivacyLevelLabel : R.string.empty_string;
        }
        if ((dirtyFlags & 0x602L) != 0) {
            householdPhoneSubtitle = viewModelHouseholdPhonePrivacyLevelNotNull ? viewModelHouseholdPhonePrivacyLevelLabel : R.string.empty_string;
        }
        if ((dirtyFlags & 0x640L) != 0) {
            individualPhotoSubtitle = viewModelIndividualPhotoPrivacyLevelNotNull ? viewModelIndividualPhotoPrivacyLevelLabel : R.string.empty_string;
        }
        if ((dirtyFlags & 0x601L) != 0) {
            householdPhotoSubtitle = viewModelHouseholdPhotoPrivacyLevelNotNull ? viewModelHouseholdPhotoPrivacyLevelLabel : R.string.empty_string;
        }
        if ((dirtyFlags & 0x608L) != 0) {
            individualEmailSubtitle = viewModelIndividualEmailPrivacyLevelNotNull ? viewModelIndividualEmailPrivacyLevelLabel : R.string.empty_string;
        }
        if ((dirtyFlags & 0x680L) != 0) {
            individualPhoneSubtitle = viewModelIndividualPhonePrivacyLevelNotNull ? viewModelIndividualPhonePrivacyLevelLabel : R.string.empty_string;
        }
        if ((dirtyFlags & 0x604L) != 0) {
            masterSubtitle = viewModelMasterPrivacyLevelNotNull ? viewModelMasterPrivacyLevelLabel : R.string.empty_string;
        }

        // Listeners are attached only when bit 10 is set, and only invalidateAll sets it. They
        // stay in place across view model changes because each listener resolves mViewModel at the
        // moment of the tap.
        if ((dirtyFlags & 0x400L) != 0) {
            // The listener pairs with callback ids: the address item gets mCallback10 (id 8,
            // HOUSEHOLD_ADDRESS) and the map item gets mCallback11 (id 9, HOUSEHOLD_MAP). Swapping
            // fields here would send the wrong PrivacyItem.
            this.householdAddressVisibilityLineItem.setOnClickListener(mCallback10);
            this.householdEmailVisibilityLineItem.setOnClickListener(mCallback9);
            this.householdMapVisibilityLineItem.setOnClickListener(mCallback11);
            this.householdPhoneVisibilityLineItem.setOnClickListener(mCallback8);
            this.householdPhotoVisibilityLineItem.setOnClickListener(mCallback7);
            this.individualEmailVisibilityLineItem.setOnClickListener(mCallback6);
            this.individualPhoneVisibilityLineItem.setOnClickListener(mCallback5);
            this.individualPhotoVisibilityLineItem.setOnClickListener(mCallback4);
            this.masterVisibilityLineItem.setOnClickListener(mCallback3);
        }
        // Each subtitle is written under the same mask that computed it, so items whose levels did
        // not change are not touched.
        if ((dirtyFlags & 0x620L) != 0) {
            this.householdAddressVisibilityLineItem.setSubtitle(addressSubtitle);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            this.householdEmailVisibilityLineItem.setSubtitle(householdEmailSubtitle);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.householdMapVisibilityLineItem.setSubtitle(householdMapSubtitle);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.householdPhoneVisibilityLineItem.setSubtitle(householdPhoneSubtitle);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.householdPhotoVisibilityLineItem.setSubtitle(householdPhotoSubtitle);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.individualEmailVisibilityLineItem.setSubtitle(individualEmailSubtitle);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            this.individualPhoneVisibilityLineItem.setSubtitle(individualPhoneSubtitle);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.individualPhotoVisibilityLineItem.setSubtitle(individualPhotoSubtitle);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.masterVisibilityLineItem.setSubtitle(masterSubtitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                org.valnoria.ldstools.ux.directory.edit.EditDirectoryInfoViewModel viewModel = mViewModel;
                // With no view model set, the tap is ignored instead of failing.
                if (viewModel != null) {
                    // Id 1 comes from mCallback3, which is attached to masterVisibilityLineItem.
                    viewModel.onPrivacyClick(org.valnoria.ldstools.ux.directory.edit.EditDirectoryInfoViewModel.PrivacyItem.HOUSEHOLD_MASTER);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                org.valnoria.ldstools.ux.directory.edit.EditDirectoryInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Id 2 comes from mCallback4, which is attached to
                    // individualPhotoVisibilityLineItem.
                    viewModel.onPrivacyClick(org.valnoria.ldstools.ux.directory.edit.EditDirectoryInfoViewModel.PrivacyItem.INDIVIDUAL_PHOTO);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                org.valnoria.ldstools.ux.directory.edit.EditDirectoryInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Id 3 comes from mCallback5, which is attached to
                    // individualPhoneVisibilityLineItem.
                    viewModel.onPrivacyClick(org.valnoria.ldstools.ux.directory.edit.EditDirectoryInfoViewModel.PrivacyItem.INDIVIDUAL_PHONE);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                org.valnoria.ldstools.ux.directory.edit.EditDirectoryInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Id 4 comes from mCallback6, which is attached to
                    // individualEmailVisibilityLineItem.
                    viewModel.onPrivacyClick(org.valnoria.ldstools.ux.directory.edit.EditDirectoryInfoViewModel.PrivacyItem.INDIVIDUAL_EMAIL);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                org.valnoria.ldstools.ux.directory.edit.EditDirectoryInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Id 5 comes from mCallback7, which is attached to
                    // householdPhotoVisibilityLineItem.
                    viewModel.onPrivacyClick(org.valnoria.ldstools.ux.directory.edit.EditDirectoryInfoViewModel.PrivacyItem.HOUSEHOLD_PHOTO);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                org.valnoria.ldstools.ux.directory.edit.EditDirectoryInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Id 6 comes from mCallback8, which is attached to
                    // householdPhoneVisibilityLineItem.
                    viewModel.onPrivacyClick(org.valnoria.ldstools.ux.directory.edit.EditDirectoryInfoViewModel.PrivacyItem.HOUSEHOLD_PHONE);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                org.valnoria.ldstools.ux.directory.edit.EditDirectoryInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Id 7 comes from mCallback9, which is attached to
                    // householdEmailVisibilityLineItem.
                    viewModel.onPrivacyClick(org.valnoria.ldstools.ux.directory.edit.EditDirectoryInfoViewModel.PrivacyItem.HOUSEHOLD_EMAIL);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                org.valnoria.ldstools.ux.directory.edit.EditDirectoryInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Id 8 comes from mCallback10, which is attached to
                    // householdAddressVisibilityLineItem.
                    viewModel.onPrivacyClick(org.valnoria.ldstools.ux.directory.edit.EditDirectoryInfoViewModel.PrivacyItem.HOUSEHOLD_ADDRESS);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                org.valnoria.ldstools.ux.directory.edit.EditDirectoryInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Id 9 comes from mCallback11, which is attached to
                    // householdMapVisibilityLineItem.
                    viewModel.onPrivacyClick(org.valnoria.ldstools.ux.directory.edit.EditDirectoryInfoViewModel.PrivacyItem.HOUSEHOLD_MAP);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.householdPhotoPrivacy
        flag 1 (0x2L): viewModel.householdPhonePrivacy
        flag 2 (0x4L): viewModel.masterPrivacy
        flag 3 (0x8L): viewModel.individualEmailPrivacy
        flag 4 (0x10L): viewModel.householdMapPrivacy
        flag 5 (0x20L): viewModel.addressPrivacy
        flag 6 (0x40L): viewModel.individualPhotoPrivacy
        flag 7 (0x80L): viewModel.individualPhonePrivacy
        flag 8 (0x100L): viewModel.householdEmailPrivacy
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
        flag 11 (0x800L): viewModel.householdEmailPrivacy.get() == null
        flag 12 (0x1000L): viewModel.householdEmailPrivacy.get() != null
        flag 13 (0x2000L): viewModel.householdMapPrivacy.get() == null
        flag 14 (0x4000L): viewModel.householdMapPrivacy.get() != null
        flag 15 (0x8000L): viewModel.addressPrivacy.get() == null
        flag 16 (0x10000L): viewModel.addressPrivacy.get() != null
        flag 17 (0x20000L): viewModel.householdPhonePrivacy.get() == null
        flag 18 (0x40000L): viewModel.householdPhonePrivacy.get() != null
        flag 19 (0x80000L): viewModel.individualPhotoPrivacy.get() == null
        flag 20 (0x100000L): viewModel.individualPhotoPrivacy.get() != null
        flag 21 (0x200000L): viewModel.householdPhotoPrivacy.get() == null
        flag 22 (0x400000L): viewModel.householdPhotoPrivacy.get() != null
        flag 23 (0x800000L): viewModel.individualEmailPrivacy.get() == null
        flag 24 (0x1000000L): viewModel.individualEmailPrivacy.get() != null
        flag 25 (0x2000000L): viewModel.individualPhonePrivacy.get() == null
        flag 26 (0x4000000L): viewModel.individualPhonePrivacy.get() != null
        flag 27 (0x8000000L): viewModel.masterPrivacy.get() == null
        flag 28 (0x10000000L): viewModel.masterPrivacy.get() != null
    flag mapping end*/
}
