/*
 * Maps each preferences snapshot to the EXPANDED_ACCESS flag and forwards it downstream.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.core.datastore.UserPreferenceDataSource.Key

class ExpandedAccessCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<MutablePreferences> {
    override suspend fun emit(value: MutablePreferences) {
        value.let { preferences ->
            val value = preferences[Key.EXPANDED_ACCESS] ?: false
            collector.emit(value)
        }
    }
}
