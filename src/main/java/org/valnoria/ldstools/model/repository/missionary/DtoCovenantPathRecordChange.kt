/*
 * Gathers changes to one record under a non-null id; the opt-out flag and every list are nullable,
 * and self-reliance courses reuse the commitment change type.
 */
package org.valnoria.ldstools.model.repository.missionary

internal data class DtoCovenantPathRecordChange(
    val id: String,
    val friends: List<DtoCovenantPathFriendChange>?,
    val optedOut: Boolean?,
    val otherCommitments: List<DtoCovenantPathOtherCommitmentChange>?,
    val sacramentAttendance: List<DtoCovenantPathSacramentAttendanceChange>?,
    val selfRelianceCourses: List<DtoCovenantPathOtherCommitmentChange>?,
    val teachingRecords: List<DtoCovenantPathLessonChange>?,
)
