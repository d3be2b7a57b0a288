/*
 * Turns each Preferences snapshot into a Boolean telling whether an ordinances-ready link is
 * configured, emitting once per snapshot even when the value repeats.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class OrdinancesLinksAvailableCollector(
    private val downstream: FlowCollector<Boolean>,
    private val toolsConfigImpl: ToolsConfigImpl,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        val settings = with(toolsConfigImpl) { value.getSettings() }
        // True when at least one of the ordinances-ready links is set
        val isAvailable = settings.ordinancesReadyAppLink.isNotBlank() || settings.ordinancesReadyWebLink.isNotBlank()
        // Whitespace-only links count as unset: an empty app link with a web link of three spaces
        // emits false.
        downstream.emit(isAvailable)
    }
}
