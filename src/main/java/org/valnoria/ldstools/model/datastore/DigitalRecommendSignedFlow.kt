/*
 * Exposes a Preferences flow as a flow of signed flags, decoding each snapshot through the
 * signed-flag collector as it arrives.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DigitalRecommendSignedFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(DigitalRecommendSignedFlowCollector(collector))
    }
}
