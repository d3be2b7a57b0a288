/*
 * A settings dialog whose positive button asks DatabaseUtil to send an email with an attachment
 * from the preference's context. Injection runs in the constructor, so databaseUtil is set before
 * any click, and other buttons do nothing.
 */
package org.valnoria.ldstools.ui.widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.preference.DialogPreference;
import android.util.AttributeSet;

import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.util.DatabaseUtil;

import timber.log.Timber;

public class SendDatabasePreference extends DialogPreference {

    DatabaseUtil databaseUtil;

    public SendDatabasePreference(Context context) {
        this(context, null);
    }

    public SendDatabasePreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        Injector.get().inject(this);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // Logged before the send starts, whatever its outcome.
            Timber.d("Database Sent...");
            databaseUtil.sendEmailWithAttachment(getContext());
        }
    }
}
