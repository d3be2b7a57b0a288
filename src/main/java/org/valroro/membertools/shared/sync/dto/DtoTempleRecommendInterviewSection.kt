/*
 * Serializable section made of an optional title, a numbered flag and a list of text lines, all
 * nullable.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoTempleRecommendInterviewSection(
    val title: String?,
    val numbered: Boolean?,
    val contents: List<String>?
)
