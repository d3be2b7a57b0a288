/*
 * Shows a modal, indeterminate progress dialog whose text starts from a string resource and can be
 * replaced while it shows. newInstance stores the resource id in the arguments; onCreateDialog
 * binds it, restores any message saved earlier and builds the dialog. setMessage updates both the
 * field and the visible dialog, so onSaveInstanceState carries the latest text across recreation.
 */
package org.valnoria.ldstools.ui.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatDialogFragment;

import pocketknife.BindArgument;
import pocketknife.PocketKnife;
import pocketknife.SaveState;

/**
 * General purpose Modal progress dialog
 */
public class ProgressDialogFragment extends AppCompatDialogFragment {
	
	private static final String ARG_MESSAGE_ID = "ARG_MESSAGE_ID";

    public static ProgressDialogFragment newInstance(@StringRes int message) {
        ProgressDialogFragment f = new ProgressDialogFragment();

        // Supply id input as an argument.
        Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE_ID, message);
        f.setArguments(args);

        return f;
    }

	@BindArgument int messageId;
    @SaveState String message;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments are bound first so messageId is set before the fallback below needs it.
        PocketKnife.bindArguments(this);
        PocketKnife.restoreInstanceState(this, savedInstanceState);
        // Text passed to setMessage and saved before a rotation wins over the resource; on first
        // creation message is null and the resource string is shown.
        String displayMessage = message != null ? message : getString(messageId);
        // Empty title; the two flags make it indeterminate and not cancelable, which the next two
        // calls state again.
        final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), "", displayMessage, true, false);
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        return progressDialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes message into outState after the superclass has stored its own state.
        PocketKnife.saveInstanceState(this, outState);
    }

    public void setMessage(String message) {
        this.message = message;
        ((ProgressDialog)getDialog()).setMessage(message);
    }
}
