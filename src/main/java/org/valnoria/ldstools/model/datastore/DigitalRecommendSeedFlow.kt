/*
 * Turns a Flow of Preferences into a Flow of DigitalRecommendSighedAndSeed pairs. Each collect
 * subscribes upstream through a DigitalRecommendSeedFlowCollector.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DigitalRecommendSeedFlow(
    private val upstream: Flow<Preferences>
) : Flow<DigitalRecommendSighedAndSeed> {
    override suspend fun collect(collector: FlowCollector<DigitalRecommendSighedAndSeed>) {
        upstream.collect(DigitalRecommendSeedFlowCollector(collector))
    }
}
