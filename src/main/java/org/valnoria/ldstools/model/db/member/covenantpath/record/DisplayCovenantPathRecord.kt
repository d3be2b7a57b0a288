/*
 * Carries one covenant path entry for display, bundling identifiers, names, ordinance dates,
 * eligibility and permission flags, and derives two values from those fields.
 */
package org.valnoria.ldstools.model.db.member.covenantpath.record

import java.time.LocalDate
import java.time.temporal.ChronoUnit
import org.valnoria.ldstools.model.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.model.data.covenantpath.PriesthoodEligibility
import org.valnoria.ldstools.model.data.date.PartialDate

data class DisplayCovenantPathRecord(
    val id: String,
    val type: CovenantPathType,
    val individualUuid: String?,
    val householdUuid: String?,
    val individualId: Long?,
    val unitNumber: Long,
    val displayName: String,
    val sortName: String,
    val confirmationDate: PartialDate?,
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
     * True when any of the three temple fields is non-null, even if a sealing flag holds false; it
     * is recomputed on every read.
     */
    val canSeeTempleOrdinances: Boolean
        get() = endowmentEligibilityDate != null || sealedToParents != null || sealedToSpouse != null

    /**
     * Computed once when the object is built, so it does not advance later and is left out of
     * equals and copy; it counts whole months, so Jan 15 to Mar 14 gives 1.
     */
    val monthsSinceConfirmation = confirmationDate?.toNullableLocalDate()
        ?.let { ChronoUnit.MONTHS.between(it, LocalDate.now()).toInt() }
}
