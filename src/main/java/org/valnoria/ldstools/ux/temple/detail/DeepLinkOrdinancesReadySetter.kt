/*
 * Stores each event as the state flow's current value; an event equal to the one already held
 * brings no new emission to collectors.
 */
package org.valnoria.ldstools.ux.temple.detail

import kotlinx.coroutines.flow.MutableStateFlow

internal class DeepLinkOrdinancesReadySetter(
    private val deepLinkOrdinancesReadyFlow: MutableStateFlow<DeepLinkOrdinancesReadyEvent>,
) : (DeepLinkOrdinancesReadyEvent) -> Unit {
    override fun invoke(event: DeepLinkOrdinancesReadyEvent) {
        deepLinkOrdinancesReadyFlow.value = event
    }
}
