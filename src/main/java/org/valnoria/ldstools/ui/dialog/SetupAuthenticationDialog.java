/*
 * Offers PIN setup in one of two forms chosen by the required argument. When required is set it
 * shows only an explanatory text with OK; otherwise it asks, records on either answer that the
 * prompt was shown, and opens the PIN setup screen only on OK. Dependencies are injected in the
 * constructor and arguments are bound in onCreateDialog before the form is picked.
 */
package org.valnoria.ldstools.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;

import javax.inject.Inject;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.prefs.Prefs;

import pocketknife.BindArgument;
import pocketknife.PocketKnife;

public class SetupAuthenticationDialog extends AppCompatDialogFragment {

    public static final String TAG = "SetupAuthenticationDialog";
    public static final String ARG_REQUIRED = "ARG_REQUIRED";

    @Inject Prefs prefs;
    @Inject InternalIntents internalIntents;
    
    @BindArgument boolean required;

    public static SetupAuthenticationDialog newInstance(boolean requirePinSetup) {
        SetupAuthenticationDialog setupDialog = new SetupAuthenticationDialog();

        // Supply id input as an argument.
        Bundle args = new Bundle();
        args.putBoolean(ARG_REQUIRED, requirePinSetup);
        setupDialog.setArguments(args);
        
        return setupDialog;
    }

    public SetupAuthenticationDialog() {
        // Injecting here sets prefs and internalIntents as soon as the object exists, including
        // when the system recreates the fragment through this no-arg constructor.
        Injector.get().inject(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Must run before required is read on the next line.
        PocketKnife.bindArguments(this);
        return required
                ? buildRequiredPinDialog()
                : buildNonRequiredPinDialog();
    }

    /**
     * No button callbacks, so OK changes no preference and opens nothing.
     */
    private Dialog buildRequiredPinDialog() {
        return new MaterialDialog.Builder(getActivity())
                .content(R.string.pin_leader_description)
                .positiveText(R.string.ok)
                .build();
    }

    private Dialog buildNonRequiredPinDialog() {
        return new MaterialDialog.Builder(getActivity())
                .title(R.string.pin_use)
                .content(R.string.pin_member_description)
                .positiveText(R.string.ok)
                .onPositive((dialog, which) -> useNonRequiredPin(true))
                .negativeText(R.string.not_now)
                .onNegative((dialog, which) -> useNonRequiredPin(false))
                .build();
    }

    /**
     * The shown flag is written for both answers, so choosing "not now" also counts as the message
     * having been shown.
     */
    private void useNonRequiredPin(boolean use) {
        prefs.setHasNonLeaderPinMessageShown(true);

        if (use) {
            internalIntents.showNonRequiredPinSetup(getActivity());
        }
    }
    
}
