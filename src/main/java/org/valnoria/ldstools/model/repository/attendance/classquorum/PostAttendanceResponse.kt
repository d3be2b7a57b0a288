/*
 * Carries the outcome of posting attendance: success and retry flags, plus change identifiers and
 * visitor changes.
 */
package org.valnoria.ldstools.model.repository.attendance.classquorum

data class PostAttendanceResponse(
    val success: Boolean,
    val retry: Boolean,
    val changeIds: List<ClassQuorumAttendanceChangeId>,
    val visitorIds: List<ClassQuorumAttendanceVisitorChange>,
)
