/*
 * Converts each Preferences snapshot into the home screen help URL by reading the settings through
 * ToolsConfigImpl and emitting that one field.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class HomeScreenHelpUrlCollector(
    private val collector: FlowCollector<String>,
    private val impl: ToolsConfigImpl
) : FlowCollector<Preferences> {
    /**
     * One String is emitted per Preferences value; an unchanged URL is re-emitted, because no
     * previous value is kept.
     */
    override suspend fun emit(value: Preferences) {
        // getSettings is a member extension of ToolsConfigImpl, so with(impl) brings it into
        // scope.
        val settings: DtoAppSettings = with(impl) { value.getSettings() }
        collector.emit(settings.homeScreenHelpUrl)
    }
}
