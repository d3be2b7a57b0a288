/*
 * Serializable holder for signature, userLeader and otherLeader strings, each nullable.
 */
package org.valroro.membertools.shared.service.dto.templerecommend.activations

import kotlinx.serialization.Serializable

@Serializable
data class DtoCertification(
    val signature: String?,
    val userLeader: String?,
    val otherLeader: String?
)
