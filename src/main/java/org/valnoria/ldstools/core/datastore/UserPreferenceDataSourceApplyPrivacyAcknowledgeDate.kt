/*
 * Stores or clears the privacy acknowledgement date under PRIVACY_ACKNOWLEDGED.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.datetime.LocalDate
import org.valnoria.ldstools.core.datastore.UserPreferenceDataSource.Key.PRIVACY_ACKNOWLEDGED

internal fun UserPreferenceDataSource.applyPrivacyAcknowledgeDate(preferences: MutablePreferences, date: LocalDate?) {
    // A null date removes the key instead of storing an empty value.
    if (date == null) {
        preferences.remove(PRIVACY_ACKNOWLEDGED)
    } else {
        // Saved as LocalDate's ISO-8601 text, year-month-day.
        preferences.set(PRIVACY_ACKNOWLEDGED, date.toString())
    }
}
