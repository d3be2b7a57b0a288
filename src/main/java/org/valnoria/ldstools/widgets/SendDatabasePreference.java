/*
 * Settings dialog preference that, when the user confirms, logs the request and passes the context
 * to the database utility to send an email with an attachment. The application object injects its
 * dependencies in the constructor.
 */
package org.valnoria.ldstools.widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.preference.DialogPreference;
import android.util.AttributeSet;

import javax.inject.Inject;

import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.util.DatabaseUtil;
import org.valnoria.mobile.log.LDSMobileLogger;

/**
 * A preference that displays a dialog to ask if the user wants to send the database.
 */
public class SendDatabasePreference extends DialogPreference {

	private static final String TAG = LDSTools.createTag(SendDatabasePreference.class);

	@Inject
	LDSMobileLogger log;
	@Inject
	DatabaseUtil databaseUtil;

	public SendDatabasePreference(Context context) {
		this(context, null);
	}

	/**
	 * The application context must be an LDSTools instance for the injection cast to succeed.
	 */
	public SendDatabasePreference(Context context, AttributeSet attrs) {
		super(context, attrs);

      ((LDSTools)context.getApplicationContext()).inject(this);
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the positive button triggers sending.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			log.d(TAG, "Database Sent...");
           databaseUtil.sendEmailWithAttachment(getContext());
		}
	}
}
