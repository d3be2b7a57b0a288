/*
 * Forwards whether settings have been seen for each preferences snapshot, defaulting to false when
 * the key has never been written.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector

class SettingsSeenCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<MutablePreferences> {
    override suspend fun emit(preferences: MutablePreferences) {
        val settingsSeen = preferences[UserPreferenceDataSource.Key.SETTINGS_SEEN] ?: false
        collector.emit(settingsSeen)
    }
}
