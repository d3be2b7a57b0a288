/*
 * A thin singleton that forwards tile worker scheduling to WorkScheduler, with no logic of its
 * own.
 */
package org.valnoria.ldstools.util

import javax.inject.Inject
import javax.inject.Singleton

import org.valnoria.ldstools.work.WorkScheduler

@Singleton
class TileUtil @Inject constructor(
    private val workerScheduler: WorkScheduler,
) {

    fun scheduleTileWorker() {
        workerScheduler.scheduleTileWorker()
    }
}
