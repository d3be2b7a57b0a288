/*
 * Sets or clears the privacy acknowledgement date inside a preferences edit.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.datetime.LocalDate
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource.Key.PRIVACY_ACKNOWLEDGED

internal class SetPrivacyAcknowledgeDateEdit(
    private val date: LocalDate?,
    private val dataSource: UserPreferenceDataSource
) {

    suspend operator fun invoke(preferences: MutablePreferences) {
        // A null date removes the key, so no date reads back; otherwise the data source's setDate
        // chooses how the date is encoded.
        if (date == null) {
            preferences.remove(PRIVACY_ACKNOWLEDGED)
        } else {
            dataSource.setDate(preferences, PRIVACY_ACKNOWLEDGED, date)
        }
    }
}
