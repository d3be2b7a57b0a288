/*
 * Declares a yes-or-no check of the MIME type behind a URI string.
 */
package org.valnoria.ldstools.core.common.context

interface ContentResolverUtil {
    fun validateUriMimeType(uri: String): Boolean
}
