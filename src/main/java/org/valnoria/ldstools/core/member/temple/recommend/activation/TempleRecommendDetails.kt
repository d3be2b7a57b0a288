/*
 * Immutable summary of a temple recommend's number, type, status, mobile flag, and issue and
 * expiration dates, where every field except the mobile flag may be null.
 */
package org.valnoria.ldstools.core.member.temple.recommend.activation

import org.valroro.membertools.shared.data.templerecommend.TempleRecommendType
import org.valroro.membertools.shared.sync.data.TempleRecommendStatus
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.data.templerecommend.RecommendNumber

data class TempleRecommendDetails(
    val recommendNumber: RecommendNumber?,
    val type: TempleRecommendType?,
    val status: TempleRecommendStatus?,
    val mobile: Boolean,
    val issuedDate: PartialDate?,
    val expirationDate: PartialDate?,
)
