/*
 * Gathers one member's temple recommend fields and derives a detail status from them. Construction
 * fixes three private flags from the raw fields. statusDetail then passes those flags, with
 * expiration and status, to TempleRecommendDetailStatus.getDetailStatus.
 */
package org.valnoria.ldstools.model.db.member.templerecommend

import java.time.YearMonth
import org.valnoria.ldstools.model.data.AgeGroup
import org.valnoria.ldstools.model.data.Sex
import org.valnoria.ldstools.model.data.TempleRecommendStatus
import org.valnoria.ldstools.model.data.TempleRecommendType
import org.valnoria.ldstools.model.data.temple.TempleRecommendDetailStatus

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
    /**
     * As a getter, this is computed on every read. That only happens after construction, so the
     * flags declared below are already set.
     */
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
     * Example: a baptized male with UNKNOWN status and ordained false gives true. Any female gives
     * false.
     */
    private val unordained =
        (templeRecommendStatus == null || templeRecommendStatus == TempleRecommendStatus.UNKNOWN)  // No temple recommend
                && sex == Sex.MALE                                                                  // Is a male
                && baptized                                                                         // Is baptized
                && !ordained                                                                        // Is unordained

    /**
     * This is never true together with unordained, because a male counts here only if ordained.
     * Example: a baptized female with null status gives true.
     */
    private val neverIssued =
        (templeRecommendStatus == null || templeRecommendStatus == TempleRecommendStatus.UNKNOWN)  // No temple recommend
                && baptized                                                                         // Is baptized
                && (sex == Sex.FEMALE || (sex == Sex.MALE && ordained == true))                     // Is an ordained male or a female
}
