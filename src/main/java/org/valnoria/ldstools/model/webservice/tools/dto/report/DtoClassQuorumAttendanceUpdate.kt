/*
 * Carries weekly attendance updates for one unit, and both fields must be given.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.report

data class DtoClassQuorumAttendanceUpdate(
    val unitNumber: Long,
    val weeks: List<DtoClassQuorumAttendanceWeekUpdate>
)
