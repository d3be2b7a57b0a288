/*
 * Exposes a Flow<String?> as a Flow<ChurchCmisId?>, and each collect call builds a fresh
 * ChurchCmisIdMappingCollector around the caller's collector.
 */
package org.valnoria.ldsaccount.okta.prefs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.ChurchCmisId

internal class ChurchCmisIdMappingFlow(
    private val upstream: Flow<String?>,
) : Flow<ChurchCmisId?> {
    override suspend fun collect(collector: FlowCollector<ChurchCmisId?>) =
        upstream.collect(ChurchCmisIdMappingCollector(collector))
}
