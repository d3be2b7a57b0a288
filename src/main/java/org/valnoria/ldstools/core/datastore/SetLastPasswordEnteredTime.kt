/*
 * Records when a password was last entered, stored as epoch milliseconds in preferences.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences

import kotlinx.datetime.Instant

fun MutablePreferences.setLastPasswordEnteredTime(instant: Instant) {
    set(SyncPreferenceDataSource.Key.LAST_PASSWORD_ENTERED_TIME, instant.toEpochMilliseconds())
}
