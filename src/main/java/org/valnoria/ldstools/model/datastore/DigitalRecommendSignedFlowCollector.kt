/*
 * Turns each Preferences snapshot into the signed flag for the downstream collector.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DigitalRecommendSignedFlowCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key reads as null, which is not equal to true, so an unset flag emits false.
        val isSigned = value[TempleRecommendDataSource.Key.DIGITAL_RECOMMEND_SIGNED] == true
        downstream.emit(isSigned)
    }
}
