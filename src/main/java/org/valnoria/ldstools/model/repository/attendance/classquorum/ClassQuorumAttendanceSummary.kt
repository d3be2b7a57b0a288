/*
 * Holds one person's identity, names, sex, classes and photo setting alongside a Flow of their
 * attendance rows, so the attendance can update while the other fields stay fixed.
 */
package org.valnoria.ldstools.model.repository.attendance.classquorum

import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.database.member.classquorumattendance.DisplayClassQuorumAttendance

data class ClassQuorumAttendanceSummary(
    val individualUuid: String,
    val householdUuid: String,
    val individualId: Long,
    val unitNumber: Long,
    val displayName: String,
    val sortName: String,
    val sex: Sex?,
    val classes: List<String>,
    val attendance: Flow<List<DisplayClassQuorumAttendance>>,
    val photoEnabled: Boolean,
)
