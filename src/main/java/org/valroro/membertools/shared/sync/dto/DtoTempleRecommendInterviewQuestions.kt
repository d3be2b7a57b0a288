/*
 * Serializable holder for an interview-questions payload: a title, instructions, questions and
 * footer sections, plus a list of statement sections, all of them nullable.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoTempleRecommendInterviewQuestions(
    val title: String?,
    val instructions: DtoTempleRecommendInterviewSection?,
    val questions: DtoTempleRecommendInterviewSection?,
    val statements: List<DtoTempleRecommendInterviewSection>?,
    val footer: DtoTempleRecommendInterviewSection?
)
