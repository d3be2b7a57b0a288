/*
 * Runs one sync at a time: an atomic flag turns away overlapping calls. Each accepted call then
 * checks the allowed network and a refreshed maintenance config, and hands off to the shared sync
 * engine along with the device's last location. Progress callbacks from that engine are merged
 * into one StateFlow that holds separate data and files progress. The final result is stored in
 * the repository and tagged on a performance trace. A finally block resets the sync id and flag,
 * and marks any unfinished progress as SERVER_ERROR so observers are not left waiting.
 */
package org.valnoria.ldstools.model.sync

import android.app.Application
import android.location.Location
import co.touchlab.kermit.Logger
import com.google.android.gms.location.LocationServices
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.google.firebase.perf.metrics.Trace
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.Sync
import org.valroro.membertools.shared.sync.SyncProgress
import org.valroro.membertools.shared.sync.SyncProgressData
import org.valroro.membertools.shared.sync.SyncResult
import org.valroro.membertools.shared.sync.SyncResultData
import org.valroro.membertools.shared.sync.dto.DtoCoordinates
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.ext.getLocation
import org.valnoria.mobile.network.NetworkUtil

/**
 * This class coordinates between the [sync] api and the repository [syncRepository].
 */
@Singleton
class ToolsSync @Inject constructor(
    private val application: Application,
    private val sync: Sync,
    private val syncRepository: SyncRepository,
    private val networkUtil: NetworkUtil,
    private val toolsConfig: ToolsConfig,
    private val analytics: Analytics,
) {

    /**
     * Job of the running sync's coroutineScope, kept so cancel() can reach it from outside the
     * suspend call.
     */
    private var job: Job? = null

    /**
     * True while a sync runs. Set only through tryAcquire's compare-and-set, so exactly one
     * concurrent caller wins, and cleared in sync's finally block.
     */
    val syncing = AtomicBoolean(false)

    /**
     * Id of the current sync, copied into every status snapshot and reset to empty when the sync
     * ends.
     */
    val syncId = AtomicReference("")

    /**
     * Null until the first sync starts; after that it always holds the latest snapshot.
     */
    private val _statusFlow = MutableStateFlow<SyncStatusData?>(null)
    val statusFlow: StateFlow<SyncStatusData?> = _statusFlow

    /**
     * Kicks off a sync of data and files returning the [SyncResult] once they are both complete. Will update
     * [statusFlow] along the way.
     *
     * If [refreshAllData] is false then it will do a quick sync else will sync all data.
     *
     * @param allowMeteredNetwork  Set to false to avoid syncing when connected to a metered network.
     */
    suspend fun sync(
        allowMeteredNetwork: Boolean,
        manualSync: Boolean,
        refreshAllData: Boolean = false,
        proxy: Boolean = false,
        syncId: String = "",
        trace: String? = null,
        syncAttempt: Int = 0
    ): SyncResult = coroutineScope {
        // A caller that loses the race returns before the try block, so it never touches the
        // status flow, the sync id or the flag owned by the running sync.
        if (!syncing.tryAcquire()) {
            Logger.i { "Sync already in progress [$trace]" }
            return@coroutineScope SyncResult.IN_PROGRESS
        }

        // Lets finally stop the trace only if it was started; the maintenance and no-network paths
        // never start it.
        var traceRunning = false
        val perfTrace = Firebase.performance.newTrace("sync")

        try {
            // Cancelling this Job cancels sync.sync and any coroutines launched from the progress
            // callbacks in this scope.
            job = coroutineContext[Job]
            if (job == null) {
                Logger.d { "Sync is NOT cancellable job is NULL [$trace]" }
            }

            this@ToolsSync.syncId.set(syncId)

            // Replaces the previous sync's snapshot so observers see fresh progress for this
            // syncId.
            _statusFlow.value = SyncStatusData(
                syncId = this@ToolsSync.syncId.get(),
                dataProgress = SyncProgressData(),
                filesProgress = SyncProgressData()
            )

            if (networkUtil.isConnected(allowMeteredNetwork)) {
                // refresh maintenance state
                toolsConfig.checkMaintenance(true)
                val maintenance = toolsConfig.getMaintenanceConfig()

                // On full maintenance the method returns without publishing results; the finally
                // block then fills in any part that is not COMPLETE.
                if (maintenance.all) {
                    SyncResult.MAINTENANCE
                } else {
                    perfTrace.start()
                    traceRunning = true
                    perfTrace.putAttribute("type", if (refreshAllData) "full" else "delta")

                    // May be null when no location is available; the null is passed on unchanged.
                    val savedCoordinates = getCoordinates()

                    // The data callback gets this scope because updateDataProgress is not
                    // suspending and must launch its repository write.
                    val catalogData = sync.sync(
                        manualSync = manualSync,
                        proxy = proxy,
                        maintenanceConfig = maintenance,
                        coordinates = savedCoordinates,
                        refreshData = refreshAllData,
                        trace = trace,
                        syncAttempt = syncAttempt,
                        onDataProgressUpdate = { updateDataProgress(this@coroutineScope, syncId, trace, it) },
                        onFilesProgressUpdate = { updateFilesProgress(syncId, trace, it) }
                    )

                    // Overwrites whatever the callbacks last reported with the engine's final
                    // per-part results.
                    _statusFlow.value = SyncStatusData(
                        syncId = this@ToolsSync.syncId.get(),
                        dataProgress = SyncProgressData(SyncProgress.COMPLETE, catalogData.data),
                        filesProgress = SyncProgressData(SyncProgress.COMPLETE, catalogData.files)
                    )

                    // Its return value becomes the value of the if-else and so the method's
                    // result.
                    processSyncResults(catalogData, perfTrace)
                }
            } else {
                Logger.i { "Allowed network not connected" }
                _statusFlow.value = SyncStatusData(
                    syncId = this@ToolsSync.syncId.get(),
                    dataProgress = SyncProgressData(SyncProgress.COMPLETE, SyncResult.NO_NETWORK),
                    filesProgress = SyncProgressData(SyncProgress.COMPLETE, SyncResult.NO_NETWORK)
                )
                SyncResult.NO_NETWORK
            }
        } finally {
            // Example: an exception after data reached COMPLETE/SUCCESS while files were still
            // running keeps the data part and sets files to COMPLETE/SERVER_ERROR. If the flow is
            // still null, a new snapshot with both parts set to SERVER_ERROR is published.
            val statusData = _statusFlow.value
            if (statusData?.overallProgress != SyncProgress.COMPLETE) {
                // Protect the UI in case something goes wrong
                _statusFlow.value = statusData?.copy(
                    dataProgress =
                    if (statusData.dataProgress.progress == SyncProgress.COMPLETE) statusData.dataProgress
                    else SyncProgressData(SyncProgress.COMPLETE, SyncResult.SERVER_ERROR),
                    filesProgress =
                    if (statusData.filesProgress.progress == SyncProgress.COMPLETE) statusData.filesProgress
                    else SyncProgressData(SyncProgress.COMPLETE, SyncResult.SERVER_ERROR)
                ) ?: SyncStatusData(
                    syncId = this@ToolsSync.syncId.get(),
                    dataProgress = SyncProgressData(SyncProgress.COMPLETE, SyncResult.SERVER_ERROR),
                    filesProgress = SyncProgressData(SyncProgress.COMPLETE, SyncResult.SERVER_ERROR),
                )
            }
            // Runs on success, exception and cancellation alike, so the next call can acquire the
            // flag.
            this@ToolsSync.syncId.set("")
            syncing.release()
            analytics.clearDimensions()
            if (traceRunning) perfTrace.stop()
        }
    }

    private fun updateDataProgress(
        scope: CoroutineScope,
        syncId: String,
        trace: String?,
        dataProgress: SyncProgressData
    ) {
        // Records the success time as soon as the data part succeeds, before files finish;
        // processSyncResults may write it again afterwards.
        if (dataProgress.progress == SyncProgress.COMPLETE && dataProgress.result == SyncResult.SUCCESS) {
            scope.launch {
                syncRepository.updateLastSuccessfulSyncTime()
            }
        }

        // update retries on contention, so concurrent data and files callbacks do not overwrite
        // each other; a null flow stays null.
        _statusFlow.update { statusData ->
            statusData?.copy(dataProgress = dataProgress)
        }
        Logger.i("Sync") { "Sync Data Update $syncId, progress: $dataProgress [$trace]" }
    }

    private fun updateFilesProgress(
        syncId: String,
        trace: String?,
        filesProgress: SyncProgressData
    ) {
        // Same atomic merge as for data, touching only the files part.
        _statusFlow.update { statusData ->
            statusData?.copy(filesProgress = filesProgress)
        }
        Logger.i("Sync") { "Sync Files Update $syncId, progress: $filesProgress [$trace]" }
    }

    private suspend fun processSyncResults(
        data: SyncResultData,
        perfTrace: Trace
    ): SyncResult {
        // Only the data result gates this, so a failed files part still counts as a successful
        // data sync here.
        if (data.data == SyncResult.SUCCESS) {
            syncRepository.updateLastSuccessfulSyncTime()
            analytics.updateStakeProperty()
        }

        val overallSyncResult = data.getOverallSyncResult()
        // An IN_PROGRESS overall result returns early without storing a status or tagging the
        // trace.
        if (overallSyncResult == SyncResult.IN_PROGRESS) return overallSyncResult

        syncRepository.updateLastSyncStatus(overallSyncResult)
        perfTrace.putAttribute("status", if (overallSyncResult == SyncResult.SUCCESS) "success" else "failed")
        Logger.i("Sync") { "Sync Update $syncId, result: $data" }

        return overallSyncResult
    }

    private suspend fun getCoordinates(): DtoCoordinates? {
        @Suppress("DEPRECATION")
        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(application)
        // Uses the shared getLocation extension; its nullable result propagates as null
        // coordinates.
        val lastLocation = fusedLocationProviderClient.getLocation(application)
        return lastLocation?.toDtoCoordinates()
    }

    private fun Location.toDtoCoordinates(): DtoCoordinates =
        DtoCoordinates(
            lat = latitude,
            long = longitude
        )

    /**
     * Does nothing if no Job was stored; otherwise cancellation triggers sync's finally cleanup.
     */
    fun cancel() {
        job?.cancel()
    }

    /**
     * Returns false when the flag is already true, leaving it unchanged.
     */
    private fun AtomicBoolean.tryAcquire(): Boolean = compareAndSet(false, true)
    private fun AtomicBoolean.release() = set(false)
}
