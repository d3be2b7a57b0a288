/*
 * Serializable pair of a nullable seed and a nullable signed flag.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoDigitalTempleRecommend(
    val seed: Long?,
    val signed: Boolean?,
)
