/*
 * Bundles a worker's outcome flags with the attendance weeks it tried to send.
 */
package org.valnoria.ldstools.model.repository.sacrament

import org.valnoria.ldstools.database.member.entities.sacramentattendance.SacramentAttendanceWeek

data class SacramentAttendanceWorkerResponse(
    val success: Boolean,
    val retry: Boolean,
    val attempted: List<SacramentAttendanceWeek>,
)
