/*
 * Holds one row of the attendance list: identifiers, display and sort names, sex, class names, a
 * thumbnail, and a live flow of attendance entries.
 */
package org.valnoria.ldstools.ux.classquorumattendance

import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.Sex

data class ClassQuorumAttendanceIndividual(
    val individualUuid: String,
    val householdUuid: String,
    val individualId: Long,
    val unitNumber: Long,
    val displayName: String,
    val sortName: String,
    val sex: Sex?,
    val classes: List<String>,
    val attendance: Flow<List<Attendance>>,
    val thumbnail: Any?,
)
