/*
 * Wraps each nullable string from the source flow in a refresh token. A null is passed through
 * unchanged, so a missing token stays null.
 */
package org.valnoria.ldsaccount.okta.prefs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.RefreshToken

private class RefreshTokenFlow(
    private val flow: Flow<String?>,
) : Flow<RefreshToken?> {
    override suspend fun collect(collector: FlowCollector<RefreshToken?>) =
        flow.collect {
            collector.emit(it?.let { RefreshToken(it) })
        }
}
