package org.valnoria.mobile.cropper.images

import android.content.Context
import android.net.Uri

/**
 * Equality and hashing compare both uri and context, so equal Uris with different contexts differ.
 */
public data class UriImageStream private constructor(
    val uri: Uri,
    val context: Context
) {
    // Public constructor takes the context first; properties keep uri first for equals/hashCode/toString
    constructor(context: Context, uri: Uri) : this(uri, context)
}
