/*
 * Pairs a stage with a result for one sync part, starting at INITIALIZING and IN_PROGRESS. The
 * combine methods delegate to the enums so a caller can merge the data and files states into one.
 */
package org.valroro.membertools.shared.sync

data class SyncProgressData(
    val progress: SyncProgress = SyncProgress.INITIALIZING,
    val result: SyncResult = SyncResult.IN_PROGRESS
) {
    fun getOverallSyncProgress(other: SyncProgressData): SyncProgress =
        progress.getOverallSyncProgress(other.progress)

    fun getOverallSyncResult(other: SyncProgressData): SyncResult =
        result.getOverallSyncResult(other.result)
}
