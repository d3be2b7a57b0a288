/*
 * Holds one covenant path record for display, combining identity, dates, eligibility and edit
 * flags. It derives two values once, when the record is constructed.
 */
package org.valnoria.ldstools.database.member.entities.covenantpath.record

import java.time.LocalDate
import java.time.temporal.ChronoUnit
import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.core.common.date.toNullableLocalDate
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.core.data.covenantpath.PriesthoodEligibility
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl

data class DisplayCovenantPathRecord(
    val id: String,
    val type: CovenantPathType,
    val individualUuid: String?,
    val householdUuid: String?,
    val individualId: Long?,
    val unitNumber: Long,
    val displayName: String,
    val sortName: String,
    val sex: Sex?,
    val birthDate: MemberPartialDateImpl?,
    val confirmationDate: MemberPartialDateImpl?,
    val firstTaught: LocalDate?,
    val baptismGoalDate: LocalDate?,
    val nextAppointment: LocalDate?,
    val priesthoodEligibility: PriesthoodEligibility?,
    val endowmentEligibilityDate: LocalDate?,
    val sealedToSpouse: Boolean?,
    val sealedToParents: Boolean?,
    val optedOut: Boolean,
    val editRecord: Boolean,
    val editPrinciples: Boolean,
) {
    /**
     * True when any of the three temple fields is non-null; a sealed flag set to false still
     * counts, since only null is checked.
     */
    val canSeeTempleOrdinances = endowmentEligibilityDate != null || sealedToParents != null || sealedToSpouse != null
    /**
     * Counts whole months from confirmation to today, dropping any partial month: Jan 31 to Mar 30
     * gives 1. It is null when the date is absent or cannot be converted, and it is not refreshed
     * later.
     */
    val monthsSinceConfirmation: Int? = confirmationDate?.toNullableLocalDate()?.let { ChronoUnit.MONTHS.between(it, LocalDate.now()).toInt() }
}
