package org.valnoria.ldstools.ux.temple.detail

import kotlinx.coroutines.flow.MutableStateFlow

// Clears the pending event only if it is still the one that was handled
internal class DeepLinkReadyClearer(
    private val deepLinkOrdinancesReadyFlow: MutableStateFlow<DeepLinkOrdinancesReadyEvent?>,
) : (DeepLinkOrdinancesReadyEvent) -> Unit {
    override fun invoke(it: DeepLinkOrdinancesReadyEvent) {
        // compareAndSet leaves a newer event in place when it arrived while the old one was being
        // handled.
        deepLinkOrdinancesReadyFlow.compareAndSet(it, null)
    }
}
