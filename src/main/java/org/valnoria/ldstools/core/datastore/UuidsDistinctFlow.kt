/*
 * Turns a Preferences flow into a flow of the user's and the proxy's IndividualUuids, emitted as a
 * possibly empty list for each snapshot.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import org.valnoria.ldstools.core.data.individual.IndividualUuid

class UuidsDistinctFlow(
    private val flow: Flow<Preferences>,
    private val source: UserPreferenceDataSource,
) : Flow<List<IndividualUuid>> {
    override suspend fun collect(collector: FlowCollector<List<IndividualUuid>>) {
        // No proxy flag is needed, because the collector always reads both keys.
        flow.collect(UuidsDistinctCollector(collector, source))
    }
}
