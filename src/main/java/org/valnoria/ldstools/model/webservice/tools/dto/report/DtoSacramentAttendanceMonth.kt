/*
 * Carries one unit's sacrament attendance for a month: its weekly entries, nullable average,
 * percentage and potential figures, and an editable flag.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.report

import org.valnoria.ldstools.model.data.date.PartialDate

data class DtoSacramentAttendanceMonth(

    var average: Int? = null,
    var editable: Boolean = false,
    var month: PartialDate? = null,
    var percentage: Int? = null,
    var potential: Int? = null,
    var unitNumber: Long = 0,
    var weeks: List<DtoSacramentAttendanceWeek> = emptyList()
)
