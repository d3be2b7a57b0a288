/*
 * Forwards the auto-update flag read from each preferences snapshot to a downstream boolean
 * collector.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class AutoUpdateCollector<T>(private val collector: FlowCollector<Boolean>, private val source: SyncPreferenceDataSource) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The unchecked cast throws ClassCastException if a value that is not Preferences arrives.
        collector.emit(with(source) { (value as Preferences).getAutoUpdate() })
    }
}
