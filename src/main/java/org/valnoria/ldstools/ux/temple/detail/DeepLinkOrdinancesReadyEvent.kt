/*
 * Event holding ExternalIntents; calling deepLink with a Context passes it on to
 * deepLinkOrdinancesReady.
 */
package org.valnoria.ldstools.ux.temple.detail

import android.content.Context
import org.valnoria.ldstools.ExternalIntents

data class DeepLinkOrdinancesReadyEvent(
    private val externalIntents: ExternalIntents
) {
    fun deepLink(context: Context) = externalIntents.deepLinkOrdinancesReady(context)
}
