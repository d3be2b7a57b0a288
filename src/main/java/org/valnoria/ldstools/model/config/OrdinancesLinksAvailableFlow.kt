/*
 * Wraps the Preferences flow as a Flow<Boolean> of link availability; each collect call collects
 * upstream itself and passes every snapshot to a new OrdinancesLinksAvailableCollector.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OrdinancesLinksAvailableFlow(
    private val upstream: Flow<Preferences>,
    private val toolsConfigImpl: ToolsConfigImpl
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(
            OrdinancesLinksAvailableCollector(
                downstream = collector,
                toolsConfigImpl = toolsConfigImpl,
            )
        )
}
