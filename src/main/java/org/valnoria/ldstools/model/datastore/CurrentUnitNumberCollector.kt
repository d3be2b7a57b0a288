/*
 * Emits the unit number from each Preferences snapshot using the one-argument
 * getCurrentUnitNumber, so no key is passed and the data source decides what is read.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class CurrentUnitNumberCollector(
    private val collector: FlowCollector<Long?>,
    private val source: UserPreferenceDataSource,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) = collector.emit(source.getCurrentUnitNumber(value))
}
