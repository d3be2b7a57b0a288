/*
 * Shows a non-cancelable, indeterminate progress dialog with the account_authenticating message
 * and no buttons, so the code that shows it must also dismiss it.
 */
package org.valnoria.ldstools.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.R;

public class SignInDialogFragment extends DialogFragment {

    public static final String TAG = LDSTools.createTag(SignInDialogFragment.class);

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        ProgressDialog dialog =
                ProgressDialog
                        .show(getActivity(), "", getString(R.string.account_authenticating), true, false);
        dialog.setCancelable(false);
        return dialog;
    }

}
