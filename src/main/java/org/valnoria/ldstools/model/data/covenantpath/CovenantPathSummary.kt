/*
 * Holds one person's covenant-path record as an immutable value: identity, unit, sacrament
 * attendance, milestone dates, priesthood details and permission flags. Its only derived value,
 * monthsSinceConfirmation, is null when there is no confirmation date or the partial date does not
 * yield a LocalDate.
 */
package org.valnoria.ldstools.model.data.covenantpath

import java.time.LocalDate
import java.time.temporal.ChronoUnit
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.common.date.toNullableLocalDate
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.core.data.covenantpath.PriesthoodEligibility
import org.valnoria.ldstools.database.member.entities.covenantpath.attendance.CovenantPathSacramentAttendance

/**
 * Because monthsSinceConfirmation is declared in the body, it is left out of equals, hashCode and
 * copy; copy recomputes it. It counts whole months, so confirmation on the 15th with today being
 * the 14th two months later gives 1.
 */
data class CovenantPathSummary(
    val id: String,
    val type: CovenantPathType,
    val unitNumber: Long,
    val unitName: String?,
    val name: String,
    val individualUuid: String?,
    val individualId: Long?,
    val optedOut: Boolean,
    val sacramentAttendance: List<CovenantPathSacramentAttendance>,
    val missedSacramentMeetings: Int,
    val firstTaught: LocalDate?,
    val baptismDate: LocalDate?,
    val nextAppointment: LocalDate?,
    val confirmationDate: PartialDate?,
    val priesthoodInformation: PriesthoodData?,
    val priesthoodEligibility: PriesthoodEligibility?,
    val friendCount: Int,
    val helpNeeded: Boolean,
    val notificationsEnabled: Boolean,
    val canEdit: Boolean,
) {
    // Whole months between the confirmation date and today, computed once at construction
    val monthsSinceConfirmation: Int? = confirmationDate
        ?.toNullableLocalDate()
        ?.let { ChronoUnit.MONTHS.between(it, LocalDate.now()).toInt() }
}
