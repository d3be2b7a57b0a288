/*
 * Decodes URL-safe Base64 text into a UTF-8 string.
 */
package org.valnoria.ldsaccount.util

import android.annotation.SuppressLint
import android.os.Build
import java.util.Base64

internal object JwtUtil {

    fun decodeJson(encodedJson: String, sdkBuildVersion: Int): String {
        // java.util.Base64 exists only from API 26 (O), so older devices use android.util.Base64
        // with the URL_SAFE flag.
        return if (sdkBuildVersion >= Build.VERSION_CODES.O) {
            Base64.getUrlDecoder().decode(encodedJson)
        } else {
            @Suppress("DEPRECATION")
            @SuppressLint("NewApi")
            android.util.Base64.decode(encodedJson, android.util.Base64.URL_SAFE)
        }.let { String(it) }
    }
}
