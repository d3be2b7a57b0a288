/*
 * Wire format for settings, carrying privacy acknowledgement entries.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

/**
 * The list may be null but, having no default, must be present.
 */
@Serializable
data class DtoSettings(
    val privacyAcknowledgements: List<DtoPrivacyAcknowledgement>?,
)
