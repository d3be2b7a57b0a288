/*
 * Carries one unit's weekly attendance updates for a month; unlike DtoSacramentAttendanceMonth,
 * every field is required and has no default.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.report

import org.valnoria.ldstools.model.data.date.PartialDate

data class DtoSacramentAttendanceMonthUpdate(

    val unitNumber: Long,
    val month: PartialDate,
    val weeks: List<DtoSacramentAttendanceWeekUpdate>
)
