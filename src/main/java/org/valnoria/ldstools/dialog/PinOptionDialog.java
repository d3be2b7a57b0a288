/*
 * Asks whether to use a PIN in an alert with OK and Not now buttons. Both buttons record through
 * Prefs that the non-leader PIN prompt was shown, and only OK also opens the PIN screen through
 * InternalIntents.
 */
package org.valnoria.ldstools.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import javax.inject.Inject;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.prefs.Prefs;

public class PinOptionDialog extends DialogFragment {

    public static final String TAG = LDSTools.createTag(PinOptionDialog.class);

    @Inject Prefs prefs;
    @Inject InternalIntents internalIntents;

    /**
     * Fields are injected from the application object at the start of onCreateDialog. Until then
     * prefs and internalIntents are null, and both button handlers depend on this having run.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ((LDSTools) getActivity().getApplication()).inject(this);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        alertDialogBuilder.setTitle(R.string.pin_use);

        alertDialogBuilder.setMessage(R.string.pin_member_description);

        alertDialogBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                onPositive();
            }
        });

        alertDialogBuilder.setNegativeButton(R.string.not_now, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                onNegative();
            }
        });

        return alertDialogBuilder.create();
    }

    private void onPositive() {
        prefs.saveNonLeaderPinShown(true);
        internalIntents.showPIN(getActivity(), true);
    }

    /**
     * Declining still marks the prompt as shown, the same way accepting does.
     */
    private void onNegative() {
        prefs.saveNonLeaderPinShown(true);
    }

}
