/*
 * Reads an HTML asset into a string and copies an app instance id to the clipboard, both through
 * the application passed in.
 */
package org.valnoria.mobile.about.util

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import co.touchlab.kermit.Logger
import java.io.IOException

/**
 * Helpers of the about screen: the acknowledgements page kept in the app's assets and copying the
 * app instance id.
 */
class AboutUtil(private val application: Application) {

    /**
     * The HTML of the given asset file; empty when the asset can't be read.
     */
    fun getAcknowledgementsHtml(assetFilename: String): String =
        try {
            // use closes the reader even when reading throws.
            application.assets.open(assetFilename).bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            Logger.e(e) { "Failed to read acknowledgements [$assetFilename]" }
            ""
        }

    fun copyAppInstanceId(appInstanceId: String) {
        // With no clipboard service, the copy is silently skipped.
        val clipboardManager = application.getSystemService(ClipboardManager::class.java) ?: return
        // The label names the clip; the id is the only text copied.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("App Instance ID", appInstanceId))
    }
}
