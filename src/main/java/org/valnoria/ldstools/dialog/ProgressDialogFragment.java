/*
 * Shows a non-cancelable, indeterminate progress dialog whose text comes from a string resource id
 * or a literal string kept in the fragment arguments. Because the text lives in the arguments, it
 * is available again whenever onCreateDialog rebuilds the dialog.
 */
package org.valnoria.ldstools.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import org.valnoria.ldstools.LDSTools;

public class ProgressDialogFragment extends DialogFragment {

    public static final String TAG = LDSTools.createTag(ProgressDialogFragment.class);

    public static final String ARG_MESSAGE_ID = "ARG_MESSAGE_ID";
    public static final String ARG_MESSAGE = "ARG_MESSAGE";

    public static ProgressDialogFragment createInstance(int messageId) {
        Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE_ID, messageId);
        return createInstance(args);
    }

    public static ProgressDialogFragment createInstance(String message) {
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        return createInstance(args);
    }

    /**
     * Both public factories go through here, so the message always travels in the arguments
     * bundle.
     */
    private static ProgressDialogFragment createInstance(Bundle args) {
        ProgressDialogFragment dialog = new ProgressDialogFragment();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        String message = args.getString(ARG_MESSAGE);
        int messageId = args.getInt(ARG_MESSAGE_ID, 0);
        // A literal message takes priority over the resource id whenever both are present.
        String s = message != null ? message : getString(messageId);
        ProgressDialog dialog =
                ProgressDialog
                        .show(getActivity(), "", s, true, false);
        dialog.setCancelable(false);
        dialog.setIndeterminate(true);
        return dialog;
    }

    /**
     * Updates both the stored argument, so a rebuilt dialog shows the new text, and the live
     * dialog. From then on this string overrides any resource id. Call it only while the dialog
     * exists, because getDialog() is cast and used directly.
     */
    public void setMessage(String message) {
        Bundle args = getArguments();
        args.putString(ARG_MESSAGE, message);
        ((ProgressDialog) getDialog()).setMessage(message);
    }
}
