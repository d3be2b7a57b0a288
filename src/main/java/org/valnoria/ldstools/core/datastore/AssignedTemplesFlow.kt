/*
 * Wraps a preferences flow so that collecting it yields unit-number lists; each collect call
 * creates a new AssignedTemplesCollector, so separate collectors share no state.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AssignedTemplesFlow(
    private val upstream: Flow<MutablePreferences>,
    private val source: UserPreferenceDataSource
) : Flow<List<Int>> {
    override suspend fun collect(collector: FlowCollector<List<Int>>) {
        upstream.collect(AssignedTemplesCollector(collector, source))
    }
}
