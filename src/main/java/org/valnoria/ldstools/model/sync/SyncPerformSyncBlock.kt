/*
 * Runs one sync pass as an ordered chain of checks and repository calls; each failed check sets a
 * status through updateSyncStatus and returns early. The caller's Ref holders are shared state
 * that this block writes as it goes, and the finally block reads them to log a results event, so
 * they show how far the run got. The critical steps (server status, user info, subscriptions,
 * compiled data) run strictly in order. After they succeed, report syncs run as async children
 * while list and calendar workers are scheduled, and both children are awaited before SUCCESS is
 * returned. Any exception ends in FAILED, and the notification and job are cleared on every exit.
 */
package org.valnoria.ldstools.model.sync

import java.time.Instant
import kotlin.jvm.internal.Ref
import kotlin.text.toLongOrNull
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.mobile.ext.deleteDirectory
import timber.log.Timber

/**
 * Holds no state of its own besides the constructor values: the Ref arguments are written here and
 * read back by the caller, and the dispatcher Ref supplies the context for the report tasks.
 */
internal class SyncPerformSyncBlock(
    private val parent: SyncPerformSync2,
    private val validNetwork: Ref.BooleanRef,
    private val syncSuccess: Ref.BooleanRef,
    private val criticalSyncSuccess: Ref.BooleanRef,
    private val maintenance: Ref.BooleanRef,
    private val thanosd: Ref.BooleanRef,
    private val failureReason: Ref.ObjectRef<String?>,
    private val dispatcher: Ref.ObjectRef<CoroutineDispatcher>,
) {

    /**
     * Members such as syncPrefs, syncRepository and updateSyncStatus come from parent.sync through
     * the with block, and the value of the last updateSyncStatus call is what this returns.
     */
    suspend operator fun invoke(): SyncStatus = coroutineScope {
        with(parent.sync) {
            val startTime = System.currentTimeMillis()
            Timber.i("Sync Started ${parent.syncId} [${parent.trace}]...")
            syncProgress.set(0)

            try {
                // A refresh-all run forces lastSyncTime to 0, which then makes this a full sync
                // exactly like a first-ever sync.
                val lastSyncTime = if (!parent.refreshAllData) syncPrefs.lastCriticalSync else 0L
                // This is either true or null, never false, because the analytics and repository
                // calls take it as a nullable flag.
                val initialSync = if (lastSyncTime == 0L) true else null
                val fullSync = initialSync == true
                analytics.logEvent("Sync Started", Analytics.SyncStart.getParams(parent.manualFlag, initialSync))

                // The notification is shown only for manual, notify-requested or refresh-all runs,
                // but the finally block cancels it on every run.
                if (parent.manualFlag || parent.showNotification || parent.refreshAllData) {
                    parent.notificationCallback(toolsNotificationManager.showSyncNotification())
                }

                // Any network is allowed for a full or manual sync, or when Wi-Fi only is off
                val wiFiSync = fullSync || parent.manualFlag || !syncPrefs.wifiOnly

                //Check Network Connection
                if (networkUtil.isConnected(wiFiSync)) {
                    // Update status to IN_PROGRESS
                    updateSyncStatus(parent.syncId, SyncStatus.IN_PROGRESS, parent.trace)
                } else {
                    // No network
                    validNetwork.element = false
                    // The NO_NETWORK result is returned before the sync directory is cleared, so
                    // its contents are left as they were.
                    return@coroutineScope updateSyncStatus(parent.syncId, SyncStatus.NO_NETWORK, parent.trace)
                }

                // The sync directory is deleted only after this check passes; a refusal is
                // recorded as maintenance and ends as FAILED.
                val canPerformSync = canPerformSync(parent.manualFlag)
                if (canPerformSync) {
                    // Clear the sync directory
                    fileUtil.getSyncDir().deleteDirectory()
                } else {
                    maintenance.element = true
                    return@coroutineScope updateSyncStatus(parent.syncId, SyncStatus.FAILED, parent.trace)
                }

                // check if we can do a manual sync
                val manualSync = if (parent.manualFlag && !fullSync) true else null
                // A full sync skips the local retry-time gate, so a first or refresh-all sync is
                // never throttled here.
                if (!fullSync) {
                    // Manual and automatic syncs each have their own stored earliest-allowed time,
                    // written back further down from the server's retry times.
                    val canSyncTime = syncPrefs.canSyncTime(manualSync == true)
                    if (Instant.now().isBefore(canSyncTime)) {
                        // If manual sync openly attempted, don't schedule retry
                        if (manualSync != true) {
                            workScheduler.scheduleAutoSyncRetry(parent.trace)
                        }
                        // The thanosd flag is set only on this local throttle path; the
                        // server-side unavailable path below returns the same status but sets
                        // failureReason instead.
                        thanosd.element = true
                        return@coroutineScope updateSyncStatus(parent.syncId, SyncStatus.THANOS_D, parent.trace)
                    }
                }
                // get sync status from the server
                val syncStatus = syncRepository.getSyncStatus(
                    fullSync = initialSync,
                    manualSync = manualSync,
                    trace = parent.trace,
                    runAttempt = parent.runAttempt,
                )
                // A null status from the repository is the only thing that counts as a status
                // fetch failure here; thrown exceptions go to the catch block.
                if (syncStatus == null) {
                    // No status
                    failureReason.element = "Failed to get Sync Status"
                    return@coroutineScope updateSyncStatus(parent.syncId, SyncStatus.FAILED, parent.trace)
                }

                //Check UUID to see if data should be cleared
                val clearData = parent.refreshAllData || !(syncStatus.authorized && syncStatus.uuid == userPrefs.uuid)
                // Data is wiped when a refresh-all was requested, when the server reports the user
                // unauthorized, or when the server uuid differs from the stored one; the wipe
                // happens before the authorization check returns.
                if (clearData) {
                    //clear everything
                    syncRepository.clearDatabases()

                    //reset all data
                    calendarSyncRepository.clearDatabase()

                    // Preferences are reset only after both databases are cleared, so a thrown
                    // exception partway leaves the stored uuid in place.
                    syncPrefs.resetAllData()
                    userPrefs.clear()
                }

                if (!syncStatus.authorized) {
                    //Authorization Failure
                    return@coroutineScope updateSyncStatus(parent.syncId, SyncStatus.NOT_AUTHORIZED, parent.trace)
                }
                // A failed push registration stops the sync with NOT_REGISTERED before any retry
                // times are stored.
                if (!syncStatus.registered) {
                    //register for push notifications
                    val registered = pushRepository.registerDevice(syncStatus.uuid)
                    if (!registered) {
                        failureReason.element = "Failed to register for push"
                        return@coroutineScope updateSyncStatus(parent.syncId, SyncStatus.NOT_REGISTERED, parent.trace)
                    }
                }

                // Cap the retry times at the configured maximum
                val maxRetryTime = Instant.now().plusSeconds(toolsConfig.syncRetryMaxSeconds)

                //set can sync time
                syncPrefs.setCanSyncTime(
                    false,
                    syncStatus.automaticRetry?.toInstant()?.let { automaticRetry ->
                        minOf(automaticRetry, maxRetryTime)
                    }
                )
                // Each server retry time is capped at now plus syncRetryMaxSeconds; e.g. with a
                // cap of 3600 seconds and a server manual retry two hours away, the stored manual
                // time is one hour from now, and a missing server time is passed on as null.
                syncPrefs.setCanSyncTime(
                    true,
                    syncStatus.manualRetry?.toInstant()?.let { manualRetry ->
                        minOf(manualRetry, maxRetryTime)
                    }
                )

                //check if it can sync
                if (!fullSync && !(if (manualSync == true) syncStatus.manualAvailable else syncStatus.automaticAvailable)) {
                    // If manual sync openly attempted, don't schedule retry
                    if (manualSync != true) {
                        // As with the local throttle, only automatic syncs schedule a retry when
                        // the server says syncing is unavailable.
                        workScheduler.scheduleAutoSyncRetry(parent.trace)
                    }
                    failureReason.element = "Sync Unavailable"
                    return@coroutineScope updateSyncStatus(parent.syncId, SyncStatus.THANOS_D, parent.trace)
                }

                //reset e-tags for a full sync
                if (syncStatus.syncAll(lastSyncTime)) {
                    // E-tags are reset whenever the server status asks for a full sync since
                    // lastSyncTime, which includes lastSyncTime 0.
                    syncRepository.resetEtags()
                }

                val userInfoUpdateSuccess = syncUserInfoAndUnits(
                    lastSyncTime,
                    syncStatus,
                    initialSync,
                    manualSync,
                    parent.trace,
                    parent.runAttempt,
                )
                // Comparing with true treats both false and null as a failure.
                if (userInfoUpdateSuccess != true) {
                    failureReason.element = "Failed to update User Info and Units"
                    return@coroutineScope updateSyncStatus(parent.syncId, SyncStatus.FAILED, parent.trace)
                }

                analytics.updateStakeProperty()

                // A proxy pass is made only when a proxied unit or user is stored and the run is a
                // non-full manual sync.
                val doProxy = syncPrefs.proxiedUnit != null || syncPrefs.proxiedUser != null

                if (manualSync == true && doProxy) {
                    // The proxy pass sends no lastSyncTime or status; a proxied unit id that does
                    // not parse as a number is sent as null.
                    val userInfoUpdateProxySuccess = syncUserInfoAndUnits(
                        null,
                        null,
                        initialSync,
                        manualSync,
                        parent.trace,
                        parent.runAttempt,
                        syncPrefs.proxiedUnit?.toLongOrNull(),
                        syncPrefs.proxiedUser,
                    )
                    if (userInfoUpdateProxySuccess != true) {
                        failureReason.element = "Failed to update User Info and Units Proxy"
                        return@coroutineScope updateSyncStatus(parent.syncId, SyncStatus.FAILED, parent.trace)
                    }
                }

                //remove units that have been unsubscribed
                syncRepository.cleanUpUnits()

                // update unit subscriptions
                val unitSubscriptionSuccess = syncUnitSubscriptions(
                    lastSyncTime,
                    syncStatus,
                    parent.syncId,
                    initialSync,
                    manualSync,
                    parent.trace,
                    parent.runAttempt,
                )
                // Any status other than SUCCESS is returned as the final status itself, so
                // UPDATE_UNIT_SUBSCRIPTIONS reaches the caller instead of becoming FAILED.
                if (unitSubscriptionSuccess != SyncStatus.SUCCESS) {
                    failureReason.element = when (unitSubscriptionSuccess) {
                        SyncStatus.UPDATE_UNIT_SUBSCRIPTIONS -> "User needs to pick units"
                        else -> "Failed to update Subscriptions"
                    }

                    return@coroutineScope updateSyncStatus(parent.syncId, unitSubscriptionSuccess, parent.trace)
                }

                // get compiled sync data from the server
                val syncSuccessFull = syncRepository.syncData(
                    syncStatus,
                    manualSync,
                    parent.trace,
                    parent.runAttempt,
                    false,
                    initialSync
                )
                if (!syncSuccessFull) {
                    failureReason.element = "Failed to get compiled sync data"
                    return@coroutineScope updateSyncStatus(parent.syncId, SyncStatus.FAILED, parent.trace)
                }
                // The proxy data is fetched only after the user's own data succeeded, using the
                // same server status with the proxy flag set to true.
                if (manualSync == true && doProxy) {
                    // get compiled sync data from the server for the proxy
                    val syncSuccessProxy = syncRepository.syncData(
                        syncStatus,
                        manualSync,
                        parent.trace,
                        parent.runAttempt,
                        true,
                        initialSync
                    )
                    if (!syncSuccessProxy) {
                        failureReason.element = "Failed to get compiled sync data proxy"
                        return@coroutineScope updateSyncStatus(parent.syncId, SyncStatus.FAILED, parent.trace)
                    }
                }

                syncPrefs.lastSuccessfulSync = Instant.now()
                // From here on the critical part is recorded as done, even if a later report sync
                // throws and the run ends as FAILED.
                criticalSyncSuccess.element = true
                Timber.i("Critical Sync Complete ${parent.syncId} [${parent.trace}] : ${System.currentTimeMillis() - startTime} ms")

                // The clear-data job is set one day past the required sync interval; e.g. 30 days
                // between required syncs gives 31.
                workScheduler.scheduleClearData("ClearDataWorker.Sync", toolsConfig.daysBetweenRequiredSync + 1L)

                // The status is moved to the non-critical phase before thumbnails, reports, lists
                // and calendar are started.
                updateSyncStatus(parent.syncId, SyncStatus.IN_PROGRESS_NON_CRITICAL, parent.trace)

                photoRepository.scheduleThumbnailWorkersIfNecessary(syncRepository.getHomeUnits())

                val hasReportAccess = syncRepository.hasReportAccess()
                val syncReports = syncStatus.syncReports(
                    hasReportAccess,
                    syncPrefs.lastReportsSync
                )
                // Reports are synced only when the server status calls for it given the user's
                // report access and the last reports sync.
                val syncReportsDeferred = if (syncReports) {
                    // runCatching keeps a report failure inside the deferred result, so it does
                    // not cancel the scope while the other steps continue; the failure is rethrown
                    // when awaited below.
                    async(dispatcher.element) { runCatching {
                        val syncReportsStatus = reportSyncRepository.syncReports(
                            syncStatus,
                            initialSync,
                            manualSync,
                            parent.trace,
                            parent.runAttempt,
                        )
                        // The reports status is saved only if syncReports returns; an exception
                        // skips this write.
                        syncPrefs.setLastReportsSyncStatus(syncReportsStatus)
                    } }
                } else null

                val proxyReportsDeferred = if (manualSync == true && doProxy) {
                    async(dispatcher.element) { runCatching {
                        reportSyncRepository.syncReports(
                            null,
                            initialSync,
                            manualSync,
                            parent.trace,
                            parent.runAttempt,
                            true,
                        )
                    } }
                } else null

                // List and calendar syncs are only scheduled as workers here, not awaited, so
                // their outcome does not affect this run's result.
                listsSyncRepository.scheduleSyncWorkerIfNecessary(
                    syncAll = syncStatus.syncAll(lastSyncTime),
                    syncLists = syncStatus.syncLists(syncPrefs.lastListsSync),
                    trace = parent.trace,
                )

                calendarSyncRepository.scheduleSyncWorkerIfNecessary(syncStatus.syncAll(lastSyncTime))

                // getOrThrow rethrows a stored report failure into the try block, turning the
                // result into FAILED; the main reports task is checked before the proxy one.
                syncReportsDeferred?.await()?.getOrThrow()
                proxyReportsDeferred?.await()?.getOrThrow()

                Timber.i("Sync Complete ${parent.syncId} [${parent.trace}] : ${System.currentTimeMillis() - startTime} ms")

                // syncSuccess is set only after both report tasks have finished without error.
                syncSuccess.element = true

                // The next regular sync is scheduled only when auto update is on, with a fallback
                // delay from getFallbackSyncDelay.
                if (syncPrefs.autoUpdate) {
                    workScheduler.scheduleSync(fallbackSync = getFallbackSyncDelay())
                }

                return@coroutineScope updateSyncStatus(parent.syncId, SyncStatus.SUCCESS, parent.trace)

            } catch (e: Exception) {
                // Every Exception thrown in the try block, including report failures rethrown by
                // getOrThrow, is logged and recorded as FAILED.
                Timber.e(e, "Sync error")

                val duration = System.currentTimeMillis() - startTime
                Timber.i("Sync Failed ${parent.syncId} [${parent.trace}] : $duration ms")

                return@coroutineScope updateSyncStatus(parent.syncId, SyncStatus.FAILED, parent.trace)

            } finally {
                // This runs after the return value is computed on every path, early returns
                // included.
                toolsNotificationManager.cancelSyncNotification()

                job = null

                // The results event reads the Ref flags as they stand at exit, so an early return
                // reports only the flags set before it.
                analytics.clearDimensions()
                analytics.logEvent(
                    "Sync Results",
                    Analytics.SyncResult.getParams(
                        syncSuccess.element,
                        criticalSyncSuccess.element,
                        validNetwork.element,
                        maintenance.element,
                        thanosd.element,
                        failureReason.element
                    )
                )
            }
        }
    }
}
