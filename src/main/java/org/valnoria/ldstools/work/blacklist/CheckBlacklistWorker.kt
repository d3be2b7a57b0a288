/*
 * Runs a background job that asks the tools repository whether access is authorized and calls
 * resetData on the web services only for an explicit false. It then finishes successfully.
 */
package org.valnoria.ldstools.work.blacklist

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.coroutineScope
import org.valnoria.ldstools.model.repository.tools.ToolsRepository
import org.valnoria.ldstools.model.webservice.LDSToolsServices

class CheckBlacklistWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val toolsRepository: ToolsRepository,
    private val ldsToolsServices: LDSToolsServices,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = coroutineScope {
        // Only an explicit "not authorized" answer wipes the local data
        if (toolsRepository.isAuthorized() == false) ldsToolsServices.resetData()

        // Success is returned in every case, including a true or null authorization answer. A job
        // that found nothing to wipe is therefore not retried.
        Result.success()
    }
}
