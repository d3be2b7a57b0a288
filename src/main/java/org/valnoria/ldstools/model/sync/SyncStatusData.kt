/*
 * Combines the data and file progress of one sync into an overall progress and result, and works
 * both out again from the two parts each time they are read.
 */
package org.valnoria.ldstools.model.sync

import org.valroro.membertools.shared.sync.SyncProgress
import org.valroro.membertools.shared.sync.SyncProgressData
import org.valroro.membertools.shared.sync.SyncResult

data class SyncStatusData(
    val syncId: String,
    val dataProgress: SyncProgressData,
    val filesProgress: SyncProgressData
) {
    val overallProgress: SyncProgress
        get() = dataProgress.getOverallSyncProgress(filesProgress)
    val overallResult: SyncResult
        get() = dataProgress.getOverallSyncResult(filesProgress)
}
