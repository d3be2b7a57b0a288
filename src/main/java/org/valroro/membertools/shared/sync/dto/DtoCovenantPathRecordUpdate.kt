package org.valroro.membertools.shared.sync.dto

/**
 * The local changes of one covenant path record: optedOut is null when the record row itself is
 * unchanged, and a list is null when none of its rows changed. Principles go grouped by lesson.
 */
data class DtoCovenantPathRecordUpdate(
    val id: String,
    val optedOut: Boolean?,
    val otherCommitments: List<DtoCovenantPathOtherCommitmentUpdate>?,
    val sacramentAttendance: List<DtoCovenantPathSacramentAttendanceUpdate>?,
    val selfReliance: List<DtoCovenantPathOtherCommitmentUpdate>?,
    val principles: List<DtoCovenantPathLessonUpdate>?,
    val friends: List<DtoCovenantPathFriendUpdate>?,
)
