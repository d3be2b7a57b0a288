/*
 * Schedules class quorum attendance uploads as background work.
 */
package org.valnoria.ldstools.repo.attendance.work

import java.util.UUID
import kotlinx.datetime.Instant

interface AttendanceWorkScheduler {
    /**
     * Returns the request id; a null endOfLife lets the implementation choose one.
     */
    fun scheduleClassQuorumAttendanceUpdate(
        proxy: Boolean,
        delaySeconds: Long = ClassQuorumAttendanceUpdateWorker.DELAY_IN_SECONDS,
        endOfLife: Instant? = null,
    ): UUID
}
