/*
 * Describes a change to one week's attendance, where the week is required but the attended and
 * unattended lists may be null.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.report

import org.valnoria.ldstools.model.data.date.PartialDate

data class DtoClassQuorumAttendanceWeekUpdate(
    val week: PartialDate,
    val attended: List<String>?,
    val unattended: List<String>?,
)
