/*
 * Holds weekly class and quorum attendance for a unit along with organization uuids, and every
 * field is nullable.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.report

data class DtoClassQuorumAttendance(
    var unitNumber: Long? = null,
    var weeks: List<DtoClassQuorumAttendanceWeek>? = null,
    var orgUuids: List<String>? = null
)
