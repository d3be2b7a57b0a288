/*
 * Maps each Preferences snapshot to RecommendDevSettings and passes the result downstream.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class DevSettingsFlowCollector(
    private val downstream: FlowCollector<RecommendDevSettings>,
    private val source: TempleRecommendDataSource
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // The with(source) scope is needed because getDevSettings is resolved through
        // TempleRecommendDataSource.
        downstream.emit(with(source) { value.getDevSettings() })
    }
}
