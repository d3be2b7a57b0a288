/*
 * Turns each Preferences snapshot into the dirty flag for the downstream collector.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DigitalRecommendSignedDirtyFlowCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset key reads as null, so it emits false.
        val isDirty = value[TempleRecommendDataSource.Key.DIGITAL_RECOMMEND_SIGNED_DIRTY] == true
        downstream.emit(isDirty)
    }
}
