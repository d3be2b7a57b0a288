/*
 * Copies the required contact row id from a launching Intent into
 * MissionaryProgressContactActivity, and throws IllegalStateException when the intent or that
 * extra is absent.
 */
package org.valnoria.ldstools.ui.activity;

import android.content.Intent;

import pocketknife.internal.IntentBinding;

/**
 * Binds Intent to extras. Fields with bind annotation will be set.
 */
public class MissionaryProgressContactActivity$$IntentAdapter<T extends MissionaryProgressContactActivity> implements IntentBinding<T> {
	@Override
	public void bindExtras(final T activity, final Intent intent) {
		if (intent == null) {
			throw new IllegalStateException("intent is null");
		}
		if (!intent.hasExtra(MissionaryProgressContactActivity.EXTRA_MISSIONARY_PROGRESS_CONTACT_ID)) {
			throw new IllegalStateException(
					"Required Extra with key 'EXTRA_MISSIONARY_PROGRESS_CONTACT_ID' was not found for 'missionaryProgressContactId'."
							+ "If this is not required add '@NotRequired' annotation.");
		}
		// The presence check above means the fallback (the field's current value) is returned only
		// when the extra exists but is not stored as a long.
		activity.missionaryProgressContactId = intent.getLongExtra(MissionaryProgressContactActivity.EXTRA_MISSIONARY_PROGRESS_CONTACT_ID, activity.missionaryProgressContactId);
	}
}
