/*
 * Sync stages in declaration order; the combined progress of two parts is the earlier of their
 * stages.
 */
package org.valroro.membertools.shared.sync

enum class SyncProgress {
    INITIALIZING,
    DOWNLOADING,
    PROCESSING,
    COMPLETE;

    /**
     * For example, DOWNLOADING and COMPLETE combine to DOWNLOADING.
     */
    fun getOverallSyncProgress(other: SyncProgress): SyncProgress =
        minOf(this, other)
}
