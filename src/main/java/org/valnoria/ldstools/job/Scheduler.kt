/*
 * Schedules and cancels the custom list sync job through android-job; both public schedule calls
 * share one private builder and differ only in the execution window they pass.
 */
package org.valnoria.ldstools.job

import com.evernote.android.job.JobManager
import com.evernote.android.job.JobRequest

class Scheduler {

    fun scheduleCustomListSync() {
        scheduleCustomListSync(false)
    }

    fun scheduleCustomListSyncNow() {
        scheduleCustomListSync(true)
    }

    private fun scheduleCustomListSync(now: Boolean) {
        // now = true gives a window of 1 to 5 seconds from scheduling, false gives 5 to 10
        // seconds.
        val executionWindowStart = if (now) CustomListSyncJob.EXECUTION_WINDOW_START_NOW else CustomListSyncJob.EXECUTION_WINDOW_START
        val executionWindowEnd = if (now) CustomListSyncJob.EXECUTION_WINDOW_END_NOW else CustomListSyncJob.EXECUTION_WINDOW_END

        // setUpdateCurrent(true) replaces a pending request with the same tag instead of adding
        // another, so repeated calls keep one pending sync; the network requirement is enforced.
        JobRequest.Builder(CustomListSyncJob.TAG)
                .setUpdateCurrent(true)
                .setRequirementsEnforced(true)
                .setRequiredNetworkType(JobRequest.NetworkType.ANY)
                .setExecutionWindow(executionWindowStart, executionWindowEnd)
                .build()
                .schedule()
    }

    fun cancelCustomListSync() {
        // Cancels every request with this tag, whether still pending or already running.
        JobManager.instance().cancelAllForTag(CustomListSyncJob.TAG)
    }

}
