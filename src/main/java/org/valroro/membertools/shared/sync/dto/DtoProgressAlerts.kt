package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

/**
 * Each deadline stays an unparsed string or null.
 */
@Serializable
data class DtoProgressAlerts(
    val aaronicPriesthoodDeadline: String? = null,
    val addAFriendDeadline: String? = null,
    val missedTooMuchSacrament: String? = null,
)
