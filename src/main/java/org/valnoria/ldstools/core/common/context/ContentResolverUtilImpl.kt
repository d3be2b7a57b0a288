/*
 * Asks the application's content resolver for the URI's type and accepts only PDF.
 */
package org.valnoria.ldstools.core.common.context

import android.app.Application
import android.net.Uri

class ContentResolverUtilImpl(private val application: Application) : ContentResolverUtil {
    override fun validateUriMimeType(uri: String): Boolean {
        // getType can return null for an unknown URI, which then compares false.
        val type = application.contentResolver.getType(Uri.parse(uri))
        return type == "application/pdf"
    }
}
