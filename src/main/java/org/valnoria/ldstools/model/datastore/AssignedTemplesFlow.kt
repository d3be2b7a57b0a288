/*
 * A cold Flow of assigned-temple lists: each collect subscribes to the Preferences upstream
 * through a new AssignedTemplesCollector, so every preference snapshot yields one list.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AssignedTemplesFlow(private val upstream: Flow<Preferences>, private val userPreferenceDataSource: UserPreferenceDataSource) :
    Flow<List<Long>> {
    override suspend fun collect(collector: FlowCollector<List<Long>>) {
        upstream.collect(AssignedTemplesCollector(collector, userPreferenceDataSource))
    }
}
