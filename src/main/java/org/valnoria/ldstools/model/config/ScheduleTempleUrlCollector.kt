/*
 * Reads the schedule temple URL from each Preferences snapshot and emits it unchanged, so an empty
 * or blank URL is passed along as is.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class ScheduleTempleUrlCollector(
    private val downstream: FlowCollector<String>,
    private val toolsConfigImpl: ToolsConfigImpl,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        val settings = with(toolsConfigImpl) { value.getSettings() }
        downstream.emit(settings.scheduleTempleUrl)
    }
}
