/*
 * Keys an attendance entry by record id and calendar date, with no time of day.
 */
package org.valnoria.ldstools.repo.member.covenantpath

import java.time.LocalDate

data class CovenantPathSacramentAttendanceId(
    val recordId: String,
    val date: LocalDate,
)
