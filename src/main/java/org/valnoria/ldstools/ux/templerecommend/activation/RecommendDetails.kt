/*
 * Describes one person's temple recommend as a flat, immutable record: identity, display name,
 * optional profile image request, sex and age, recommend type, mobile flag, status, issued and
 * expiration dates, and the actions that apply to it.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import org.valroro.membertools.shared.data.templerecommend.TempleRecommendType
import org.valroro.membertools.shared.sync.data.Sex
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.templerecommend.RecommendNumber
import org.valnoria.ldstools.core.data.templerecommend.TempleRecommendDetailStatus
import org.valnoria.ldstools.ui.image.ProfileImageRequestBuilder

/**
 * Only uuid, name and actions are non-null; every other field may be absent, and the dates are
 * PartialDate so they can lack some date parts.
 */
data class RecommendDetails(
    val uuid: IndividualUuid,
    val recommendNumber: RecommendNumber?,
    val name: String,
    val imageRequestBuilder: ProfileImageRequestBuilder?,
    val sex: Sex?,
    val age: Int?,
    val type: TempleRecommendType?,
    val mobile: Boolean?,
    val status: TempleRecommendDetailStatus?,
    val issuedDate: PartialDate?,
    val expirationDate: PartialDate?,
    val actions: List<RecommendAction>,
)
