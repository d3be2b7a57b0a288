/*
 * Name and content URI of one file attached to feedback.
 */
package org.valnoria.mobile.about.data

import android.net.Uri

data class AttachmentItem(
    val name: String,
    val uri: Uri,
)
