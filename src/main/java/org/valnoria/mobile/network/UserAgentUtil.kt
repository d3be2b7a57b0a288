package org.valnoria.mobile.network

import android.os.Build
import java.text.Normalizer

/**
 * Creates and returns a user agent based on the application name and version passed in.
 * @param appName The application name.
 * @param version The application version.
 */
object UserAgentUtil {

    const val HEADER_NAME = "User-Agent"

    /**
     * Result looks like "App 1.2 / Android SDK 34 / Maker Model".
     */
    fun createUserAgent(appName: String, version: String): String {
        val sdkInt = Build.VERSION.SDK_INT
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // Accents are stripped because device manufacturer or model names may contain accented
        // letters, and header values should stay plain; e.g. "é" becomes "e".
        return "$appName $version / Android SDK $sdkInt / $manufacturer $model".stripAccents()
    }

    // Decomposes accented characters and drops the combining marks
    private fun String.stripAccents(): String =
        Normalizer.normalize(this, Normalizer.Form.NFD)
            .replace(Regex("\\p{InCombiningDiacriticalMarks}+"), "")
}
