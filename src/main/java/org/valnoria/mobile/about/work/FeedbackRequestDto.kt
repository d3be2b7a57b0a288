/*
 * Serializable data class carrying a feedback email request; fromPersonal and attachments are
 * optional and default to empty.
 */
package org.valnoria.mobile.about.work

import kotlinx.serialization.Serializable

/**
 * Under default kotlinx settings, defaulted fields are left out when encoded and filled in when
 * absent from input.
 */
@Serializable
internal data class FeedbackRequestDto(
    val email: String,
    val fromAddress: String,
    val bounceBack: String,
    val replyTo: String,
    val subject: String,
    val html: String,
    val text: String,
    val fromPersonal: String = "",
    val attachments: Map<String, String> = emptyMap(),
    val senderAddress: String,
    val senderPersonal: String,
)
