/*
 * Records when a password was last entered, storing the instant as epoch milliseconds through the
 * indexed set operator.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.datetime.Instant

internal suspend fun setLastPasswordEnteredTimeEdit(
    preferences: MutablePreferences,
    instant: Instant
) {
    preferences[SyncPreferenceDataSource.Key.LAST_PASSWORD_ENTERED_TIME] =
        instant.toEpochMilliseconds()
}
