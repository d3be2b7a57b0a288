/*
 * Turns an optional WorkInfo into a PendingWorker, where any non-null info counts as pending.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

import androidx.work.WorkInfo
import org.valnoria.ldstools.ux.record.ordinances.ordination.PendingWorker
import org.valnoria.ldstools.ux.record.ordinances.ordination.isRunning

private class PendingWorkerMapper : suspend (WorkInfo?) -> PendingWorker {
    /**
     * A null WorkInfo gives isPending false and isRunning false, and the null check comes before
     * the isRunning read.
     */
    override suspend fun invoke(workInfo: WorkInfo?) = PendingWorker(
        isPending = workInfo != null,
        isRunning = workInfo != null && workInfo.isRunning,
    )
}
