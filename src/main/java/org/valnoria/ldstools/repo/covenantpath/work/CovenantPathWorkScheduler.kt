/*
 * Contract for scheduling a background covenant path sync for one id and type. It returns the UUID
 * of the work request, and the delay defaults to the worker's constant.
 */
package org.valnoria.ldstools.repo.covenantpath.work

import java.util.UUID
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType

interface CovenantPathWorkScheduler {

    fun scheduleCovenantPathUpdate(
        proxy: Boolean,
        isUser: Boolean,
        type: CovenantPathType,
        id: String,
        isNewReturningMember: Boolean = false,
        delaySeconds: Long = CovenantPathWorker.DELAY_IN_SECONDS,
    ): UUID
}
