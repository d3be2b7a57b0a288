/*
 * Records when the app was last used in a preferences edit, as an epoch-millisecond Long.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.datetime.Instant

internal suspend fun setLastAppUseEdit(preferences: MutablePreferences, instant: Instant) {
    preferences.set(SyncPreferenceDataSource.Key.LAST_APP_USE, instant.toEpochMilliseconds())
}
