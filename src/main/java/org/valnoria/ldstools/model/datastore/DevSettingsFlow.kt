/*
 * Turns a Flow of Preferences into a Flow of RecommendDevSettings. Each collect subscribes
 * upstream with a collector that maps every snapshot.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DevSettingsFlow(
    private val upstream: Flow<Preferences>,
    private val source: TempleRecommendDataSource
) : Flow<RecommendDevSettings> {
    override suspend fun collect(collector: FlowCollector<RecommendDevSettings>) {
        upstream.collect(DevSettingsFlowCollector(collector, source))
    }
}
