/*
 * Turns each upstream string into a ChurchCmisUuid after first passing it through nullIfBlank.
 */
package org.valnoria.ldsaccount.okta.prefs

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.ChurchCmisUuid

internal class ChurchCmisUuidMappingCollector(
    private val collector: FlowCollector<ChurchCmisUuid?>,
) : FlowCollector<String?> {
    /**
     * Only a non-null result from nullIfBlank is wrapped, so a null input or a null result emits
     * null.
     */
    override suspend fun emit(value: String?) =
        collector.emit(value.nullIfBlank()?.let { ChurchCmisUuid(it) })
}
