/*
 * Presents an untyped preferences flow as a nullable Boolean flow. Each collection wraps the
 * downstream collector with DownloadMissionaryPhotosCollector, using this same data source.
 */
package org.valnoria.ldstools.core.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DownloadMissionaryPhotosFlow(private val flow: Flow<Any>, private val source: DevicePreferenceDataSource) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) =
        flow.collect(DownloadMissionaryPhotosCollector(collector, source))
}
