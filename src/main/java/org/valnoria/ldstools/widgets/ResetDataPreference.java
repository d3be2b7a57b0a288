/*
 * Settings dialog preference that, when the user confirms, resets the app's data through the
 * services object. It then relaunches the root activity whose class is read from preferences. The
 * application object injects its dependencies in the constructor, before any click can arrive.
 */
package org.valnoria.ldstools.widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.preference.DialogPreference;
import android.util.AttributeSet;

import javax.inject.Inject;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.api.LDSToolsServices;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.mobile.log.LDSMobileLogger;

/**
 * A preference that displays a dialog to ask if the user wants to reset data.
 */
public class ResetDataPreference extends DialogPreference {

	private static final String TAG = LDSTools.createTag(ResetDataPreference.class);

	@Inject
	public LDSMobileLogger log;
	@Inject
	public LDSToolsServices ldsToolsServices;
    @Inject
    public InternalIntents internalIntents;
    @Inject
    public Prefs prefs;

	public ResetDataPreference(Context context) {
		this(context, null);
	}

	/**
	 * The application context must be an LDSTools instance, or the cast used for injection fails.
	 */
	public ResetDataPreference(Context context, AttributeSet attrs) {
		super(context, attrs);

      ((LDSTools)context.getApplicationContext()).inject(this);

		setPositiveButtonText(R.string.pref_reset_data);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any other button, such as cancel, leaves the data untouched.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			log.d(TAG, "Reset data requested");
			ldsToolsServices.resetData();
            // Runs only after resetData returns, so the root activity starts once the reset call
            // has finished.
            internalIntents.showRootActivity(getContext(), prefs.getStartActivityClass());
		}
	}
}
