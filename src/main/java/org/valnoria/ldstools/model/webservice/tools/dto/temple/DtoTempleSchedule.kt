/*
 * Groups a unit's temple day schedules under one month, with a flag marking the month removed.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.temple

import org.valnoria.ldstools.model.data.date.PartialDate

data class DtoTempleSchedule(
    var month: PartialDate? = null,
    var removed: Boolean = false,
    var schedules: List<DtoTempleDaySchedule> = emptyList(),
    var unitNumber: Long = 0
)
