/*
 * Serializable holder for a label, a selection, a mode and a list of interviewer strings, where
 * every field may be null.
 */
package org.valroro.membertools.shared.service.dto.templerecommend.activations

import kotlinx.serialization.Serializable

@Serializable
data class DtoInterviewers (
    val label: String?,
    val selected: String?,
    val interviewers: List<String>?,
    val mode: String?
)
