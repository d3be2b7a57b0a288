/*
 * Declares the binding for the household privacy limit dialog. It holds the message text, three
 * radio buttons with their rows, and a bindable ObservableField holding the chosen PrivacyLevel.
 * The static inflate and bind overloads pass the privacy_household_limit_dialog_fragment layout to
 * ViewDataBinding, and the forms that take no component use DataBindingUtil's default. A subclass
 * supplies setMasterPrivacy and the update logic.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.model.data.PrivacyLevel;

public abstract class PrivacyHouseholdLimitDialogFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView ldsCommonsSimpleMessageDialogMessage;
    @NonNull
    public final RadioButton radioVisibilityLeader;
    @NonNull
    public final RelativeLayout radioVisibilityLeaderRow;
    @NonNull
    public final RadioButton radioVisibilityStake;
    @NonNull
    public final RelativeLayout radioVisibilityStakeRow;
    @NonNull
    public final RadioButton radioVisibilityWard;
    @NonNull
    public final RelativeLayout radioVisibilityWardRow;
    /**
     * This is written only by the subclass's setMasterPrivacy. It stays null until a field is set,
     * so getMasterPrivacy can return null.
     */
    @Bindable
    protected ObservableField<PrivacyLevel> mMasterPrivacy;

    /**
     * Stores the view references passed in by a subclass. _localFieldCount is the number of
     * observable slots that subclass tracks.
     */
    protected PrivacyHouseholdLimitDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView ldsCommonsSimpleMessageDialogMessage, RadioButton radioVisibilityLeader,
            RelativeLayout radioVisibilityLeaderRow, RadioButton radioVisibilityStake,
            RelativeLayout radioVisibilityStakeRow, RadioButton radioVisibilityWard,
            RelativeLayout radioVisibilityWardRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ldsCommonsSimpleMessageDialogMessage = ldsCommonsSimpleMessageDialogMessage;
        this.radioVisibilityLeader = radioVisibilityLeader;
        this.radioVisibilityLeaderRow = radioVisibilityLeaderRow;
        this.radioVisibilityStake = radioVisibilityStake;
        this.radioVisibilityStakeRow = radioVisibilityStakeRow;
        this.radioVisibilityWard = radioVisibilityWard;
        this.radioVisibilityWardRow = radioVisibilityWardRow;
    }

    public abstract void setMasterPrivacy(@Nullable ObservableField<PrivacyLevel> MasterPrivacy);

    @Nullable
    public ObservableField<PrivacyLevel> getMasterPrivacy() {
        return mMasterPrivacy;
    }

    @NonNull
    public static PrivacyHouseholdLimitDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, then inflates this layout under root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PrivacyHouseholdLimitDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<PrivacyHouseholdLimitDialogFragmentBinding>inflateInternal(inflater, org.valnoria.ldstools.R.layout.privacy_household_limit_dialog_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PrivacyHouseholdLimitDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PrivacyHouseholdLimitDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // root is null and attachToRoot is false, so the caller must add the returned root view to
        // a parent.
        return ViewDataBinding.<PrivacyHouseholdLimitDialogFragmentBinding>inflateInternal(inflater, org.valnoria.ldstools.R.layout.privacy_household_limit_dialog_fragment, null, false, bindingComponent);
    }
    @NonNull
    public static PrivacyHouseholdLimitDialogFragmentBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PrivacyHouseholdLimitDialogFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the result of ViewDataBinding.bind, which is looked up for this layout's id.
        return (PrivacyHouseholdLimitDialogFragmentBinding)bind(bindingComponent, view, org.valnoria.ldstools.R.layout.privacy_household_limit_dialog_fragment);
    }
}
