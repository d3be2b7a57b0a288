/*
 * Copies the temple id and selected date from the launching Intent into the activity. It throws
 * IllegalStateException if the intent is null or either extra is absent, so every caller must
 * supply both extras.
 */
package org.valnoria.ldstools.ui.activity

import android.content.Intent

import pocketknife.internal.IntentBinding

class `TempleScheduleActivity$$IntentAdapter`<T : TempleScheduleActivity> : IntentBinding<T> {
    override fun bindExtras(activity: T, intent: Intent?) {
        if (intent == null) throw IllegalStateException("intent is null")
        if (intent.hasExtra("EXTRA_TEMPLE_ID")) {
            // The current field is passed only as getLongExtra's fallback; hasExtra has just
            // confirmed the key, so the stored value is the one used.
            activity.templeId = intent.getLongExtra("EXTRA_TEMPLE_ID", activity.templeId)
        } else {
            throw IllegalStateException("Required Extra with key 'EXTRA_TEMPLE_ID' was not found for 'templeId'.If this is not required add '@NotRequired' annotation.")
        }
        if (intent.hasExtra("EXTRA_SELECTED_DATE_IN_MILLIS")) {
            activity.selectedDateInMillis = intent.getLongExtra("EXTRA_SELECTED_DATE_IN_MILLIS", activity.selectedDateInMillis)
        } else {
            throw IllegalStateException("Required Extra with key 'EXTRA_SELECTED_DATE_IN_MILLIS' was not found for 'selectedDateInMillis'.If this is not required add '@NotRequired' annotation.")
        }
    }
}
