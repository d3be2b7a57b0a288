/*
 * Opens the ordinances-ready destination by trying, in order, a configured app link, a configured
 * web link and a store listing, stopping at the first that launches. Each attempt returns true
 * only when startActivity returns without throwing, and a blank config value skips that attempt.
 * The route taken, or FAILED, is then logged as one analytics event.
 */
package org.valnoria.ldstools.core.ui.nav.drawer.data

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.net.toUri
import co.touchlab.kermit.Logger
import javax.inject.Inject
import org.valnoria.ldstools.core.common.analytics.Analytics
import org.valnoria.ldstools.core.common.analytics.ExternalAnalytics.DeepLinkOrdinancesReady
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.R

class OrdinancesReadyDeepLinkUtil @Inject constructor(
    private val toolsConfig: ToolsConfig,
    private val analytics: Analytics,
) {
    fun deepLinkOrdinancesReady(context: Context) {
        // The when short-circuits, so a later route is tried only after earlier ones return false;
        // a blank app link with a working web link yields WEB_LINK and never touches the store.
        val result = when {
            openDeepLinkWithAppLink(context) -> {
                DeepLinkOrdinancesReady.Result.APP_LINK
            }

            openDeepLinkWithWebLink(context) -> {
                DeepLinkOrdinancesReady.Result.WEB_LINK
            }

            openAndroidStore(context) -> {
                DeepLinkOrdinancesReady.Result.STORE
            }

            else -> {
                DeepLinkOrdinancesReady.Result.FAILED
            }
        }
        // Logged once per call whatever the outcome, with the result's value as the RESULT
        // attribute.
        analytics.logEvent(DeepLinkOrdinancesReady.EVENT, mapOf(DeepLinkOrdinancesReady.Attribute.RESULT to result.value))
    }

    private fun openDeepLinkWithAppLink(context: Context): Boolean {
        try {
            val ordinancesDeepLinkAppLink = toolsConfig.ordinancesReadyAppLink
            if (ordinancesDeepLinkAppLink.isBlank()) return false
            context.startActivity(Intent(Intent.ACTION_VIEW, ordinancesDeepLinkAppLink.toUri()))
            return true
        } catch (e: Exception) {
            Logger.w(e) { "Failed to open deep link using app link" }
            return false
        }
    }

    private fun openDeepLinkWithWebLink(context: Context): Boolean {
        try {
            val ordinancesDeepLinkAppWeb = toolsConfig.ordinancesReadyWebLink
            if (ordinancesDeepLinkAppWeb.isBlank()) return false
            context.startActivity(Intent(Intent.ACTION_VIEW, ordinancesDeepLinkAppWeb.toUri()))
            return true
        } catch (e: Exception) {
            Logger.e(e) { "Failed to open deep link using web link" }
            return false
        }
    }

    private fun openAndroidStore(context: Context): Boolean {
        try {
            val ordinancesDeepLinkStoreId = toolsConfig.ordinancesReadyStoreId
            if (ordinancesDeepLinkStoreId.isBlank()) return false
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "market://details?id=$ordinancesDeepLinkStoreId".toUri()
                )
            )
            return true
        } catch (e: ActivityNotFoundException) {
            Logger.e(e) { "External Intent not supported [Android Store]" }
            Toast.makeText(
                context,
                context.getString(R.string.ext_intent_not_supported, context.getString(R.string.android_store)),
                Toast.LENGTH_LONG
            ).show()
            return false
        }
    }
}
