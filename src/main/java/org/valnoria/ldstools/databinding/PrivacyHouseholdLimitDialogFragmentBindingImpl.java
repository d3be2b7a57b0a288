/*
 * Shows one ObservableField<PrivacyLevel> as three radio buttons. The leader, stake and ward
 * buttons are each checked only when the field's value is the matching constant. setMasterPrivacy
 * registers the field in observer slot 0 and sets bit 0x1, and later changes to the field reach
 * onFieldChange and set the same bit. executeBindings takes and clears the bits, then sets all
 * three buttons together. Nothing here writes a button's checked state back into the field.
 */
package org.valnoria.ldstools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PrivacyHouseholdLimitDialogFragmentBindingImpl extends PrivacyHouseholdLimitDialogFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes. sViewsWithIds puts the message and the three rows in slots 4
        // to 7, while slots 1 to 3 hold the radio buttons found by tag.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.valnoria.ldstools.R.id.lds_commons_simple_message_dialog_message, 4);
        sViewsWithIds.put(org.valnoria.ldstools.R.id.radio_visibility_stake_row, 5);
        sViewsWithIds.put(org.valnoria.ldstools.R.id.radio_visibility_ward_row, 6);
        sViewsWithIds.put(org.valnoria.ldstools.R.id.radio_visibility_leader_row, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PrivacyHouseholdLimitDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PrivacyHouseholdLimitDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 means only masterPrivacy is observed. The buttons are passed as bindings[3]
        // for leader, bindings[1] for stake and bindings[2] for ward.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioVisibilityLeader.setTag(null);
        this.radioVisibilityStake.setTag(null);
        this.radioVisibilityWard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits. Because 0x2 is in the 0x3 mask, the
                // next pass refreshes all three buttons.
                mDirtyFlags = 0x2L;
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
        // 18 is the id this class uses for masterPrivacy, the same value it passes to
        // notifyPropertyChanged. Any other id returns false.
        if (18 == variableId) {
            setMasterPrivacy((androidx.databinding.ObservableField<org.valnoria.ldstools.model.data.PrivacyLevel>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMasterPrivacy(@Nullable androidx.databinding.ObservableField<org.valnoria.ldstools.model.data.PrivacyLevel> MasterPrivacy) {
        // Registration comes first, so the previous field stops reporting and the new one reports
        // through slot 0. Passing null drops the observation.
        updateRegistration(0, MasterPrivacy);
        this.mMasterPrivacy = MasterPrivacy;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMasterPrivacy((androidx.databinding.ObservableField<org.valnoria.ldstools.model.data.PrivacyLevel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMasterPrivacy(androidx.databinding.ObservableField<org.valnoria.ldstools.model.data.PrivacyLevel> MasterPrivacy, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1; other ids return false.
        if (fieldId == org.valnoria.ldstools.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // The flags are taken and cleared under the lock, so changes made during the pass set
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<org.valnoria.ldstools.model.data.PrivacyLevel> masterPrivacy = mMasterPrivacy;
        java.lang.Object masterPrivacyGet = null;
        boolean javaLangObjectMasterPrivacyGetEnumOfPrivacyLevelWARD = false;
        boolean javaLangObjectMasterPrivacyGetEnumOfPrivacyLevelSTAKE = false;
        boolean javaLangObjectMasterPrivacyGetEnumOfPrivacyLevelLEADERS = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null field all three booleans stay false, and every button ends up
                // unchecked. For example, a value of STAKE gives stake true and leader and ward
                // false. A null value, or one matching none of the three constants, leaves every
                // button unchecked.
                if (masterPrivacy != null) {
                    // read masterPrivacy.get()
                    masterPrivacyGet = masterPrivacy.get();


                    javaLangObjectMasterPrivacyGetEnumOfPrivacyLevelWARD = (masterPrivacyGet) == (org.valnoria.ldstools.model.data.PrivacyLevel.WARD);
                    javaLangObjectMasterPrivacyGetEnumOfPrivacyLevelSTAKE = (masterPrivacyGet) == (org.valnoria.ldstools.model.data.PrivacyLevel.STAKE);
                    javaLangObjectMasterPrivacyGetEnumOfPrivacyLevelLEADERS = (masterPrivacyGet) == (org.valnoria.ldstools.model.data.PrivacyLevel.LEADERS);
                }
        }
        // This uses the same mask as the read above, so the three buttons are always set in the
        // same pass that reads the value.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioVisibilityLeader, javaLangObjectMasterPrivacyGetEnumOfPrivacyLevelLEADERS);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioVisibilityStake, javaLangObjectMasterPrivacyGetEnumOfPrivacyLevelSTAKE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioVisibilityWard, javaLangObjectMasterPrivacyGetEnumOfPrivacyLevelWARD);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): masterPrivacy
        flag 1 (0x2L): null
    flag mapping end*/
}
