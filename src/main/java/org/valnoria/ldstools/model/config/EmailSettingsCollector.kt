/*
 * Maps each Preferences snapshot to an EmailSettings holding only the two length limits and emits
 * it to the wrapped downstream collector.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.core.common.config.EmailSettings

internal class EmailSettingsCollector(
    private val downstream: FlowCollector<EmailSettings>,
    private val toolsConfigImpl: ToolsConfigImpl,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // getSettings is an extension declared inside ToolsConfigImpl, so it needs that object in
        // scope as a receiver.
        val settings = with(toolsConfigImpl) { value.getSettings() }
        downstream.emit(
            EmailSettings(
                maxSubjectLength = settings.maxSubjectLength,
                maxMessageLength = settings.maxMessageLength,
            )
        )
    }
}
