/*
 * Extracts the stored tile version from each preferences snapshot and emits it, using 0 when no
 * version has been stored yet.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector

class TileVersionCollector(private val collector: FlowCollector<Int>) : FlowCollector<MutablePreferences> {
    override suspend fun emit(preferences: MutablePreferences) {
        val tileVersion = preferences[UserPreferenceDataSource.Key.TILE_VERSION] ?: 0
        collector.emit(tileVersion)
    }
}
