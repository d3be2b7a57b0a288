package org.valnoria.mobile.about.util

import kotlinx.serialization.Serializable

/**
 * A feedback attachment handed to the upload job: its file name and the text form of its uri.
 */
@Serializable
data class Attachment(
    val name: String,
    val uri: String,
)
