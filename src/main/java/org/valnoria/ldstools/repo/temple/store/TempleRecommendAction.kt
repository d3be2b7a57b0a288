/*
 * Immutable description of one temple recommend action. It holds optional recommend details, child
 * and parent unit interviewers, and separate mobile and paper certifications next to a mobile
 * flag. Statuses is nullable but messages is not, so callers must null-check only statuses.
 */
package org.valnoria.ldstools.repo.temple.store

import org.valroro.membertools.shared.data.templerecommend.TempleRecommendActionType
import org.valroro.membertools.shared.data.templerecommend.TempleRecommendType
import org.valnoria.ldstools.core.data.templerecommend.RecommendNumber

data class TempleRecommendAction(
    val type: TempleRecommendActionType,
    val name: String,
    val recommendNumber: RecommendNumber?,
    val recommendType: TempleRecommendType?,
    val childUnitInterviewers: TempleRecommendInterviewers?,
    val parentUnitInterviewers: TempleRecommendInterviewers?,
    val statuses: List<TempleRecommendActionStatus>?,
    val mobile: Boolean,
    val mobileCertification: TempleRecommendCertification?,
    val paperCertification: TempleRecommendCertification?,
    val messages: List<TempleRecommendMessage>,
)
