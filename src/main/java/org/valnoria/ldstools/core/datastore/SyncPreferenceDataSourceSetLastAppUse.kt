package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.LAST_APP_USE

import kotlinx.datetime.Instant

/**
 * Set last use time
 */
internal fun MutablePreferences.setLastAppUse(instant: Instant) {
    set(LAST_APP_USE, instant.toEpochMilliseconds())
}
