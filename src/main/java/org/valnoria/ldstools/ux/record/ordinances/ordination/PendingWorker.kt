/*
 * Holds two separate flags for a worker: pending and running.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination

data class PendingWorker(
    val isPending: Boolean,
    val isRunning: Boolean
)
