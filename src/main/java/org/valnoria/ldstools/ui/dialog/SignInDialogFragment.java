/*
 * Builds the modal, non-cancelable progress dialog shown while sign-in is authenticating, with an
 * empty title and an indeterminate spinner.
 */
package org.valnoria.ldstools.ui.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialogFragment;

import org.valnoria.ldstools.R;

public class SignInDialogFragment extends AppCompatDialogFragment {
    public static final String TAG = SignInDialogFragment.class.getSimpleName();

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        ProgressDialog dialog = ProgressDialog.show(getActivity(), "", getString(R.string.account_authenticating), true, false);
        // ProgressDialog.show already passes cancelable false; this call repeats that setting on
        // the returned dialog.
        dialog.setCancelable(false);
        return dialog;
    }
}
