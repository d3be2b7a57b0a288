/*
 * Turns each preferences snapshot into exactly one Boolean by calling getCallerIdEnabled with the
 * data source as receiver scope; equal consecutive values are passed on, not filtered.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class CallerIdEnabledFlowCollector(
    private val collector: FlowCollector<Boolean>,
    private val source: AppPreferenceDataSource,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        collector.emit(with(source) { value.getCallerIdEnabled() })
    }
}
