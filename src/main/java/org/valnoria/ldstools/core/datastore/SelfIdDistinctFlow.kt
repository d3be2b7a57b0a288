/*
 * Adapts a Preferences flow into a flow of SelfId values, with proxy choosing whether the proxy's
 * or the user's own entries are read.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelfIdDistinctFlow(
    private val flow: Flow<Preferences>,
    private val source: UserPreferenceDataSource,
    private val proxy: Boolean,
) : Flow<SelfId?> {
    override suspend fun collect(collector: FlowCollector<SelfId?>) {
        // Each collect call starts a new collection of the source.
        flow.collect(SelfIdDistinctCollector(collector, source, proxy))
    }
}
