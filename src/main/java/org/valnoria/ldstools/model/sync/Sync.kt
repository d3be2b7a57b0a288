/*
 * Runs one data sync from the server at a time. syncData claims an atomic flag and hands off to
 * performSync. performSync checks the maintenance and proxy gates, fetches a DtoSyncStatus, syncs
 * user info and units, and then syncs unit push subscriptions, stopping at the first stage that
 * does not succeed. Each stage reports through updateSyncStatus, which publishes the same
 * SyncStatusData to a StateFlow and to LiveData and stores only terminal statuses in SyncPrefs.
 * Separate helpers compute a fallback delay that lands near a Tuesday with a random spread.
 */
package org.valnoria.ldstools.model.sync

import android.app.Notification
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.random.Random
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.model.config.ToolsConfig
import org.valnoria.ldstools.model.prefs.DevicePrefs
import org.valnoria.ldstools.model.prefs.SyncPrefs
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.model.repository.photo.PhotoRepository
import org.valnoria.ldstools.model.repository.push.PushRepository
import org.valnoria.ldstools.model.sync.calendar.CalendarSyncRepository
import org.valnoria.ldstools.model.sync.list.ListsSyncRepository
import org.valnoria.ldstools.model.sync.report.ReportSyncRepository
import org.valnoria.ldstools.model.webservice.tools.dto.DtoSyncStatus
import org.valnoria.ldstools.notification.ToolsNotificationManager
import org.valnoria.ldstools.util.FileUtil2
import org.valnoria.ldstools.work.WorkScheduler
import org.valnoria.mobile.network.NetworkUtil
import timber.log.Timber

/**
 * This class processes the synchronization.
 */
@Singleton
class Sync @Inject constructor(
    private val toolsConfig: ToolsConfig,
    private val syncRepository: SyncRepository,
    private val pushRepository: PushRepository,
    private val photoRepository: PhotoRepository,
    private val calendarSyncRepository: CalendarSyncRepository,
    private val listsSyncRepository: ListsSyncRepository,
    private val reportSyncRepository: ReportSyncRepository,
    private val syncPrefs: SyncPrefs,
    private val userPrefs: UserPrefs,
    private val devicePrefs: DevicePrefs,
    private val fileUtil: FileUtil2,
    private val networkUtil: NetworkUtil,
    private val toolsNotificationManager: ToolsNotificationManager,
    private val workScheduler: WorkScheduler,
    private val analytics: Analytics
) {
    companion object {
        const val TAG = "SYNC"
    }

    private var job: Job? = null
    var limit = false
    /**
     * True only while syncData is running a sync; the finally block clears it, so other callers
     * can read it to tell whether a run is active.
     */
    val syncing = AtomicBoolean(false)
    /**
     * Holds the id passed to the running syncData call, and the empty string when no sync is
     * running.
     */
    val syncId: AtomicReference<String> = AtomicReference("")

    private val _statusLiveData = MutableLiveData<SyncStatusData>()
    /**
     * The lazy delegate returns the same MutableLiveData, exposed as read-only.
     */
    val statusLiveData: LiveData<SyncStatusData> by lazy { _statusLiveData }

    /**
     * Stays null until the first updateSyncStatus call, so collectors must handle a missing
     * status.
     */
    private val _statusFlow = MutableStateFlow<SyncStatusData?>(null)
    val statusFlow: StateFlow<SyncStatusData?> = _statusFlow

    /**
     * Its current value is copied into every SyncStatusData that updateSyncStatus publishes.
     */
    private val syncProgress = AtomicInteger(0)

    suspend fun syncData(
        manualFlag: Boolean,
        refreshAllData: Boolean,
        syncId: String = "",
        trace: String? = null,
        runAttempt: Int = 0,
        showNotification: Boolean = false,
        notificationCallback: (Notification) -> Unit = {}
    ): SyncStatus = coroutineScope {
        // A concurrent second call returns IN_PROGRESS at once, without publishing a status or
        // touching syncId.
        if (!syncing.compareAndSet(false, true)) {
            Timber.i("Sync already in progress [%s]...", trace)
            return@coroutineScope SyncStatus.IN_PROGRESS
        }

        try {
            this@Sync.syncId.set(syncId)
            performSync(manualFlag, refreshAllData, syncId, trace, runAttempt, showNotification, notificationCallback)
        } finally {
            this@Sync.syncId.set("")
            syncing.set(false)
        }
    }

    /**
     * Synchronizes data from server to the Database.
     */
    private suspend fun performSync(
        manualFlag: Boolean,
        refreshAllData: Boolean,
        syncId: String,
        syncTrace: String?,
        runAttempt: Int,
        showNotification: Boolean,
        syncDataCallback: (Notification) -> Unit,
    ): SyncStatus = coroutineScope {
        // A failed proxy permission check also lands here as IN_MAINTENANCE. No status is
        // published or stored in prefs for this result.
        if (!canPerformSync(manualFlag)) {
            return@coroutineScope SyncStatus.IN_MAINTENANCE
        }

        updateSyncStatus(syncId, SyncStatus.IN_PROGRESS, syncTrace)
        // Read once before any stage, so every due-check in this run compares against the same
        // previous sync time.
        val lastSyncTime = syncPrefs.lastSyncTime
        // When this is null, syncUserInfoAndUnits does no work and returns true, and the
        // subscription stage is skipped, so the run ends as SUCCESS without syncing anything.
        val syncStatus: DtoSyncStatus? = syncRepository.fetchSyncStatus(manualFlag, syncTrace, runAttempt)

        // Sync User info, make sure units are a part of user info
        if (!syncUserInfoAndUnits(
                lastSyncTime,
                syncStatus,
                refreshAllData,
                manualFlag,
                syncTrace,
                runAttempt
            )
        ) {
            return@coroutineScope updateSyncStatus(syncId, SyncStatus.FAILED, syncTrace)
        }

        if (syncStatus != null) {
            val subscriptionStatus = syncUnitSubscriptions(
                lastSyncTime,
                syncStatus,
                syncId,
                refreshAllData,
                manualFlag,
                syncTrace,
                runAttempt
            )
            // UPDATE_UNIT_SUBSCRIPTIONS and FAILED have already been published by
            // syncUnitSubscriptions, so they are returned as they are and SUCCESS is never
            // published.
            if (subscriptionStatus != SyncStatus.SUCCESS) {
                return@coroutineScope subscriptionStatus
            }
        }

        updateSyncStatus(syncId, SyncStatus.SUCCESS, syncTrace)
    }

    private suspend fun canPerformSync(manual: Boolean): Boolean = coroutineScope {
        // The config is refreshed from the network first, so the maintenance flag read next
        // reflects the server's latest value.
        toolsConfig.loadConfigFromNetwork()
        val notInMaintenance = !toolsConfig.isInMaintenance()
        // Only a proxied user needs the proxy permission check
        if (devicePrefs.proxyUsername.isNullOrBlank()) {
            return@coroutineScope notInMaintenance
        }
        // Because && short-circuits, the proxy check runs only when not in maintenance. That check
        // may clear the proxy username as a side effect.
        notInMaintenance && userCanProxy(manual)
    }

    /**
     * Sync user info if necessary.  Check if changed if not being forced.  Sync units if necessary.  Check if
     * changed if not being forced.
     */
    private suspend fun syncUserInfoAndUnits(
        lastSyncTime: Long?,
        criticalSyncStatus: DtoSyncStatus?,
        force: Boolean?,
        manual: Boolean?,
        trace: String?,
        runAttempt: Int,
        proxiedUnit: Long? = null,
        proxiedUser: String? = null
    ): Boolean = coroutineScope {
        // Evaluates to true without calling the repository when the status is null or says the
        // user is not due. Otherwise it takes syncUserInfo's result.
        val success = criticalSyncStatus?.syncUser(lastSyncTime) != true || run {
            Timber.d("Sync User")
            syncRepository.syncUserInfo(force, manual, trace, runAttempt, proxiedUnit, proxiedUser)
        }
        if (!success) {
            return@coroutineScope false
        }
        // When units are due, the syncUnits result becomes the method's result, and the proxied
        // values are passed through.
        if (criticalSyncStatus?.syncUnits(lastSyncTime) == true) {
            Timber.d("Sync Units")
            syncRepository.syncUnits(force, manual, trace, runAttempt, proxiedUnit, proxiedUser)
        } else {
            // This branch runs only when units are not due. performSync calls with the default
            // nulls, so from there it always returns true.
            if (proxiedUnit != null || proxiedUser != null) {
                Timber.d("Sync Proxy User")
                val proxyUserSynced =
                    syncRepository.syncUserInfo(force, manual, trace, runAttempt, proxiedUnit, proxiedUser)
                Timber.d("Sync Proxy Units")
                // Proxied units are synced only if the proxied user info sync succeeded.
                proxyUserSynced &&
                    syncRepository.syncUnits(force, manual, trace, runAttempt, proxiedUnit, proxiedUser)
            } else {
                true
            }
        }
    }

    private fun updateSyncStatus(syncId: String, syncStatus: SyncStatus, trace: String?): SyncStatus {
        Timber.log(
            when (syncStatus) {
                SyncStatus.IN_PROGRESS, SyncStatus.IN_PROGRESS_NON_CRITICAL -> Log.DEBUG
                SyncStatus.SUCCESS -> Log.INFO
                else -> Log.WARN
            },
            "Sync Update $syncId, Status: $syncStatus [$trace]"
        )

        // _statusFlow updates right away. postValue hands the value to the main thread, so
        // LiveData observers see it later, and rapid updates may be merged into the last one.
        SyncStatusData(syncId, syncStatus, syncProgress.get())
            .apply {
                _statusFlow.value = this
                _statusLiveData.postValue(this)
            }
            .also {
                // Only terminal statuses are persisted, so lastSyncStatus keeps the last outcome
                // rather than an in-progress state. Enum constants are singletons, so !== behaves
                // like !=.
                if (syncStatus !== SyncStatus.IN_PROGRESS_NON_CRITICAL && syncStatus !== SyncStatus.IN_PROGRESS) {
                    syncPrefs.lastSyncStatus = syncStatus
                }
            }

        return syncStatus
    }

    /**
     * Sync the user's unit list for push subscriptions
     */
    private suspend fun syncUnitSubscriptions(
        lastSyncTime: Long?,
        syncStatus: DtoSyncStatus,
        syncId: String,
        force: Boolean?,
        manual: Boolean?,
        trace: String?,
        runAttempt: Int
    ): SyncStatus = coroutineScope {
        // When subscriptions are not due, SUCCESS is returned without publishing, and performSync
        // goes on to publish its own SUCCESS.
        if (!syncStatus.syncUnitSubscriptions(lastSyncTime)) return@coroutineScope SyncStatus.SUCCESS

        Timber.d("Update Subscriptions")

        val max = toolsConfig.unitSubscriptionMax
        // USER_UPDATE is published as UPDATE_UNIT_SUBSCRIPTIONS, which stops performSync. Any
        // result other than USER_UPDATE or FAILED counts as success and is not published.
        when (syncRepository.syncUnitSubscriptions(max, force, manual, trace, runAttempt)) {
            SubscriptionResult.USER_UPDATE -> updateSyncStatus(syncId, SyncStatus.UPDATE_UNIT_SUBSCRIPTIONS, trace)
            SubscriptionResult.FAILED -> updateSyncStatus(syncId, SyncStatus.FAILED, trace)
            else -> SyncStatus.SUCCESS
        }
    }

    /**
     * Check whether the user may proxy; clears the proxy user if not.
     */
    private suspend fun userCanProxy(manual: Boolean): Boolean = coroutineScope {
        // Clearing proxyUsername on refusal means the next canPerformSync skips the proxy check
        // and depends on maintenance alone.
        syncRepository.canProxyUser(manual).also { canProxy ->
            if (!canProxy) {
                devicePrefs.proxyUsername = null
            }
        }
    }

    fun cancel() {
        job?.cancel()
    }

    /**
     * Example: daysBetweenRequiredSync 15 gives 7 by integer division. From a Monday, plus 7 days
     * is a Monday, and toNearestTuesday moves it to Tuesday, 8 days out. Up to 259199 random
     * seconds are added. The result is counted from today's midnight, not from now, so it falls
     * between 691200 and 950399 seconds.
     */
    private fun getFallbackSyncDelay(): Long {
        val delay = (toolsConfig.daysBetweenRequiredSync / 2).toLong()
        var date = LocalDate.now().plusDays(delay)

        date = date.toNearestTuesday()

        var time = date.atStartOfDay()

        val randomSeconds = Random.nextLong(TimeUnit.DAYS.toSeconds(3))
        time = time.plusSeconds(randomSeconds)

        return ChronoUnit.SECONDS.between(LocalDate.now().atStartOfDay(), time)
    }

    /**
     * Moves at most 3 days to reach the Tuesday nearest to the date: Wednesday through Friday move
     * back, and Saturday through Monday move forward. The when covers all seven days, so no else
     * is needed.
     */
    private fun LocalDate.toNearestTuesday() = when (dayOfWeek) {
        DayOfWeek.TUESDAY -> this
        DayOfWeek.WEDNESDAY -> minusDays(1)
        DayOfWeek.THURSDAY -> minusDays(2)
        DayOfWeek.FRIDAY -> minusDays(3)
        DayOfWeek.MONDAY -> plusDays(1)
        DayOfWeek.SUNDAY -> plusDays(2)
        DayOfWeek.SATURDAY -> plusDays(3)
    }
}
