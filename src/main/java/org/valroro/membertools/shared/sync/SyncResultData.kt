/*
 * Final data and files results of one sync pass; the overall result combines them with the data
 * result as the receiver.
 */
package org.valroro.membertools.shared.sync

data class SyncResultData (
    val data: SyncResult,
    val files: SyncResult
) {
    fun getOverallSyncResult(): SyncResult =
        data.getOverallSyncResult(files)
}
