/*
 * Converts an okio Path to an Android Uri, choosing how to build it from the path's string form.
 */
package org.valnoria.ldstools.core.common.ext

import android.net.Uri
import androidx.core.net.toUri
import okio.Path

fun Path.toFileUri(): Uri =
    toString()
        .let {
            when {
                // For example, /data/a.png becomes file:/data/a.png.
                it.startsWith("/") -> "file:$it".toUri()
                it.startsWith("content:/") -> it.replace("content:/", "content://").toUri()
                else -> it.toUri()
            }
        }
