/*
 * Exposes EmailSettings as a Flow over the Preferences flow: each collect call starts its own
 * collection of upstream and routes every emission through a new EmailSettingsCollector, which
 * does the mapping.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.core.common.config.EmailSettings

internal class EmailSettingsFlow(
    private val upstream: Flow<Preferences>,
    private val toolsConfigImpl: ToolsConfigImpl
) : Flow<EmailSettings> {

    override suspend fun collect(collector: FlowCollector<EmailSettings>) =
        upstream.collect(
            EmailSettingsCollector(
                downstream = collector,
                toolsConfigImpl = toolsConfigImpl,
            )
        )
}
