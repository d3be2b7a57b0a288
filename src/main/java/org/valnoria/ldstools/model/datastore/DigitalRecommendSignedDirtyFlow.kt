/*
 * Wraps a Preferences flow so each stored snapshot becomes a dirty flag, converted by the matching
 * collector, with one Boolean per snapshot.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DigitalRecommendSignedDirtyFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(DigitalRecommendSignedDirtyFlowCollector(collector))
    }
}
