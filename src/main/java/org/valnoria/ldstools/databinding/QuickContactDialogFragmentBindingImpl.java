/*
 * Binds a quick-contact dialog layout to five variables (contact info, church unit, email, phone
 * number and view model) and sends its click and long-click events back to the view model. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock and pushes only the affected values into the
 * views. Bit 0x20 is set only by invalidateAll, which the constructor calls, so the nine listeners
 * are attached to the widgets on that pass. Click handlers read the current fields at click time
 * and do nothing while no view model is set.
 */
package org.valnoria.ldstools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.valnoria.ldstools.R;

/**
 * Implements the two Listener interfaces so that this binding can be handed, together with a
 * numeric id, to each listener object built in the constructor. Those ids are the ones matched by
 * the switch statements in the two _internalCallback methods.
 */
public class QuickContactDialogFragmentBindingImpl extends QuickContactDialogFragmentBinding implements org.valnoria.ldstools.generated.callback.OnClickListener.Listener, org.valnoria.ldstools.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are located by id. Here the thumbnail is
        // stored at index 5 of the bindings array, which the constructor casts to
        // IndividualThumbnailImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.thumbnailImageView, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback38;
    @NonNull
    private final android.view.View.OnLongClickListener mCallback39;
    @NonNull
    private final android.view.View.OnLongClickListener mCallback36;
    @NonNull
    private final android.view.View.OnClickListener mCallback37;
    @NonNull
    private final android.view.View.OnClickListener mCallback34;
    @NonNull
    private final android.view.View.OnClickListener mCallback35;
    @NonNull
    private final android.view.View.OnClickListener mCallback41;
    @NonNull
    private final android.view.View.OnLongClickListener mCallback42;
    @NonNull
    private final android.view.View.OnClickListener mCallback40;

    public QuickContactDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 sizes the bindings array for indices 0 to 5. The highest index is the
        // thumbnail, which is mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private QuickContactDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false. The array order is not layout order: index 4 is the
        // contact info view, 1 the header, 2 the name, 5 the thumbnail and 3 the unit name.
        super(bindingComponent, root, 0
            , (org.valnoria.ldstools.ui.widgets.ContactInfoWithAddressView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // This clears the binding tags that mapBindings used to find these views. The thumbnail is
        // skipped because it was found by id rather than by tag.
        this.contactInfoView.setTag(null);
        this.header.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTextView.setTag(null);
        this.unitNameTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 5);
        mCallback39 = new org.valnoria.ldstools.generated.callback.OnLongClickListener(this, 6);
        mCallback36 = new org.valnoria.ldstools.generated.callback.OnLongClickListener(this, 3);
        mCallback37 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 4);
        mCallback34 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 1);
        mCallback35 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 2);
        mCallback41 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 8);
        mCallback42 = new org.valnoria.ldstools.generated.callback.OnLongClickListener(this, 9);
        mCallback40 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 7);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces rather than ORs the bits, which loses nothing because every mask
                // in executeBindings includes 0x20. For example, 0x21 & 0x20 is nonzero, so the
                // address and name are written too.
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
        // The ids 5, 29, 8, 19 and 31 match the property ids each setter passes to
        // notifyPropertyChanged. An unknown id returns false and changes nothing. A value of the
        // wrong type for a known id fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (5 == variableId) {
            setContactInfo((org.valnoria.ldstools.model.data.contact.ContactInfo) variable);
        }
        else if (29 == variableId) {
            setUnit((org.valnoria.ldstools.model.db.member.churchunit.ChurchUnit) variable);
        }
        else if (8 == variableId) {
            setEmail((java.lang.String) variable);
        }
        else if (19 == variableId) {
            setPhoneNumber((java.lang.String) variable);
        }
        else if (31 == variableId) {
            setViewModel((org.valnoria.ldstools.ux.quickcontact.QuickContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its bit under the lock, notify
     * listeners of the property id, then request a rebind. A null value is accepted and is later
     * passed on to the views as null.
     */
    public void setContactInfo(@Nullable org.valnoria.ldstools.model.data.contact.ContactInfo ContactInfo) {
        this.mContactInfo = ContactInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setUnit(@Nullable org.valnoria.ldstools.model.db.member.churchunit.ChurchUnit Unit) {
        this.mUnit = Unit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setEmail(@Nullable java.lang.String Email) {
        this.mEmail = Email;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setPhoneNumber(@Nullable java.lang.String PhoneNumber) {
        this.mPhoneNumber = PhoneNumber;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.valnoria.ldstools.ux.quickcontact.QuickContactViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are read and zeroed atomically. A setter that runs during this pass sets a
        // fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields into locals means one pass works with a single consistent set of
        // values, even if setters run concurrently.
        org.valnoria.ldstools.model.data.contact.ContactInfo contactInfo = mContactInfo;
        org.valnoria.ldstools.model.db.member.churchunit.ChurchUnit unitUnit = mUnit;
        java.lang.String emailEmail = mEmail;
        java.lang.String phoneNumberPhoneNumber = mPhoneNumber;
        org.valnoria.ldstools.ux.quickcontact.QuickContactViewModel viewModelViewModel = mViewModel;
        // read contactInfo.address
        java.lang.String contactInfoAddress = null;
        // read contactInfo.displayName
        java.lang.String contactInfoDisplayName = null;
        // read unit.name
        java.lang.String unitName = null;

        // Mask 0x21 means the contact info changed or all bindings were invalidated. After only
        // setEmail, dirtyFlags is 0x4, and 0x4 & 0x21 is 0, so the address and name are neither
        // read nor written.
        if ((dirtyFlags & 0x21L) != 0) {
            // When contact info is null, the address and display name stay null and are written to
            // the views as null.
            if(contactInfo != null) {
                // read contactInfo.address
                contactInfoAddress = contactInfo.getAddress();
                // read contactInfo.displayName
                contactInfoDisplayName = contactInfo.getDisplayName();
            }
        }
        // Mask 0x22 covers a unit change or full invalidation. A null unit leaves unitName null.
        if ((dirtyFlags & 0x22L) != 0) {
            if(unitUnit != null) {
                // read unit.name
                unitName = unitUnit.getName();
            }
        }

        if ((dirtyFlags & 0x21L) != 0) {
            this.contactInfoView.setAddress(contactInfoAddress);
            TextViewBindingAdapter.setText(this.nameTextView, contactInfoDisplayName);
        }
        // Email and phone number are held as separate variables, so each updates the contact info
        // view independently of the contact info itself.
        if ((dirtyFlags & 0x24L) != 0) {
            this.contactInfoView.setEmailAddress(emailEmail);
        }
        // Only the 0x20 bit from invalidateAll reaches this block, so the listeners are attached
        // on the first pass and not again on ordinary variable changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.contactInfoView.setOnAddressClickListener(this.mCallback35);
            this.contactInfoView.setOnAddressLongClickListener(this.mCallback36);
            this.contactInfoView.setOnDirectionsClickListener(this.mCallback37);
            this.contactInfoView.setOnEmailClickListener(this.mCallback38);
            this.contactInfoView.setOnEmailLongClickListener(this.mCallback39);
            this.contactInfoView.setOnMessageClickListener(this.mCallback40);
            this.contactInfoView.setOnPhoneClickListener(this.mCallback41);
            this.contactInfoView.setOnPhoneLongClickListener(this.mCallback42);
            this.header.setOnClickListener(this.mCallback34);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.contactInfoView.setPhoneNumber(phoneNumberPhoneNumber);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.unitNameTextView, unitName);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The ids correspond to the listeners attached in executeBindings: 1 is the header, 2 the
        // address, 4 directions, 5 email, 7 message and 8 phone. Any other id falls through and
        // does nothing. Every case passes the contact info as it is at click time, which may be
        // null.
        switch(sourceId) {
        case 1: {
        // localize variables for thread safety
        // contactInfo
        org.valnoria.ldstools.model.data.contact.ContactInfo contactInfo = mContactInfo;
        // viewModel
        org.valnoria.ldstools.ux.quickcontact.QuickContactViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onHeaderClick(contactInfo);
        }
        break;
        }
        case 2: {
        // localize variables for thread safety
        // contactInfo
        org.valnoria.ldstools.model.data.contact.ContactInfo contactInfo = mContactInfo;
        // viewModel
        org.valnoria.ldstools.ux.quickcontact.QuickContactViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onAddressClick(contactInfo);
        }
        break;
        }
        case 4: {
        // localize variables for thread safety
        // contactInfo
        org.valnoria.ldstools.model.data.contact.ContactInfo contactInfo = mContactInfo;
        // viewModel
        org.valnoria.ldstools.ux.quickcontact.QuickContactViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onDirectionsClick(contactInfo);
        }
        break;
        }
        case 5: {
        // localize variables for thread safety
        // contactInfo
        org.valnoria.ldstools.model.data.contact.ContactInfo contactInfo = mContactInfo;
        // viewModel
        org.valnoria.ldstools.ux.quickcontact.QuickContactViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onEmailClick(contactInfo);
        }
        break;
        }
        case 7: {
        // localize variables for thread safety
        // contactInfo
        org.valnoria.ldstools.model.data.contact.ContactInfo contactInfo = mContactInfo;
        // viewModel
        org.valnoria.ldstools.ux.quickcontact.QuickContactViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onMessageClick(contactInfo);
        }
        break;
        }
        case 8: {
        // localize variables for thread safety
        // contactInfo
        org.valnoria.ldstools.model.data.contact.ContactInfo contactInfo = mContactInfo;
        // viewModel
        org.valnoria.ldstools.ux.quickcontact.QuickContactViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onPhoneClick(contactInfo);
        }
        break;
        }
    }
    }
    /**
     * The long-click result is whatever the view model returns, and it is false when no view model
     * is set. Id 3 is the address, 6 the email and 9 the phone. Only the address handler also
     * receives the clicked view.
     */
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
        case 3: {
        // localize variables for thread safety
        // viewModel
        org.valnoria.ldstools.ux.quickcontact.QuickContactViewModel viewModel = mViewModel;
        // contactInfo
        org.valnoria.ldstools.model.data.contact.ContactInfo contactInfo = mContactInfo;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onAddressLongClick(callbackArg_0, contactInfo)

        boolean viewModelOnAddressLongClickCallbackArg0ContactInfoBoolean = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelOnAddressLongClickCallbackArg0ContactInfoBoolean = viewModel.onAddressLongClick(callbackArg_0, contactInfo);
        }
        return viewModelOnAddressLongClickCallbackArg0ContactInfoBoolean;
        }
        case 6: {
        // localize variables for thread safety
        // viewModel
        org.valnoria.ldstools.ux.quickcontact.QuickContactViewModel viewModel = mViewModel;
        // contactInfo
        org.valnoria.ldstools.model.data.contact.ContactInfo contactInfo = mContactInfo;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onEmailLongClick(contactInfo)

        boolean viewModelOnEmailLongClickContactInfoBoolean = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelOnEmailLongClickContactInfoBoolean = viewModel.onEmailLongClick(contactInfo);
        }
        return viewModelOnEmailLongClickContactInfoBoolean;
        }
        case 9: {
        // localize variables for thread safety
        // viewModel
        org.valnoria.ldstools.ux.quickcontact.QuickContactViewModel viewModel = mViewModel;
        // contactInfo
        org.valnoria.ldstools.model.data.contact.ContactInfo contactInfo = mContactInfo;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onPhoneLongClick(contactInfo)

        boolean viewModelOnPhoneLongClickContactInfoBoolean = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelOnPhoneLongClickContactInfoBoolean = viewModel.onPhoneLongClick(contactInfo);
        }
        return viewModelOnPhoneLongClickContactInfoBoolean;
        }
    }
    // Any id other than 3, 6 or 9 reports the long click as not consumed.
    return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contactInfo
        flag 1 (0x2L): unit
        flag 2 (0x4L): email
        flag 3 (0x8L): phoneNumber
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
