/*
 * Converts each nullable string emitted upstream into a ChurchCmisId for the downstream collector,
 * forwarding null as null.
 */
package org.valnoria.ldsaccount.okta.prefs

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.ChurchCmisId

internal class ChurchCmisIdMappingCollector(
    private val collector: FlowCollector<ChurchCmisId?>,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) =
        collector.emit(value?.let { ChurchCmisId(it) })
}
