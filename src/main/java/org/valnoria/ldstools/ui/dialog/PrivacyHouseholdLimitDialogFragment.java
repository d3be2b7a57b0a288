/*
 * Shows a dialog where the user picks the household privacy limit from three radio rows and
 * confirms it. onCreateDialog injects dependencies, inflates and binds the content, and preselects
 * the radio matching the household profile's master level. Row clicks go through
 * updateRadiosToSelectedValue, which keeps the one selected setting, and the positive button hands
 * that setting to the listener set with setOnOkSelectedListener. onDestroyView releases the view
 * bindings.
 */
package org.valnoria.ldstools.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;

import javax.inject.Inject;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.util.EditProfileUtil;
import org.valnoria.ldstools.webservice.directory.directoryprofile.PrivacySetting;

/**
 * Dialog that lets a user choose the Household's Privacy Setting limit.
 */
public class PrivacyHouseholdLimitDialogFragment extends AppCompatDialogFragment {

    public static PrivacyHouseholdLimitDialogFragment newInstance() {
        return new PrivacyHouseholdLimitDialogFragment();
    }

    @Inject EditProfileUtil editProfileUtil;

    @BindView RadioButton radioVisibilityLeader;
    @BindView RadioButton radioVisibilityWard;
    @BindView RadioButton radioVisibilityStake;

    private Unbinder unbinder;
    private OnOkSelected listener;
    private PrivacySetting selectedPrivacySetting;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Injection has to come first because editProfileUtil is read a few lines below.
        Injector.get().inject(this);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_privacy_household_limit, null);
        // The returned unbinder is kept so onDestroyView can release these views.
        unbinder = ButterKnife.bind(this, contentView);

        updateRadiosToSelectedValue(editProfileUtil.getHouseholdProfile().getMasterLevel());

        return new MaterialDialog.Builder(getContext())
                .customView(contentView, true)
                .positiveText(R.string.privacy_set_limit)
                .onPositive((dialog, which) -> {
                    // With no listener set, the positive button delivers the choice to nobody.
                    if (listener != null) {
                        listener.onOkSelected(selectedPrivacySetting);
                    }
                })
                .negativeText(R.string.privacy_nevermind)
                .onNegative((dialog, which) -> dismiss())
                .build();
    }

    @Override
    public void onDestroyView() {
        // unbinder stays null if onCreateDialog never ran, so it is checked before use.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    /**
     * Returns this so the call can be chained onto newInstance.
     */
    public PrivacyHouseholdLimitDialogFragment setOnOkSelectedListener(OnOkSelected listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Stores the setting and checks only the radio that matches it; a value that is none of STAKE,
     * WARD or PRIVATE, null included, leaves all three unchecked while still being the selection
     * passed on OK.
     */
    private void updateRadiosToSelectedValue(PrivacySetting selectedPrivacySetting) {
        this.selectedPrivacySetting = selectedPrivacySetting;

        radioVisibilityStake.setChecked(this.selectedPrivacySetting == PrivacySetting.STAKE);
        radioVisibilityWard.setChecked(this.selectedPrivacySetting == PrivacySetting.WARD);
        radioVisibilityLeader.setChecked(this.selectedPrivacySetting == PrivacySetting.PRIVATE);
    }

    /**
     * The leader row stands for PRIVATE, the ward row for WARD and the stake row for STAKE.
     */
    @OnClick
    public void onLeaderClick() {
        updateRadiosToSelectedValue(PrivacySetting.PRIVATE);
    }

    @OnClick
    public void onWardClick() {
        updateRadiosToSelectedValue(PrivacySetting.WARD);
    }

    @OnClick
    public void onStakeClick() {
        updateRadiosToSelectedValue(PrivacySetting.STAKE);
    }

    public interface OnOkSelected {
        void onOkSelected(PrivacySetting selectedPrivacySetting);
    }
}
