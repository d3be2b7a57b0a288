/*
 * Builds FileProvider content uris for files and grants another package read access to them.
 */
package org.valnoria.mobile.about.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

object FileUtil {

    /**
     * Throws IllegalStateException when authority is null, before any uri is created or permission
     * granted.
     */
    fun getFileUri(context: Context, file: File, authority: String?, packageName: String): Uri {
        val fileUri: Uri = if (authority != null) {
            FileProvider.getUriForFile(context, authority, file)
        } else {
            throw IllegalStateException("Missing authority")
        }

        context.grantUriPermission(packageName, fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)

        return fileUri
    }
}
