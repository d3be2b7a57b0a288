/*
 * Adds isRunning to WorkInfo, true only when its state is RUNNING.
 */
@file:JvmName("PendingWorkerKt")

package org.valnoria.ldstools.ux.record.ordinances.ordination

import androidx.work.WorkInfo

val WorkInfo.isRunning get() = state == WorkInfo.State.RUNNING
