/*
 * Looks up dev info for a package through a content provider the dev-tools app exports. It builds
 * a content URI under that app's authority, with the package name as the only path segment,
 * queries it, and decodes the first row's first column as JSON. A null cursor, an empty cursor, a
 * null cell, or any exception in the query or the decode gives null.
 */
package org.valnoria.dev.library

import android.content.Context
import android.net.Uri
import android.util.Log
import kotlinx.serialization.json.Json

/**
 * Asks the dev-tools app, when it is installed, for the dev info it grants to an app package.
 * Null when the dev-tools app is not installed or has nothing for the package.
 */
object MobileDevUtil {
    const val DEV_APP_PACKAGE = "org.valnoria.dev"
    private const val AUTHORITY = "$DEV_APP_PACKAGE.devinfo"
    private const val TAG = "MobileDevUtil"

    private val json = Json { ignoreUnknownKeys = true }

    fun requestDevInfo(context: Context, packageName: String = context.packageName, logFailures: Boolean = true): DevInfoDto? {
        val uri = Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(packageName).build()
        return try {
            // The dev-tools app answers one row whose first column holds the DevInfoDto as JSON.
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0)?.let { json.decodeFromString(DevInfoDto.serializer(), it) } else null
            }
        } catch (e: Exception) {
            // Passing logFailures = false keeps a failed lookup out of the log; the result is null
            // either way.
            if (logFailures) Log.w(TAG, "Dev info not available for $packageName", e)
            null
        }
    }
}
