/*
 * Combines an individual's recommend fields with age group, sex, baptism and ordination, and
 * derives a detail status from them; the three private flags are fixed at construction, while
 * statusDetail recomputes on every read.
 */
package org.valnoria.ldstools.database.member.entities.templerecommend

import java.time.YearMonth

import org.valroro.membertools.shared.sync.data.Sex
import org.valroro.membertools.shared.sync.data.TempleRecommendStatus
import org.valroro.membertools.shared.sync.data.TempleRecommendType
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.core.data.templerecommend.TempleRecommendDetailStatus

data class IndividualTempleRecommendStatus(
    val uuid: String,
    val householdUuid: String,
    val individualId: Long,
    val unitNumber: Long,
    val unitName: String,
    val displayName: String,
    val templeRecommendExpiration: YearMonth?,
    val templeRecommendType: TempleRecommendType?,
    val templeRecommendStatus: TempleRecommendStatus?,
    val ageGroup: AgeGroup,
    val sex: Sex,
    val baptized: Boolean,
    val ordained: Boolean,
) {
    val statusDetail: TempleRecommendDetailStatus
        get() = TempleRecommendDetailStatus.getDetailStatus(
            templeRecommendExpiration,
            templeRecommendStatus,
            isYouth,
            baptized,
            unordained,
            neverIssued,
        )

    private val isYouth = ageGroup == AgeGroup.YOUTH
    /**
     * True only when no recommend status exists for a baptized, unordained male.
     */
    private val unordained = templeRecommendStatus == null && sex == Sex.MALE && baptized && !ordained
    /**
     * Example: a baptized female with null status yields true; a baptized unordained male yields
     * false here but true for unordained.
     */
    private val neverIssued =
        templeRecommendStatus == null && baptized && (sex == Sex.FEMALE || sex == Sex.MALE && ordained)
}
