/*
 * Converts each Preferences snapshot into a list of unit numbers by calling
 * UserPreferenceDataSource.getUnitNumbers with the ASSIGNED_TEMPLES key, then forwards that list
 * to the wrapped collector.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class AssignedTemplesCollector(
    private val collector: FlowCollector<List<Long>>,
    private val userPreferenceDataSource: UserPreferenceDataSource,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(userPreferenceDataSource.getUnitNumbers(value, UserPreferenceDataSource.Key.ASSIGNED_TEMPLES))
    }
}
