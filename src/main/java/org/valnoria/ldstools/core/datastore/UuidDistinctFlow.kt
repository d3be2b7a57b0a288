/*
 * Wraps a Preferences flow so collectors receive the user's or the proxy's IndividualUuid for
 * every upstream snapshot.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import org.valnoria.ldstools.core.data.individual.IndividualUuid

class UuidDistinctFlow(
    private val flow: Flow<Preferences>,
    private val source: UserPreferenceDataSource,
    private val proxy: Boolean,
) : Flow<IndividualUuid?> {
    override suspend fun collect(collector: FlowCollector<IndividualUuid?>) {
        // The source is collected once per collect call, each time through a fresh
        // UuidDistinctCollector.
        flow.collect(UuidDistinctCollector(collector, source, proxy))
    }
}
