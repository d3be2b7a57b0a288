/*
 * Holds one person's covenant-path record as a flat value. Most fields come straight from the
 * constructor, while the confirmation month count and the temporary-entry flag are computed once
 * when the object is built.
 */
package org.valnoria.ldstools.database.member.entities.covenantpath.record

import java.time.LocalDate
import java.time.temporal.ChronoUnit
import org.valnoria.ldstools.core.common.date.toNullableLocalDate
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.core.data.covenantpath.PriesthoodEligibility
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.database.member.entities.covenantpath.attendance.CovenantPathSacramentAttendance
import org.valnoria.ldstools.repo.member.covenantpath.PriesthoodData
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl

/**
 * Being a data class, equals, hashCode and copy use only the constructor parameters. The two body
 * properties are left out of equality, and copy recomputes them.
 */
data class CovenantPathSummary(
    val id: String,
    val type: CovenantPathType,
    val unitNumber: UnitNumber,
    val unitName: String?,
    val name: String,
    val individualUuid: IndividualUuid?,
    val optedOut: Boolean,
    val sacramentAttendance: List<CovenantPathSacramentAttendance>,
    val missedSacramentMeetings: Int,
    val firstTaught: LocalDate?,
    val baptismDate: LocalDate?,
    val nextAppointment: LocalDate?,
    val confirmationDate: MemberPartialDateImpl?,
    val priesthoodInformation: PriesthoodData?,
    val priesthoodEligibility: PriesthoodEligibility?,
    val friendCount: Int,
    val helpNeeded: Boolean,
    val notificationsEnabled: Boolean,
    val canEdit: Boolean,
    val shareWithMissionaries: Boolean,
) {
    /**
     * Null when there is no confirmation date or it can't be turned into a LocalDate. It counts
     * whole months up to the day the object is built and does not change afterwards. A
     * confirmation 2 months and 20 days before construction gives 2.
     */
    val monthsSinceConfirmation: Int? =
        confirmationDate?.toNullableLocalDate()?.let { ChronoUnit.MONTHS.between(it, LocalDate.now()).toInt() }

    // Temporary records carry an id built from the individual's UUID
    val isTempEntry = id == "TEMP-${individualUuid?.value}"
}
