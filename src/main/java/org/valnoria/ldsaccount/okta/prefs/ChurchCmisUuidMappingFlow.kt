/*
 * Adapts a Flow<String?> into a Flow<ChurchCmisUuid?> by routing each collection through
 * ChurchCmisUuidMappingCollector, which applies the nullIfBlank step.
 */
package org.valnoria.ldsaccount.okta.prefs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.ChurchCmisUuid

internal class ChurchCmisUuidMappingFlow(
    private val upstream: Flow<String?>,
) : Flow<ChurchCmisUuid?> {
    override suspend fun collect(collector: FlowCollector<ChurchCmisUuid?>) =
        upstream.collect(ChurchCmisUuidMappingCollector(collector))
}
