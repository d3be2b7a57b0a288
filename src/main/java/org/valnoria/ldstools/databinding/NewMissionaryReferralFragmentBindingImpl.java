/*
 * Binds the new-referral form layout to a NewMissionaryReferralViewModel: it holds 41 mapped
 * views, copies five observable view-model values onto the screen and pushes user edits back.
 * Changes from the model arrive through onFieldChange, which only sets bits in mDirtyFlags.
 * executeBindings later takes a snapshot of those bits, clears them and updates only the views
 * whose mask matches. Text edits go back to the model through four InverseBindingListener fields,
 * and six click listeners route by numeric id through _internalCallbackOnClick to view-model
 * methods. The included toolbar binding is invalidated, checked, rebound and given the lifecycle
 * owner together with this one.
 */
package org.valnoria.ldstools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.valnoria.ldstools.R;

/**
 * Implements Listener so that each OnClickListener built in the constructor calls back into
 * _internalCallbackOnClick with its own id, 1 to 6, rather than holding its own click logic.
 */
public class NewMissionaryReferralFragmentBindingImpl extends org.valnoria.ldstools.databinding.NewMissionaryReferralFragmentBinding implements org.valnoria.ldstools.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout. Slot 0, the root, holds toolbar2_databinding, and its
     * binding is placed at index 12 of the 41-entry array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(41);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar2_databinding"},
            new int[] {12},
            new int[] {R.layout.toolbar2_databinding});
        // Views that carry only an id and no binding expression. mapBindings puts each one at the
        // index listed here, 13 through 40, after the tagged views 0 to 11 and the toolbar at 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 13);
        sViewsWithIds.put(R.id.newReferralConstraintLayout, 14);
        sViewsWithIds.put(R.id.addPersonalInformationLayout, 15);
        sViewsWithIds.put(R.id.addPersonalInformationTextView, 16);
        sViewsWithIds.put(R.id.contactInformationHeaderTextView, 17);
        sViewsWithIds.put(R.id.personalInformationExplanationTextView, 18);
        sViewsWithIds.put(R.id.personalPhoneTextView, 19);
        sViewsWithIds.put(R.id.personalEmailTextView, 20);
        sViewsWithIds.put(R.id.referralFormConstraintLayout, 21);
        sViewsWithIds.put(R.id.referralsContactInformationHeaderTextView, 22);
        sViewsWithIds.put(R.id.referralInformationRequestTextView, 23);
        sViewsWithIds.put(R.id.nameTextInputLayout, 24);
        sViewsWithIds.put(R.id.phoneTextInputLayout, 25);
        sViewsWithIds.put(R.id.emailTextInputLayout, 26);
        sViewsWithIds.put(R.id.referralsLocationHeaderTextView, 27);
        sViewsWithIds.put(R.id.locateOnMapTextView, 28);
        sViewsWithIds.put(R.id.locationMapCardView, 29);
        sViewsWithIds.put(R.id.liteMapView, 30);
        sViewsWithIds.put(R.id.photoScrimView, 31);
        sViewsWithIds.put(R.id.addressTextView, 32);
        sViewsWithIds.put(R.id.referralMessageIncludeAddressTextView, 33);
        sViewsWithIds.put(R.id.locationSizeExceedsMaximumTextView, 34);
        sViewsWithIds.put(R.id.referrersLanguageHeaderTextView, 35);
        sViewsWithIds.put(R.id.messageHeader, 36);
        sViewsWithIds.put(R.id.helpfulMessageTextInputLayout, 37);
        sViewsWithIds.put(R.id.referralMessageIncludeInformationTextView, 38);
        sViewsWithIds.put(R.id.sendReferralAgreement, 39);
        sViewsWithIds.put(R.id.personalContactInformationGroup, 40);
    }
    /**
     * Root ConstraintLayout from binding index 0. It only has its tag cleared; no value is ever
     * bound to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The six click listeners are named by a number 15 higher than the id they pass to
     * _internalCallbackOnClick: mCallback16 is id 1, mCallback17 is 2, and so on up to
     * mCallback21, which is 6.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback19;
    @NonNull
    private final android.view.View.OnClickListener mCallback16;
    @NonNull
    private final android.view.View.OnClickListener mCallback17;
    @NonNull
    private final android.view.View.OnClickListener mCallback21;
    @NonNull
    private final android.view.View.OnClickListener mCallback20;
    @NonNull
    private final android.view.View.OnClickListener mCallback18;
    // bit set of bindings that still need to be executed
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root once and fills a 41-slot array from the tagged views, sIncludes
     * and sViewsWithIds. The private constructor then casts each slot to its view type.
     */
    public NewMissionaryReferralFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private NewMissionaryReferralFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of local observable field ids, 0 to 5, that onFieldChange handles.
        // Every later argument is one slot of the array cast to the type the parent expects, so
        // this slot order must match the views mapBindings actually finds, or a ClassCastException
        // follows.
        super(bindingComponent, root, 6
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[37]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.gms.maps.MapView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[40]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (android.view.View) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ScrollView) bindings[13]
            , (android.widget.TextView) bindings[39]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (org.valnoria.ldstools.databinding.Toolbar2DatabindingBinding) bindings[12]
            );
        // Tagged views 0 to 11 were found by their layout tags. Once mapped, each tag is cleared
        // so no leftover marker stays on the view.
        this.addContactInformationButton.setTag(null);
        this.addContactInformationNoInfoButton.setTag(null);
        this.deleteLocationButton.setTag(null);
        this.emailTextInputEditText.setTag(null);
        this.helpfulMessageInputEditText.setTag(null);
        this.languageLayout.setTag(null);
        this.languageTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTextInputEditText.setTag(null);
        this.phoneTextInputEditText.setTag(null);
        this.referralLocationLayout.setTag(null);
        this.sendReferralButton.setTag(null);
        // Registers the included toolbar binding as a child. invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings also pass work on to it explicitly.
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback19 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 4);
        mCallback16 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 1);
        mCallback17 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 2);
        mCallback21 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 6);
        mCallback20 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 5);
        mCallback18 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 3);
        // Runs after the listener fields exist, so the first pass can attach them. The field
        // initialiser set every bit, but invalidateAll replaces that value with 0x80, which every
        // mask in executeBindings contains, so the result is the same full bind.
        invalidateAll();
    }

    /**
     * Bits of mDirtyFlags: 0x1 referralEmail, 0x2 language, 0x4 toolbar, 0x8 referralName, 0x10
     * referralPhoneNumber, 0x20 helpfulText, 0x40 the view model itself, 0x80 full invalidation.
     * Assigning 0x80 instead of OR-ing is enough, because every mask tested in executeBindings
     * includes it and it alone also attaches listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The toolbar keeps its own flags, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work if any bit of this binding is set or the toolbar still has pending bindings.
     * The flag read takes the same lock the onChange methods use to set bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 31, the same id setViewModel passes to notifyPropertyChanged. Any
     * other id returns false and changes nothing. A non-view-model object sent with id 31 fails
     * the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setViewModel((org.valnoria.ldstools.ux.missionary.referral.newreferral.NewMissionaryReferralViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.valnoria.ldstools.ux.missionary.referral.newreferral.NewMissionaryReferralViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the included toolbar so both bindings share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable fires. localFieldId is the slot used when it was
     * registered: 0 email, 1 language, 2 toolbar, 3 name, 4 phone, 5 helpfulText. Returning true
     * asks for a rebind; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReferralEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLanguage((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeToolbar((org.valnoria.ldstools.databinding.Toolbar2DatabindingBinding) object, fieldId);
            case 3 :
                return onChangeViewModelReferralName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelReferralPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelHelpfulText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change that ObservableField.set reports, marks bit 0x1. Any
     * other property id returns false and causes no rebind. The four onChange methods for the
     * other values follow the same pattern, each with its own bit.
     */
    private boolean onChangeViewModelReferralEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelReferralEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2 for language, the one value held in an ObservableInt.
     */
    private boolean onChangeViewModelLanguage(androidx.databinding.ObservableInt ViewModelLanguage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 lies outside every mask in executeBindings, because 0xfb leaves it out. A toolbar
     * change therefore only leads to a pass that ends in executeBindingsOn(toolbar).
     */
    private boolean onChangeToolbar(org.valnoria.ldstools.databinding.Toolbar2DatabindingBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReferralName(androidx.databinding.ObservableField<java.lang.String> ViewModelReferralName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReferralPhoneNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelReferralPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHelpfulText(androidx.databinding.ObservableField<java.lang.String> ViewModelHelpfulText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock before touching any view. A change that arrives
     * during the pass sets a fresh bit and gets its own pass instead of being lost. Example:
     * typing in the name field sets only 0x8; 0x8 & 0xfb and 0x8 & 0xc8 are non-zero while the
     * other masks give 0, so only referralName is re-read and only nameTextInputEditText is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts as null or 0, and that default is what reaches the views when the
        // model or one of its observables is null.
        int referralsNetworkLanguageTextViewReferralsNetworkLanguageAndroidStringLanguageJavaLangStringViewModelLanguageGet = 0;
        java.lang.String viewModelReferralEmailJavaLangStringViewModelReferralEmail = null;
        androidx.databinding.ObservableInt viewModelLanguage = null;
        java.lang.String viewModelReferralNameGet = null;
        // The model is read once so the whole pass works against one instance, even if
        // setViewModel runs meanwhile.
        org.valnoria.ldstools.ux.missionary.referral.newreferral.NewMissionaryReferralViewModel viewModel = mViewModel;
        java.lang.String viewModelReferralPhoneNumberJavaLangStringViewModelReferralPhoneNumber = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelReferralEmail = null;
        java.lang.String viewModelHelpfulTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelReferralPhoneNumber = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHelpfulText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelReferralName = null;

        // 0xfb is the union of all the value masks below and skips only the toolbar bit 0x4, so a
        // pure toolbar change reads nothing from the model.
        if ((dirtyFlags & 0xfbL) != 0) {


            // 0xc1 is 0x80 | 0x40 | 0x1: this block reruns after a full invalidation, a new model,
            // or an email change.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.referralEmail
                        viewModelReferralEmail = viewModel.getReferralEmail();
                    }
                    // Ties slot 0 to the current referralEmail so that later set calls on it reach
                    // onChangeViewModelReferralEmail. Because this runs on every matching pass, a
                    // model swap moves the registration to the new model's field.
                    updateRegistration(0, viewModelReferralEmail);


                    if (viewModelReferralEmail != null) {
                        // read viewModel.referralEmail.get()
                        viewModelReferralEmailJavaLangStringViewModelReferralEmail = viewModelReferralEmail.get();
                    }
            }
            // 0xc2 covers language in slot 1.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.language
                        viewModelLanguage = viewModel.getLanguage();
                    }
                    updateRegistration(1, viewModelLanguage);


                    if (viewModelLanguage != null) {
                        // read viewModel.language.get()
                        referralsNetworkLanguageTextViewReferralsNetworkLanguageAndroidStringLanguageJavaLangStringViewModelLanguageGet = viewModelLanguage.get();
                    }
            }
            // 0xc8 covers referralName, registered in slot 3 to match case 3 in onFieldChange.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.referralName
                        viewModelReferralName = viewModel.getReferralName();
                    }
                    updateRegistration(3, viewModelReferralName);


                    if (viewModelReferralName != null) {
                        // read viewModel.referralName.get()
                        viewModelReferralNameGet = viewModelReferralName.get();
                    }
            }
            // 0xd0 covers referralPhoneNumber in slot 4.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.referralPhoneNumber
                        viewModelReferralPhoneNumber = viewModel.getReferralPhoneNumber();
                    }
                    updateRegistration(4, viewModelReferralPhoneNumber);


                    if (viewModelReferralPhoneNumber != null) {
                        // read viewModel.referralPhoneNumber.get()
                        viewModelReferralPhoneNumberJavaLangStringViewModelReferralPhoneNumber = viewModelReferralPhoneNumber.get();
                    }
            }
            // 0xe0 covers helpfulText in slot 5.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.helpfulText
                        viewModelHelpfulText = viewModel.getHelpfulText();
                    }
                    updateRegistration(5, viewModelHelpfulText);


                    if (viewModelHelpfulText != null) {
                        // read viewModel.helpfulText.get()
                        viewModelHelpfulTextGet = viewModelHelpfulText.get();
                    }
            }
        }
        // Click listeners and text watchers do not depend on the model, so they are attached only
        // on a full invalidation. Model swaps and value changes skip this block.
        if ((dirtyFlags & 0x80L) != 0) {

            this.addContactInformationButton.setOnClickListener(mCallback17);
            this.addContactInformationNoInfoButton.setOnClickListener(mCallback16);
            this.deleteLocationButton.setOnClickListener(mCallback19);
            // The four InverseBindingListener fields are instance initialisers, run right after
            // super returns and before the constructor body. They already exist when invalidateAll
            // leads here. Only the after-change callback is set, so every edit of the email field
            // flows back to referralEmail.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailTextInputEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailTextInputEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.helpfulMessageInputEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, helpfulMessageInputEditTextandroidTextAttrChanged);
            this.languageLayout.setOnClickListener(mCallback20);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameTextInputEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameTextInputEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneTextInputEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneTextInputEditTextandroidTextAttrChanged);
            this.referralLocationLayout.setOnClickListener(mCallback18);
            this.sendReferralButton.setOnClickListener(mCallback21);
        }
        // Output blocks reuse the same masks as the reads above, so a view is written only when
        // its value was re-read in this pass.
        if ((dirtyFlags & 0xc1L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when its text already matches.
            // A value the user typed, copied into referralEmail and echoed back therefore ends its
            // round trip here without being written again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailTextInputEditText, viewModelReferralEmailJavaLangStringViewModelReferralEmail);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.helpfulMessageInputEditText, viewModelHelpfulTextGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // This is TextView.setText(int), so the language value is used as a string resource
            // id, not shown as a number.
            this.languageTextView.setText(referralsNetworkLanguageTextViewReferralsNetworkLanguageAndroidStringLanguageJavaLangStringViewModelLanguageGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextInputEditText, viewModelReferralNameGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneTextInputEditText, viewModelReferralPhoneNumberJavaLangStringViewModelReferralPhoneNumber);
        }
        // Runs the toolbar's own pending bindings last, after this binding's views are set.
        executeBindingsOn(toolbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        org.valnoria.ldstools.ux.missionary.referral.newreferral.NewMissionaryReferralViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelAddContactInformationClickJavaLangObjectViewModel = false;

        // The model is copied once into a local so the null check and the call use the same
        // instance. A click while no model is set does nothing.
        switch(sourceId) {
            // Id 4 comes from deleteLocationButton through mCallback19.
            case 4: {
                viewModelAddContactInformationClickJavaLangObjectViewModel = (viewModel) != (null);
                if (viewModelAddContactInformationClickJavaLangObjectViewModel) {




                    viewModel.deleteLocationClick();
                }
                break;
            }
            // Id 1 comes from addContactInformationNoInfoButton.
            case 1: {
                viewModelAddContactInformationClickJavaLangObjectViewModel = (viewModel) != (null);
                if (viewModelAddContactInformationClickJavaLangObjectViewModel) {




                    viewModel.addContactInformationClick();
                }
                break;
            }
            // Id 2 comes from addContactInformationButton and calls the same method as id 1, so
            // both buttons start the same action.
            case 2: {
                viewModelAddContactInformationClickJavaLangObjectViewModel = (viewModel) != (null);
                if (viewModelAddContactInformationClickJavaLangObjectViewModel) {




                    viewModel.addContactInformationClick();
                }
                break;
            }
            // Id 6 comes from sendReferralButton.
            case 6: {
                viewModelAddContactInformationClickJavaLangObjectViewModel = (viewModel) != (null);
                if (viewModelAddContactInformationClickJavaLangObjectViewModel) {




                    viewModel.sendReferralClick();
                }
                break;
            }
            // Id 5 comes from languageLayout.
            case 5: {
                viewModelAddContactInformationClickJavaLangObjectViewModel = (viewModel) != (null);
                if (viewModelAddContactInformationClickJavaLangObjectViewModel) {




                    viewModel.languageSelectorClick();
                }
                break;
            }
            // Id 3 comes from referralLocationLayout.
            case 3: {
                viewModelAddContactInformationClickJavaLangObjectViewModel = (viewModel) != (null);
                if (viewModelAddContactInformationClickJavaLangObjectViewModel) {




                    viewModel.referralLocationClick();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailTextInputEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the email field's current text and stores it in referralEmail. If the model or its
        // referralEmail field is null, the edit is dropped and the model is not updated.
        @Override
        public void onChange() {
            // Inverse of viewModel.referralEmail.get()
            //         is viewModel.referralEmail.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailTextInputEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.referralEmail != null
            boolean viewModelReferralEmailJavaLangObjectNull = false;
            // viewModel.referralEmail
            androidx.databinding.ObservableField<java.lang.String> viewModelReferralEmail = null;
            // viewModel
            org.valnoria.ldstools.ux.missionary.referral.newreferral.NewMissionaryReferralViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelReferralEmail = viewModel.getReferralEmail();

                viewModelReferralEmailJavaLangObjectNull = (viewModelReferralEmail) != (null);
                if (viewModelReferralEmailJavaLangObjectNull) {




                    // set notifies the registration in slot 0, which marks bit 0x1 and requests a
                    // rebind. That pass then finds the same text and leaves the field unchanged.
                    viewModelReferralEmail.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener helpfulMessageInputEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same round trip for the helpful message field into helpfulText, which marks bit 0x20 on
        // set. A null model or field drops the edit.
        @Override
        public void onChange() {
            // Inverse of viewModel.helpfulText.get()
            //         is viewModel.helpfulText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(helpfulMessageInputEditText);
            // localize variables for thread safety
            // viewModel
            org.valnoria.ldstools.ux.missionary.referral.newreferral.NewMissionaryReferralViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.helpfulText != null
            boolean viewModelHelpfulTextJavaLangObjectNull = false;
            // viewModel.helpfulText
            androidx.databinding.ObservableField<java.lang.String> viewModelHelpfulText = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelHelpfulText = viewModel.getHelpfulText();

                viewModelHelpfulTextJavaLangObjectNull = (viewModelHelpfulText) != (null);
                if (viewModelHelpfulTextJavaLangObjectNull) {




                    viewModelHelpfulText.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener nameTextInputEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same round trip for the name field into referralName, marking bit 0x8 on set.
        @Override
        public void onChange() {
            // Inverse of viewModel.referralName.get()
            //         is viewModel.referralName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameTextInputEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.referralName != null
            boolean viewModelReferralNameJavaLangObjectNull = false;
            // viewModel
            org.valnoria.ldstools.ux.missionary.referral.newreferral.NewMissionaryReferralViewModel viewModel = mViewModel;
            // viewModel.referralName
            androidx.databinding.ObservableField<java.lang.String> viewModelReferralName = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelReferralName = viewModel.getReferralName();

                viewModelReferralNameJavaLangObjectNull = (viewModelReferralName) != (null);
                if (viewModelReferralNameJavaLangObjectNull) {




                    viewModelReferralName.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener phoneTextInputEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same round trip for the phone field into referralPhoneNumber, marking bit 0x10 on set.
        @Override
        public void onChange() {
            // Inverse of viewModel.referralPhoneNumber.get()
            //         is viewModel.referralPhoneNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneTextInputEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.referralPhoneNumber
            androidx.databinding.ObservableField<java.lang.String> viewModelReferralPhoneNumber = null;
            // viewModel.referralPhoneNumber != null
            boolean viewModelReferralPhoneNumberJavaLangObjectNull = false;
            // viewModel
            org.valnoria.ldstools.ux.missionary.referral.newreferral.NewMissionaryReferralViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelReferralPhoneNumber = viewModel.getReferralPhoneNumber();

                viewModelReferralPhoneNumberJavaLangObjectNull = (viewModelReferralPhoneNumber) != (null);
                if (viewModelReferralPhoneNumberJavaLangObjectNull) {




                    viewModelReferralPhoneNumber.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
}
