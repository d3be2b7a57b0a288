/*
 * Turns each Preferences snapshot into the EXPANDED_ACCESS flag for the wrapped collector,
 * reporting a missing key as false.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class ExpandedAccessCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[UserPreferenceDataSource.Key.EXPANDED_ACCESS] ?: false)
    }
}
