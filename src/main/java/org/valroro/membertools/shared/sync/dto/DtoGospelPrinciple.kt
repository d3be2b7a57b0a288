/*
 * Serializable sync record for a gospel principle, with every field nullable so explicit JSON
 * nulls decode.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoGospelPrinciple(
    val id: String?,
    val title: String?,
    val taught: Boolean?,
    val memberPresent: Boolean?
)
