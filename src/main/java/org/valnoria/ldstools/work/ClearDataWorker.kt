/*
 * A background worker that resets app data through the injected service. Hilt builds it:
 * WorkManager supplies the context and parameters through assisted injection, and the service
 * comes from the dependency graph.
 */
package org.valnoria.ldstools.work

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.valnoria.ldstools.model.webservice.LDSToolsServices

@HiltWorker
class ClearDataWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val toolsService: LDSToolsServices,
) : CoroutineWorker(appContext, workerParams) {

    /**
     * If resetData throws, the success result is never reached.
     */
    override suspend fun doWork(): Result {
        Logger.d { "Clear Data Worker Running" }
        toolsService.resetData()
        return Result.success()
    }

    companion object {
        const val SYNC_TAG = "ClearDataWorker.Sync"
        const val USAGE_TAG = "ClearDataWorker.Usage"
    }
}
