/*
 * Builds a DigitalRecommendSighedAndSeed from the signed and seed keys of each preferences
 * snapshot and emits it downstream.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class DigitalRecommendSeedFlowCollector(
    private val downstream: FlowCollector<DigitalRecommendSighedAndSeed>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(
            DigitalRecommendSighedAndSeed(
                signed = value[TempleRecommendDataSource.Key.DIGITAL_RECOMMEND_SIGNED],
                seed = value[TempleRecommendDataSource.Key.DIGITAL_RECOMMEND_SEED]
            )
        )
    }
}
