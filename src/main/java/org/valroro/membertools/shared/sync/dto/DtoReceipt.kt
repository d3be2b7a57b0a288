/*
 * Serializable receipt record whose id, name and generated flag may each be null.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoReceipt(
    val id: String?,
    val name: String?,
    val generated: Boolean?,
)
