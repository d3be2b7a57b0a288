/*
 * Maps each Preferences snapshot to the tools service base string. Unlike the settings collectors,
 * it reads DtoConfig through the getConfig extension of ToolsConfigImpl.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ToolsServiceBaseCollector(
    private val collector: FlowCollector<String>,
    private val impl: ToolsConfigImpl
) : FlowCollector<Preferences> {
    /**
     * Each Preferences value yields exactly one String emission; repeated values are passed on
     * unchanged, with nothing filtered here.
     */
    override suspend fun emit(value: Preferences) {
        // getConfig is used rather than getSettings because this value lives in DtoConfig.
        val config: DtoConfig = with(impl) { value.getConfig() }
        collector.emit(config.toolsServiceBase)
    }
}
