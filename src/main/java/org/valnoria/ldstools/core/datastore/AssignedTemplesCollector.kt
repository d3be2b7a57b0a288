/*
 * Reads the unit numbers stored under ASSIGNED_TEMPLES from each preferences snapshot using the
 * data source's lookup, and emits that list downstream, one list per snapshot.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.core.datastore.UserPreferenceDataSource.Key

class AssignedTemplesCollector(
    private val collector: FlowCollector<List<Int>>,
    private val source: UserPreferenceDataSource
) : FlowCollector<MutablePreferences> {
    override suspend fun emit(value: MutablePreferences) {
        value.let { preferences ->
            val list = source.getUnitNumbers(preferences, Key.ASSIGNED_TEMPLES)
            collector.emit(list)
        }
    }
}
