/*
 * Turns an okio Path into an Android Uri: absolute paths get a file scheme, and content paths
 * regain their double slash.
 */
package org.valnoria.ldstools.util.ext

import android.net.Uri
import androidx.core.net.toUri
import okio.Path

fun Path.toFileUri(): Uri {
    val uriString = this.toString()
    return when {
        uriString.startsWith("/") -> "file:$uriString".toUri()
        // Path normalization collapses "content://" to "content:/"
        uriString.startsWith("content:/") -> uriString.replace("content:/", "content://").toUri()
        else -> uriString.toUri()
    }
}
