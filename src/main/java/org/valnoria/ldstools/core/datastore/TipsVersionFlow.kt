/*
 * Turns the preferences flow into a flow of the last viewed tips version by wrapping the collector
 * in TipsVersionFlowCollector on each collection.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TipsVersionFlow(
    private val upstream: Flow<Preferences>,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) =
        upstream.collect(TipsVersionFlowCollector(collector))
}
