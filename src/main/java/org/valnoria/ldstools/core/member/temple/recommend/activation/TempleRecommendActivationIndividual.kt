/*
 * Immutable snapshot of one individual's temple recommend record, combining identity, birth date
 * parts, recommend status and the issue, print and activation times. Its only behaviour derives an
 * age from the separate birth fields.
 */
package org.valnoria.ldstools.core.member.temple.recommend.activation

import kotlinx.datetime.Instant
import org.valroro.membertools.shared.sync.data.Sex
import org.valroro.membertools.shared.sync.data.TempleRecommendStatus
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.common.date.calculateAge
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.templerecommend.RecommendNumber
import org.valnoria.ldstools.core.data.unit.UnitNumber

data class TempleRecommendActivationIndividual(
    val unitNumber: UnitNumber,
    val uuid: IndividualUuid,
    val displayName: String,
    val recommendNumber: RecommendNumber,
    val birthYear: Int?,
    val birthMonth: Int?,
    val birthDay: Int?,
    val sex: Sex?,
    val status: TempleRecommendStatus,
    val mobile: Boolean,
    val issuedDate: PartialDate,
    val printedDate: PartialDate?,
    val activated: Instant?,
) {
    fun calculateAge(): Int? {
        // An age needs year, month and day together, so if any one is null the result is null
        // rather than an estimate.
        return if (birthYear != null && birthMonth != null && birthDay != null) {
            PartialDate.newInstance(birthYear, birthMonth, birthDay).calculateAge()
        } else null
    }
}
