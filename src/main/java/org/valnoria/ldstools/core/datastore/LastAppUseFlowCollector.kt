/*
 * Maps each preferences snapshot to the Instant read under Key.LAST_APP_USE and forwards it, one
 * emission per snapshot, so an unchanged timestamp is emitted again.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Instant
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key

class LastAppUseFlowCollector<T>(
    private val collector: FlowCollector<Instant?>,
    private val source: SyncPreferenceDataSource,
) : FlowCollector<T> {

    /**
     * The cast throws ClassCastException for any value that is not MutablePreferences.
     */
    override suspend fun emit(value: T) {
        collector.emit(
            value = with(source) {
                (value as MutablePreferences).getInstant(Key.LAST_APP_USE)
            }
        )
    }
}
