/*
 * Builds an alert dialog from string resource ids: a message, an optional title and a positive
 * button, plus a negative button only when a text id is set. Title and message ids come from
 * createInstance. Button text ids set through the setters go into both the fields and the
 * arguments bundle, and onCreateDialog reads them back from the arguments. Click listeners live
 * only in fields, and the default positive listener just dismisses.
 */
package org.valnoria.ldstools.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import org.valnoria.ldstools.R;

public class SimpleDialog extends DialogFragment {

    public static final String ARG_TITLE = "ARG_TITLE";
    public static final String ARG_MESSAGE = "ARG_MESSAGE";

    public static final String ARG_POS_TEXT = "ARG_POS_TEXT";
    public static final String ARG_NEG_TEXT = "ARG_NEG_TEXT";

    private DialogInterface.OnClickListener positiveClickListener = null;
    private DialogInterface.OnClickListener negativeClickListener = null;

    private int positiveTextId = R.string.ok;
    private int negativeTextId = 0;

    {
        positiveClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        negativeTextId = 0;
        negativeClickListener = null;
    }

    public static SimpleDialog createInstance(int messageId) {
        return createInstance(0, messageId);
    }

    /**
     * A titleId of 0 means no title, because onCreateDialog sets a title only for ids above 0.
     */
    public static SimpleDialog createInstance(int titleId, int messageId) {
        Bundle args = new Bundle();
        args.putInt(ARG_TITLE, titleId);
        args.putInt(ARG_MESSAGE, messageId);
        SimpleDialog dialog = new SimpleDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        int titleResId = args.getInt(ARG_TITLE);
        if (titleResId > 0) {
            alertDialogBuilder.setTitle(titleResId);
        }

        alertDialogBuilder.setMessage(args.getInt(ARG_MESSAGE));

        // Values read from the arguments replace whatever the fields held, so a text id counts
        // only if it reached the bundle through a setter. A missing positive id falls back to the
        // ok string.
        positiveTextId = args.getInt(ARG_POS_TEXT, 0);
        negativeTextId = args.getInt(ARG_NEG_TEXT, 0);

        if (positiveTextId != 0) {
            alertDialogBuilder.setPositiveButton(positiveTextId, positiveClickListener);
        } else {
            alertDialogBuilder.setPositiveButton(R.string.ok, positiveClickListener);
        }

        if (negativeTextId != 0) {
            alertDialogBuilder.setNegativeButton(negativeTextId, negativeClickListener);
        }

        return alertDialogBuilder.create();
    }

    /**
     * Arguments must already be set, as createInstance does, because this writes into
     * getArguments().
     */
    public void setPositiveTextId(int positiveTextId) {
        this.positiveTextId = positiveTextId;
        getArguments().putInt(ARG_POS_TEXT, positiveTextId);
    }

    /**
     * Listeners are not saved in the arguments, so set them on the same instance that will be
     * shown.
     */
    public void setPositiveClickListener(DialogInterface.OnClickListener positiveClickListener) {
        this.positiveClickListener = positiveClickListener;
    }

    /**
     * A non-zero id here is what makes the negative button appear. Unless a listener is also set,
     * that button has no handler of its own.
     */
    public void setNegativeTextId(int negativeTextId) {
        this.negativeTextId = negativeTextId;
        getArguments().putInt(ARG_NEG_TEXT, negativeTextId);
    }

    public void setNegativeClickListener(DialogInterface.OnClickListener negativeClickListener) {
        this.negativeClickListener = negativeClickListener;
    }
}
