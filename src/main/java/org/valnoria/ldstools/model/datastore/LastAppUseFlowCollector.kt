/*
 * Maps each Preferences snapshot to the Instant stored under LAST_APP_USE, read through the
 * source's getInstant, and emits it downstream once per snapshot, without dropping repeated
 * values.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Instant
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.LAST_APP_USE

internal class LastAppUseFlowCollector(
    private val collector: FlowCollector<Instant?>,
    private val source: SyncPreferenceDataSource,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {

        collector.emit(with(source) { value.getInstant(LAST_APP_USE) })
    }

}
