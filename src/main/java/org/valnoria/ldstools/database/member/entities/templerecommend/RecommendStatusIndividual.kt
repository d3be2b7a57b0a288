/*
 * Holds one member's identity and the sex, baptism and ordination facts that classify their temple
 * recommend. getStatusDetail checks the derived flags in a fixed order before handing off to
 * TempleRecommendDetailStatus.getStatus.
 */
package org.valnoria.ldstools.database.member.entities.templerecommend

import java.time.YearMonth

import org.valroro.membertools.shared.sync.data.Sex
import org.valroro.membertools.shared.sync.data.TempleRecommendStatus
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.core.data.household.HouseholdUuid
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.templerecommend.TempleRecommendDetailStatus
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl

data class RecommendStatusIndividual(
    val uuid: IndividualUuid,
    val householdUuid: HouseholdUuid,
    val unitNumber: UnitNumber,
    val unitName: String?,
    val displayName: String,
    private val ageGroup: AgeGroup,
    val sex: Sex,
    val birthDate: MemberPartialDateImpl?,
    private val baptized: Boolean,
    private val ordained: Boolean,
) {
    /**
     * Only a baptized, unordained male; he gets UNORDAINED whatever status is passed.
     */
    private val unordained = sex == Sex.MALE && baptized && !ordained
    private val neverIssued = baptized && (sex == Sex.FEMALE
            || sex == Sex.MALE && ordained)

    fun getStatusDetail(month: YearMonth, status: TempleRecommendStatus?): TempleRecommendDetailStatus =
        when {
            // Checked first, yet only a baptized female or an ordained male can match. For
            // example, a baptized female with a null status gives NEVER_ISSUED, while an
            // unbaptized member still falls through to NOT_BAPTIZED.
            neverIssued && status == null -> TempleRecommendDetailStatus.NEVER_ISSUED
            !baptized -> TempleRecommendDetailStatus.NOT_BAPTIZED
            unordained -> TempleRecommendDetailStatus.UNORDAINED
            else -> TempleRecommendDetailStatus.getStatus(month, status)
        }
}
