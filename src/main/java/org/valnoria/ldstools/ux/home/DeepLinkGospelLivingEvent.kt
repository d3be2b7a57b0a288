/*
 * Event that carries an ExternalIntents instance; deepLink hands the given Context to its
 * deepLinkGospelLiving call.
 */
package org.valnoria.ldstools.ux.home

import android.content.Context
import org.valnoria.ldstools.ExternalIntents

data class DeepLinkGospelLivingEvent(private val externalIntents: ExternalIntents) {
    fun deepLink(context: Context) {
        externalIntents.deepLinkGospelLiving(context)
    }
}
