/*
 * Carries one commitment record as serializable sync data; any field may be null.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoOtherCommitment(
    val id: String?,
    val title: String?,
    val interested: Boolean?,
    val sortOrder: Int?
)
