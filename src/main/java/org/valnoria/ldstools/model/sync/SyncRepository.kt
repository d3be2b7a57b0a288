/*
 * Coordinates device sync by scheduling sync work, resetting per-feature sync preferences,
 * clearing local and proxy data, and exposing sync-state and failure records from the sync
 * database. Scheduling goes through WorkScheduler. Automatic syncs get a randomized delay that
 * lands near a Tuesday about halfway to the next required sync. Preference reads take a single
 * snapshot with first() on the data source flows. The failure and state queries return live Flows
 * from DAOs obtained through SyncDatabaseWrapper. Fire-and-forget work runs in the application
 * scope, and database or file cleanup is moved onto the IO dispatcher.
 */
package org.valnoria.ldstools.model.sync

import co.touchlab.kermit.Logger
import dagger.Reusable
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.toKotlinInstant
import org.valroro.membertools.shared.sync.SyncResult
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.database.sync.SyncDatabaseWrapper
import org.valnoria.ldstools.model.datastore.AutoUpdateData
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.model.db.sync.SyncLocalSource
import org.valnoria.ldstools.sync.entities.FileSyncStateEntity
import org.valnoria.ldstools.sync.entities.SyncFeatureFailureEntity
import org.valnoria.ldstools.sync.entities.SyncFileFailureEntity
import org.valnoria.ldstools.sync.entities.SyncStateEntity
import org.valnoria.ldstools.work.WorkScheduler

@Reusable
class SyncRepository @Inject constructor(
    private val syncLocalSource: SyncLocalSource,
    private val syncPreferenceDataSource: SyncPreferenceDataSource,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    private val fileUtil: FileUtil2,
    private val workScheduler: WorkScheduler,
    private val toolsConfig: ToolsConfig,
    private val syncDatabaseWrapper: SyncDatabaseWrapper,
    @param:ApplicationScope private val appScope: CoroutineScope,
    @param:IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Starts a sync immediately as a manual, expedited request and returns the UUID that
     * scheduleSync gives back, so the caller can follow that request.
     */
    fun startManualSyncWorker(refreshData: Boolean): UUID =
        workScheduler.scheduleSync(
            manualUpdate = true,
            initialDelay = 0,
            refreshData = refreshData,
            expedited = true,
        )

    /**
     * Clears the databases first, then resets each feature's sync preferences one by one rather
     * than calling clear(). It runs in the caller's context, unlike cleanUpProxyData.
     */
    suspend fun wipeAllData() {
        syncLocalSource.clearDatabases()
        syncPreferenceDataSource.apply {
            resetProxy()
            resetTemple()
            resetRecord()
            resetForms()
            resetFinance()
            resetCalendar()
            resetMissionary()
            resetNotifications()
        }
    }

    /**
     * Launched in the application scope so the cleanup outlives the caller's scope, while the
     * returned Deferred still lets the caller await completion.
     */
    fun cleanUpProxyDataAsync(): Deferred<Unit> = appScope.async { cleanUpProxyData() }

    /**
     * The proxy preference is reset before the proxy rows and files are removed, and all three
     * steps run on the IO dispatcher.
     */
    suspend fun cleanUpProxyData() {
        withContext(ioDispatcher) {
            userPreferenceDataSource.resetProxy()
            syncLocalSource.cleanUpProxyData()
            fileUtil.deleteFiles(true)
        }
    }

    suspend fun hasSubscribedUnits(): Boolean {
        return withContext(ioDispatcher) {
            syncLocalSource.hasSubscribedUnits()
        }
    }

    suspend fun updateLastSyncLocale() {
        syncPreferenceDataSource.setLastSyncLocale()
    }

    /**
     * Reads only the current auto-update setting; when it is false nothing is scheduled. The delay
     * passed on is a count of seconds.
     */
    suspend fun scheduleAutoUpdate() {
        val autoUpdate = syncPreferenceDataSource.autoUpdateFlow.first()
        if (autoUpdate) {
            val savedWaitTime = getFallbackSyncDelay()
            workScheduler.scheduleSync(
                initialDelay = savedWaitTime,
            )
        }
    }

    // If regular schedule fails, the fallback will happen at ~the median between now and
    // the next regularly scheduled sync.
    private fun getFallbackSyncDelay(): Long {
        // Integer division halves the configured interval and rounds down, so 14 gives 7 and 1
        // gives 0.
        val daysBetweenRequiredSync = toolsConfig.daysBetweenRequiredSync / 2

        // Example: with 7 days and today a Wednesday, the target is next Wednesday, which snaps
        // back to the Tuesday six days from today.
        var nextSyncDate = LocalDate.now().plusDays(daysBetweenRequiredSync.toLong())
        // snap the date to the closest Tuesday
        nextSyncDate = nextSyncDate.toNearestTuesday()
        // spread the start randomly over up to three days from that Tuesday
        val nextSyncTime = nextSyncDate.atStartOfDay().plusSeconds(Random.nextLong(TimeUnit.DAYS.toSeconds(3)))

        // Measured from the start of today rather than now, so the wait from the current moment is
        // shorter by the time already passed today. In the example, the result is 518400 plus a
        // random offset between 0 and 259199 seconds.
        return ChronoUnit.SECONDS.between(LocalDate.now().atStartOfDay(), nextSyncTime)
    }

    /**
     * Moves the date at most three days either way. Friday goes back three days while Saturday
     * goes forward three, so the result always stays within that week-long window.
     */
    private fun LocalDate.toNearestTuesday(): LocalDate {
        val dayOfWeek = dayOfWeek

        return when (dayOfWeek) {
            DayOfWeek.TUESDAY -> this
            DayOfWeek.WEDNESDAY -> minusDays(1)
            DayOfWeek.THURSDAY -> minusDays(2)
            DayOfWeek.FRIDAY -> minusDays(3)
            DayOfWeek.MONDAY -> plusDays(1)
            DayOfWeek.SUNDAY -> plusDays(2)
            DayOfWeek.SATURDAY -> plusDays(3)
        }
    }

    suspend fun updateLastSyncStatus(syncStatus: SyncResult) {
        syncPreferenceDataSource.setLastSyncStatus(syncStatus)
    }

    /**
     * The default time is taken when the call is made, not when the repository is created.
     */
    suspend fun updateLastSuccessfulSyncTime(
        time: Instant = Clock.System.now(),
    ) {
        syncPreferenceDataSource.setLastSuccessfulSyncTime(time)
    }

    suspend fun clearSyncPrefs() {
        syncPreferenceDataSource.clear()
    }

    suspend fun resetTempleSyncPrefs() {
        syncPreferenceDataSource.resetTemple()
    }

    suspend fun resetMissionarySyncPrefs() {
        syncPreferenceDataSource.resetMissionary()
    }

    suspend fun resetCalendarSyncPrefs() {
        syncPreferenceDataSource.resetCalendar()
    }

    suspend fun resetRecordSyncPrefs() {
        syncPreferenceDataSource.resetRecord()
    }

    suspend fun resetFinanceSyncPrefs() {
        syncPreferenceDataSource.resetFinance()
    }

    suspend fun resetNotificationsSyncPrefs() {
        syncPreferenceDataSource.resetNotifications()
    }

    suspend fun resetFormSyncPrefs() {
        syncPreferenceDataSource.resetForms()
    }

    suspend fun resetProxyPrefs() {
        syncPreferenceDataSource.resetProxy()
    }

    /**
     * Passes through the Boolean the preference source returns without interpreting it.
     */
    suspend fun setProxyUser(username: String, preferredName: String): Boolean {
        return syncPreferenceDataSource.setProxyUser(username, preferredName)
    }

    suspend fun setProxyUnit(unitNumber: Long, unitName: String): Boolean {
        return syncPreferenceDataSource.setProxyUnit(unitNumber, unitName)
    }

    suspend fun getAutoSyncSettings(): AutoUpdateData {
        return syncPreferenceDataSource.autoUpdateDataFlow.first()
    }

    /**
     * Runs without suspending the caller, converting the java.time Instant to the kotlinx form the
     * preference store takes.
     */
    fun updateLastSyncPromptAsync(instant: java.time.Instant): Job = appScope.launch {
        syncPreferenceDataSource.setLastSyncPrompt(instant.toKotlinInstant())
    }

    /**
     * Logs all recorded sync times but returns only the critical one.
     */
    suspend fun getLastSyncTime(): Long {
        val syncTimes = syncPreferenceDataSource.lastSyncTimesFlow.first()
        Logger.d { "SyncTimes $syncTimes" }
        return syncTimes.critical
    }

    suspend fun hasProxy(): Boolean {
        // Returns false both when the proxy flow ends without emitting and when the stored proxy
        // data reports no proxy.
        return syncPreferenceDataSource.proxyDataFlow.firstOrNull()?.hasProxy == true
    }

    /**
     * The DAO is fetched from the wrapper's database on every call instead of being cached in a
     * field.
     */
    suspend fun hasFeatureFailure(featureType: FeatureType): Boolean =
        syncDatabaseWrapper.database.syncFeatureFailureDao().hasFeatureFailure(featureType)

    /**
     * The Flows below emit again as their tables change, each one filtered by whether the rows
     * belong to proxy data.
     */
    fun getFeatureFailuresByProxyFlow(proxy: Boolean): Flow<List<SyncFeatureFailureEntity>> =
        syncDatabaseWrapper.database.syncFeatureFailureDao().findFeaturesByProxyFlow(proxy)

    fun getFileFailuresByProxyFlow(proxy: Boolean): Flow<List<SyncFileFailureEntity>> =
        syncDatabaseWrapper.database.syncFileFailureDao().findFileFeaturesByProxyFlow(proxy)

    fun getSyncStateByProxyFlow(proxy: Boolean): Flow<List<SyncStateEntity>> =
        syncDatabaseWrapper.database.syncStateDao().findAllByProxyFlow(proxy)

    fun getFileSyncStateByProxyFlow(proxy: Boolean): Flow<List<FileSyncStateEntity>> =
        syncDatabaseWrapper.database.fileSyncStateDao().findAllByProxyFlow(proxy)

    /**
     * A one-shot check, unlike the Flow queries above it.
     */
    suspend fun hasSyncStateByProxy(proxy: Boolean): Boolean =
        syncDatabaseWrapper.database.syncStateDao().hasSyncStateByProxy(proxy)
}
