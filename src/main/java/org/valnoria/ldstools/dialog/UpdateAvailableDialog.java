/*
 * Shows a two-button alert that tells the user an update is available. Both buttons mark the
 * update check as handled through UpdateUtil. The positive button first opens the store through
 * ExternalIntents, and the negative button stores the current time in Prefs as the last check
 * time. The injected fields are only filled when onCreateDialog runs, so nothing may use them
 * before the dialog is built.
 */
package org.valnoria.ldstools.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import javax.inject.Inject;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.UpdateUtil;

public class UpdateAvailableDialog extends DialogFragment {
	public static final String TAG = LDSTools.createTag(UpdateAvailableDialog.class);

	@Inject
	Prefs prefs;
	@Inject
	ExternalIntents externalIntents;
	@Inject
	UpdateUtil updateUtil;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		((LDSTools)getActivity().getApplication()).inject(this);
		// The inject call just above fills prefs, externalIntents and updateUtil, and both button
		// handlers rely on them.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

		alertDialogBuilder.setTitle(R.string.update_available_title);

		alertDialogBuilder.setMessage(R.string.update_available_message);

		alertDialogBuilder.setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				onPositive();
			}
		});
		alertDialogBuilder.setNegativeButton(R.string.not_now, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				onNegative();
			}
		});
		return alertDialogBuilder.create();
	}

	/**
	 * The store is opened before the flag is set, so the check counts as handled even though the
	 * user leaves for the store.
	 */
	private void onPositive() {
		externalIntents.showAndroidStore(getActivity());
		updateUtil.setCheckedForUpdate(true);
	}

	private void onNegative() {
		// Only the negative path records a time: wall-clock milliseconds since the epoch, saved
		// before the flag is set.
		prefs.saveLastUpdateCheckTime(System.currentTimeMillis());
		updateUtil.setCheckedForUpdate(true);
	}
}
