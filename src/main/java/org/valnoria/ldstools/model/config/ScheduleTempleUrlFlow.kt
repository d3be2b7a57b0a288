/*
 * Presents the schedule temple URL as a Flow<String>: each collect call collects upstream
 * Preferences through its own new ScheduleTempleUrlCollector.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ScheduleTempleUrlFlow(
    private val upstream: Flow<Preferences>,
    private val toolsConfigImpl: ToolsConfigImpl
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) =
        upstream.collect(
            ScheduleTempleUrlCollector(
                downstream = collector,
                toolsConfigImpl = toolsConfigImpl,
            )
        )
}
