/*
 * Forwards the can-auto-update flag read from each preferences snapshot to a downstream boolean
 * collector.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class CanAutoUpdateCollector<T>(
    private val collector: FlowCollector<Boolean>,
    private val source: SyncPreferenceDataSource
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Throws ClassCastException if the upstream value is not Preferences.
        val preferences = value as Preferences
        collector.emit(with(source) { preferences.getCanAutoUpdate() })
    }
}
