/*
 * Runs a background data sync for WorkManager, steered by flags in the worker's input data. doWork
 * checks the stored auto-sync settings, syncs the main data through ToolsSync, syncs proxy data as
 * well on a manual update, and maps the main response to a WorkManager result. getForegroundInfo
 * supplies the sync notification for foreground execution.
 */
package org.valnoria.ldstools.work.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.valroro.membertools.shared.sync.Sync
import org.valroro.membertools.shared.sync.SyncNextStep
import org.valnoria.ldstools.model.sync.SyncRepository
import org.valnoria.ldstools.model.sync.ToolsSync
import org.valnoria.ldstools.notification.ToolsNotificationManager

class SyncWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val toolsSync: ToolsSync,
    private val syncRepository: SyncRepository,
    private val toolsNotificationManager: ToolsNotificationManager,
) : CoroutineWorker(appContext = appContext, params = workerParams) {

    override suspend fun getForegroundInfo(): ForegroundInfo {
        return ForegroundInfo(
            ToolsNotificationManager.SYNC_NOTIFICATION_ID,
            toolsNotificationManager.syncNotification
        )
    }

    override suspend fun doWork(): Result {
        val trace = inputData.getString(TRACE)
        val manualUpdate = inputData.getBoolean(MANUAL_UPDATE, false)
        val autoUpdateData = syncRepository.getAutoSyncSettings()
        // Only scheduled runs honour the auto-update switch, so a manual update syncs even when it
        // is off.
        if (!manualUpdate && !autoUpdateData.autoUpdateEnabled) {
            Logger.i { "AutoSync Disabled $trace" }
            return Result.success()
        }

        val refreshData = inputData.getBoolean(REFRESH_DATA, false)
        val expedited = inputData.getBoolean(EXPEDITED, false)
        // True, letting the sync use metered networks, when any override flag is set or auto sync
        // is not limited to Wi-Fi; a plain scheduled run with the Wi-Fi-only setting on gives
        // false.
        val wifiOnly = expedited || refreshData || manualUpdate || !autoUpdateData.wifiOnly

        val response = toolsSync.sync(
            allowMeteredNetwork = wifiOnly,
            manualSync = manualUpdate,
            refreshAllData = refreshData,
            proxy = false,
            trace = trace,
            syncAttempt = runAttemptCount
        )

        // a manual update also syncs the proxy data, if there is any
        if (manualUpdate && syncRepository.hasProxy()) {
            toolsSync.sync(
                allowMeteredNetwork = true,
                manualSync = true,
                proxy = true
            )
        }

        // The next step comes only from the main sync response, so the proxy sync never changes
        // the returned result.
        return when (Sync.getNextStep(response, attempt = runAttemptCount, proxy = false)) {
            SyncNextStep.SUCCESS -> Result.success()
            SyncNextStep.FAIL -> Result.failure()
            // Expedited work is never retried: a RETRY step ends it as a failure.
            SyncNextStep.RETRY -> if (expedited) Result.failure() else Result.retry()
        }
    }

    companion object {
        const val UNIQUE_NAME = "SyncWorkerUnique"

        /**
         * Input data keys read by doWork; a missing boolean key reads as false and a missing trace
         * as null.
         */
        const val TRACE = "TRACE"
        const val EXPEDITED = "EXPEDITED"
        const val REFRESH_DATA = "REFRESH_DATA"
        const val MANUAL_UPDATE = "MANUAL_UPDATE"
    }
}
