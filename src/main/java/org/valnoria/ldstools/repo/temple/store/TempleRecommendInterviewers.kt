/*
 * Holds the interviewer choice for a recommend: an optional label, a selected individual, a
 * candidate list and an interview mode, all nullable.
 */
package org.valnoria.ldstools.repo.temple.store

import org.valroro.membertools.shared.data.templerecommend.InterviewMode
import org.valnoria.ldstools.core.data.individual.IndividualUuid

data class TempleRecommendInterviewers(
    val label: String?,
    val selected: IndividualUuid?,
    val interviewers: List<IndividualUuid>?,
    val mode: InterviewMode?,
)
