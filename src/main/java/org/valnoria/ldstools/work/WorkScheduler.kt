/*
 * Builds and enqueues WorkManager requests for the app's background workers, and exposes lookups
 * of their WorkInfo as suspend calls and flows. Most schedule methods build a request with a
 * network constraint, worker input from that worker's createInputData or getData helper, and
 * exponential backoff starting at toolsConfig.retryDelaySeconds. Each request is then enqueued
 * plainly or under a unique name whose policy decides what happens to an earlier request of that
 * name. The lazily created workManager is the one shared handle, and preferences are read on
 * demand through flows, sometimes inside runBlocking. A private await turns WorkManager's
 * ListenableFuture results into suspending calls.
 */
package org.valnoria.ldstools.work

import android.app.Application
import androidx.lifecycle.asFlow
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import co.touchlab.kermit.Logger
import com.google.common.util.concurrent.ListenableFuture
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.datetime.Clock
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.database.recordmemberinfo.entities.ordinance.Ordination
import org.valnoria.ldstools.database.recordmemberinfo.entities.ordinance.OrdinationRecommendation
import org.valnoria.ldstools.model.data.photo.PhotoType
import org.valnoria.ldstools.model.datastore.AppPreferenceDataSource
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.model.webservice.tools.calendar.SyncMode
import org.valnoria.ldstools.work.analytics.AnalyticsSyncWorker
import org.valnoria.ldstools.work.calendar.CalendarSyncWorker
import org.valnoria.ldstools.work.covenantpath.CovenantPathWorker
import org.valnoria.ldstools.work.customlist.CustomListGetWorker
import org.valnoria.ldstools.work.customlist.CustomListSyncWorker
import org.valnoria.ldstools.work.digitalrecommend.DigitalRecommendUpdateWorker
import org.valnoria.ldstools.work.email.MissionEmailWorker
import org.valnoria.ldstools.work.household.UpdateLatLngWorker
import org.valnoria.ldstools.work.individual.IndividualWorker
import org.valnoria.ldstools.work.missionleader.MissionLeaderUpdateWorker
import org.valnoria.ldstools.work.onboarding.VisibilityOnboardingWorker
import org.valnoria.ldstools.work.photo.DeletePhotoWorker
import org.valnoria.ldstools.work.photo.UploadPhotoWorker
import org.valnoria.ldstools.work.prayerroll.PrayerRollWorker
import org.valnoria.ldstools.work.push.AppUpdateDeviceRegistrationWorker
import org.valnoria.ldstools.work.push.RegisterDeviceWorker
import org.valnoria.ldstools.work.push.UnregisterDeviceWorker
import org.valnoria.ldstools.work.push.UpdateDeviceRegistrationWorker
import org.valnoria.ldstools.work.record.DeleteRecommendOrdinationWorker
import org.valnoria.ldstools.work.record.RecommendOrdinationWorker
import org.valnoria.ldstools.work.record.RecordCleanUpWorker
import org.valnoria.ldstools.work.record.RecordOrdinationWorker
import org.valnoria.ldstools.work.record.move.MoveInWorker
import org.valnoria.ldstools.work.record.move.MoveOutWorker
import org.valnoria.ldstools.work.report.ClassQuorumAttendanceUpdateWorker
import org.valnoria.ldstools.work.report.QuarterlyReportWorker
import org.valnoria.ldstools.work.report.SacramentAttendanceUpdateWorker
import org.valnoria.ldstools.work.sync.SyncWorker
import org.valnoria.ldstools.work.tile.TileWorker
import org.valroro.membertools.shared.sync.data.OrdinanceType

/**
 * Singleton, so every caller shares one lazily created WorkManager handle and the same preference
 * sources. Its AppWorkScheduler overrides are the WorkInfo lookups and cancelWorker.
 */
@Singleton
class WorkScheduler @Inject constructor(
    application: Application,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    private val appPreferenceDataSource: AppPreferenceDataSource,
    private val toolsConfig: ToolsConfig,
    private val syncPreferenceDataSource: SyncPreferenceDataSource,
    @ApplicationScope private val appScope: CoroutineScope,
) : AppWorkScheduler {

    /**
     * Created on first access from the Application context, so constructing the scheduler does not
     * touch WorkManager; every method below goes through this property.
     */
    val workManager: WorkManager by lazy { WorkManager.getInstance(application) }

    /**
     * Reading any member forces the lazy workManager to call WorkManager.getInstance now instead
     * of on the first scheduling call; the LiveData returned by lastCancelAllTimeMillis is
     * discarded.
     */
    fun initializeWorkManager() {
        workManager.lastCancelAllTimeMillis
    }

    /**
     * Reconciles the stored scheduler version with WORK_SCHEDULER_VERSION, then enqueues the two
     * daily periodic jobs with KEEP.
     */
    fun startPeriodicWorkSchedules() {
        // runBlocking blocks the calling thread until the preference read and the version write
        // finish, so the cancellations below are requested before the enqueues that follow.
        runBlocking {
            val currentVersion = appPreferenceDataSource.periodicWorkSchedulerVersionFlow.first()

            // A stored version of 0 also cancels the analytics job by its unique name; the block
            // below then still cancels every PERIODIC_WORK request and stores the current version.
            if (currentVersion == 0) {
                workManager.cancelUniqueWork("PeriodicAnalyticsSyncWorker")
            }

            // Example: a stored 0, or any value other than 1, cancels all PERIODIC_WORK-tagged
            // work and records 1, so the KEEP enqueues below start fresh schedules. A stored 1
            // skips this, and KEEP leaves the existing schedules untouched. Enqueuing before this
            // cancel would get the new requests cancelled by their tag.
            if (currentVersion != WORK_SCHEDULER_VERSION) {
                workManager.cancelAllWorkByTag(PERIODIC_WORK)
                appPreferenceDataSource.setPeriodicWorkSchedulerVersion(WORK_SCHEDULER_VERSION)
            }
        }

        schedulePeriodicAnalyticsSync()
        schedulePeriodicRecordCleanUp()
    }

    /**
     * Returns null both when the string is not a valid UUID (UUID.fromString throws, caught below)
     * and when WorkManager has no work with that id. Failures are logged at debug level only.
     */
    override suspend fun getWorkerInfo(workerId: String): WorkInfo? = try {
        workManager.getWorkInfoById(UUID.fromString(workerId)).await()
    } catch (e: Exception) {
        Logger.d(e) { "Exception searching for worker $workerId" }
        null
    }

    /**
     * Matches only tagged requests in ENQUEUED state, so RUNNING and BLOCKED work is left out. A
     * query failure returns an empty list, which the caller cannot tell apart from no matches.
     */
    override suspend fun getEnqueuedWorkerInfos(tag: String): List<WorkInfo> = try {
        val query =
            WorkQuery.Builder.fromTags(listOf(tag))
                .addStates(listOf(WorkInfo.State.ENQUEUED))
                .build()
        workManager.getWorkInfos(query).await()
    } catch (e: Exception) {
        Logger.e(e) { "Exception searching for workers" }
        emptyList()
    }

    /**
     * Unlike getWorkerInfo, the UUID is parsed outside any try, so a malformed id throws
     * IllegalArgumentException to the caller.
     */
    override fun getWorkerInfoFlow(workerId: String): Flow<WorkInfo> {
        val uuid = UUID.fromString(workerId)
        // The LiveData is converted with asFlow, so collecting emits the current WorkInfo and then
        // each later change while the flow is collected.
        return workManager.getWorkInfoByIdLiveData(uuid).asFlow()
    }

    override fun getWorkerInfoFlow(workerId: UUID): Flow<WorkInfo> =
        workManager.getWorkInfoByIdLiveData(workerId).asFlow()

    /**
     * Emits the list of tagged requests in every state, finished ones included, each time any of
     * them changes.
     */
    override fun getWorkerInfosByTagFlow(tag: String): Flow<List<WorkInfo>> =
        workManager.getWorkInfosByTagLiveData(tag).asFlow()

    /**
     * One-shot counterpart of getWorkerInfosByTagFlow; an error is logged and becomes an empty
     * list.
     */
    override suspend fun getWorkerInfosByTag(tag: String): List<WorkInfo> = try {
        workManager.getWorkInfosByTag(tag).await()
    } catch (e: Exception) {
        Logger.e(e) { "Exception searching for workers" }
        emptyList()
    }

    /**
     * Waits until WorkManager applies the cancellation. Operation.result completes on success and
     * fails with the operation's exception, which this method turns into false.
     */
    override suspend fun cancelWorker(id: UUID): Boolean =
        try {
            workManager.cancelWorkById(id).result.await()
            true
        } catch (e: Exception) {
            Logger.e(e) { "Failed to cancel work $id" }
            false
        }

    /**
     * Runs daily and needs a network. It is tagged PERIODIC_WORK so a scheduler version change
     * cancels it. KEEP makes repeated app starts leave an existing schedule and its timing alone.
     */
    private fun schedulePeriodicAnalyticsSync() {
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val workRequest = PeriodicWorkRequestBuilder<AnalyticsSyncWorker>(1, TimeUnit.DAYS)
            .setConstraints(constraints)
            .addTag(PERIODIC_WORK)
            .build()

        workManager.enqueueUniquePeriodicWork(
            "PeriodicAnalyticsSyncWorker",
            ExistingPeriodicWorkPolicy.KEEP,
            workRequest
        )
    }

    /**
     * Same daily KEEP scheduling and PERIODIC_WORK tag as analytics, but without constraints, so
     * the clean-up can run offline.
     */
    private fun schedulePeriodicRecordCleanUp() {
        val workRequest = PeriodicWorkRequestBuilder<RecordCleanUpWorker>(1, TimeUnit.DAYS)
            .addTag(PERIODIC_WORK)
            .build()

        workManager.enqueueUniquePeriodicWork(
            "PeriodicRecordCleanUpWorker",
            ExistingPeriodicWorkPolicy.KEEP,
            workRequest,
        )
    }

    /**
     * Reads the stored app instance id. When it is null or blank, nothing is enqueued and the call
     * returns silently. Each call enqueues an independent request, so two calls produce two
     * unregister workers.
     */
    suspend fun unregisterDevice() {
        val networkTypeDependent = NetworkType.CONNECTED
        val constraints = Constraints.Builder().setRequiredNetworkType(networkTypeDependent).build()
        val appInstanceId = userPreferenceDataSource.appInstanceIdFlow.first()
        if (!appInstanceId.isNullOrBlank()) {
            // On retry, the exponential backoff starts at toolsConfig.retryDelaySeconds and
            // doubles per attempt. If that value were 30, retries would wait about 30, 60 and 120
            // s, up to WorkManager's five-hour maximum.
            workManager.enqueue(
                OneTimeWorkRequestBuilder<UnregisterDeviceWorker>()
                    .setConstraints(constraints)
                    .setInputData(UnregisterDeviceWorker.createInputData(appInstanceId))
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, toolsConfig.retryDelaySeconds, TimeUnit.SECONDS)
                    .build()
            )
        }
    }

    /**
     * Uses the same instance-id guard as unregisterDevice. newToken travels in the input data with
     * the id, so when the id is missing the new token is not sent.
     */
    suspend fun updateDeviceRegistration(newToken: String) {
        val networkTypeDependent = NetworkType.CONNECTED
        val constraints = Constraints.Builder().setRequiredNetworkType(networkTypeDependent).build()
        val appInstanceId = userPreferenceDataSource.appInstanceIdFlow.first()
        if (!appInstanceId.isNullOrBlank()) {
            workManager.enqueue(
                OneTimeWorkRequestBuilder<UpdateDeviceRegistrationWorker>()
                    .setConstraints(constraints)
                    .setInputData(
                        UpdateDeviceRegistrationWorker.createInputData(
                            appInstanceId,
                            newToken
                        )
                    )
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, toolsConfig.retryDelaySeconds, TimeUnit.SECONDS)
                    .build()
            )
        }
    }

    /**
     * Unlike the unregister and update paths, no instance id is read or required; only a network
     * connection gates the worker.
     */
    fun registerDevice() {
        val networkTypeDependent = NetworkType.CONNECTED
        val constraints = Constraints.Builder().setRequiredNetworkType(networkTypeDependent).build()
        workManager.enqueue(
            OneTimeWorkRequestBuilder<RegisterDeviceWorker>()
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, toolsConfig.retryDelaySeconds, TimeUnit.SECONDS)
                .build()
        )
    }

    /**
     * No constraints are set, so the fetch may start without a network. The returned id lets the
     * caller follow the run through getWorkerInfoFlow.
     */
    fun startUserRequestedCustomListSync(): UUID {
        val workRequest =
            OneTimeWorkRequestBuilder<CustomListGetWorker>()
                .setInputData(CustomListGetWorker.createInputData(false))
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, toolsConfig.retryDelaySeconds, TimeUnit.SECONDS)
                .build()

        workManager.enqueue(workRequest)
        return workRequest.id
    }

    /**
     * delay is in seconds and defaults to 1. Each call enqueues a separate sync for uuid; calls
     * are not merged.
     */
    fun scheduleCustomListSync(uuid: String, trace: String? = null, delay: Long = 1) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val workRequest =
            OneTimeWorkRequestBuilder<CustomListSyncWorker>()
                .setInitialDelay(delay, TimeUnit.SECONDS)
                .setInputData(CustomListSyncWorker.createInputData(uuid, trace, true))
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, toolsConfig.retryDelaySeconds, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build()

        workManager.enqueue(workRequest)
    }

    /**
     * No network constraint is set. The returned id refers to this request even if a later call of
     * the same mode replaces it.
     */
    fun refreshCalendar(syncMode: SyncMode): UUID {
        val inputData = CalendarSyncWorker.createInputData(syncMode)
        val workRequest =
            OneTimeWorkRequestBuilder<CalendarSyncWorker>()
                .setInputData(inputData)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, toolsConfig.retryDelaySeconds, TimeUnit.SECONDS)
                .build()

        // The when is used as a value, so a new SyncMode constant fails compilation here until it
        // gets its own work name. Separate names let a full sync and an attribute-only sync be
        // queued at the same time.
        val workName =
            when (syncMode) {
                SyncMode.FULL -> "CalendarSyncFull"
                SyncMode.UPDATE_ATTRIBUTES_ONLY -> "CalendarSyncChanges"
            }
        // REPLACE cancels an enqueued or running request with the same mode name before this one
        // is added.
        workManager.enqueueUniqueWork(
            workName,
            ExistingWorkPolicy.REPLACE,
            workRequest
        )

        return workRequest.id
    }

    /**
     * Cancels every request carrying either tag; neither tag is attached by any schedule method in
     * this class.
     */
    fun cancelUpdateThumbnailPhotosWorkers() {
        workManager.cancelAllWorkByTag("ThumbnailWorkerTag")
        workManager.cancelAllWorkByTag("MissionThumbnailWorkerTag")
    }

    /**
     * Plain enqueue, so deleting the same photo twice yields two workers. The returned id allows
     * progress tracking.
     */
    fun scheduleDeletePhoto(
        uuid: String,
        individualUuid: String?,
        unitNumber: Long,
        type: PhotoType,
    ): UUID {
        val networkTypeDependent = NetworkType.CONNECTED
        val constraints = Constraints.Builder().setRequiredNetworkType(networkTypeDependent).build()

        val workRequest =
            OneTimeWorkRequestBuilder<DeletePhotoWorker>()
                .setInputData(DeletePhotoWorker.createInputData(uuid, individualUuid, unitNumber, type))
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, toolsConfig.retryDelaySeconds, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build()

        workManager.enqueue(workRequest)

        return workRequest.id
    }

    /**
     * Unlike deletes, uploads are unique per photo. The name is built from uuid, individualUuid
     * and type (unitNumber is not part of it), and REPLACE drops an earlier pending or running
     * upload of the same photo.
     */
    fun scheduleUploadPhoto(
        uuid: String,
        individualUuid: String?,
        unitNumber: Long,
        type: PhotoType,
    ): UUID {
        val networkTypeDependent = NetworkType.CONNECTED
        val constraints = Constraints.Builder().setRequiredNetworkType(networkTypeDependent).build()

        val workRequest =
            OneTimeWorkRequestBuilder<UploadPhotoWorker>()
                .setInputData(UploadPhotoWorker.createInputData(uuid, individualUuid, unitNumber, type))
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, toolsConfig.retryDelaySeconds, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build()

        workManager.enqueueUniqueWork(UploadPhotoWorker.getUniqueName(uuid, individualUuid, type), ExistingWorkPolicy.REPLACE, workRequest)

        return workRequest.id
    }

    /**
     * tag is used as the unique work name, not as a WorkManager tag, and daysAfterNow is counted
     * in timeUnit: 2 with TimeUnit.HOURS runs ClearDataWorker in two hours. No input data is
     * attached, and scheduling the same name again restarts the countdown through REPLACE.
     */
    fun scheduleClearData(tag: String, daysAfterNow: Long, timeUnit: TimeUnit = TimeUnit.DAYS) {
        val workRequest =
            OneTimeWorkRequestBuilder<ClearDataWorker>()
                .setInitialDelay(daysAfterNow, timeUnit)
                .build()

        workManager.enqueueUniqueWork(
            tag,
            ExistingWorkPolicy.REPLACE,
            workRequest,
        )
    }

    /**
     * Expects the same value that was passed as tag to scheduleClearData, because that value is
     * the unique work name.
     */
    fun cancelClearDataWorkers(tag: String) {
        workManager.cancelUniqueWork(tag)
    }

    /**
     * Proxy and non-proxy updates use separate unique names. REPLACE combined with the initial
     * delay collapses bursts: calls at 0 s and 3 s with the default 5 s delay cancel the first
     * request, and the second runs at about 8 s.
     */
    fun scheduleSacramentAttendanceUpdate(
        proxy: Boolean,
        delay: Long = 5,
    ): UUID {
        val networkTypeDependent = NetworkType.CONNECTED
        val constraints = Constraints.Builder().setRequiredNetworkType(networkTypeDependent).build()

        val workRequest =
            OneTimeWorkRequestBuilder<SacramentAttendanceUpdateWorker>()
                .setInputData(SacramentAttendanceUpdateWorker.getData(proxy))
                .setInitialDelay(delay, TimeUnit.SECONDS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, toolsConfig.retryDelaySeconds, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build()

        workManager.enqueueUniqueWork(
            if (proxy) "SacramentAttendanceUpdateWorkerProxy" else "SacramentAttendanceUpdateWorker",
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
        return workRequest.id
    }

    /**
     * One request per household: the unique name comes from householdUuid, so a newer coordinate
     * change replaces an older one. A null oldCoordinates passes null for both the old latitude
     * and the old longitude. The UPDATE_HOUSEHOLD_LAT_LNG tag groups every household's requests
     * for tag queries.
     */
    fun scheduleUpdateHouseholdLatLng(
        householdUuid: String,
        householdCoordinates: Pair<Double, Double>,
        oldCoordinates: Pair<Double, Double>?,
    ): UUID {
        val networkTypeDependent = NetworkType.CONNECTED
        val constraints = Constraints.Builder().setRequiredNetworkType(networkTypeDependent).build()
        val inputData = UpdateLatLngWorker.createInputData(
            householdUuid,
            householdCoordinates.first,
            householdCoordinates.second,
            oldCoordinates?.first,
            oldCoordinates?.second
        )

        val workRequest =
            OneTimeWorkRequestBuilder<UpdateLatLngWorker>()
                .setConstraints(constraints)
                .setInputData(inputData)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, toolsConfig.retryDelaySeconds, TimeUnit.SECONDS)
                .addTag("UPDATE_HOUSEHOLD_LAT_LNG")
                .build()

        workManager.enqueueUniqueWork(
            UpdateLatLngWorker.createUniqueName(householdUuid),
            ExistingWorkPolicy.REPLACE,
            workRequest,
        )

        return workRequest.id
    }

    /**
     * Schedules a non-manual sync whose delay depends on the stored auto-sync time.
     */
    suspend fun scheduleAutoSyncRetry(trace: String?): UUID {
        val now = Clock.System.now()
        val started = syncPreferenceDataSource.autoSyncTimeFlow.first()
        // The delay is the time elapsed since the stored timestamp, never below
        // toolsConfig.syncDelaySeconds. If syncDelaySeconds were 30, a timestamp 300 s old gives
        // 300 and one 10 s old gives 30. A missing timestamp gives now minus now, which is 0,
        // raised to 30, and so does a future timestamp.
        val initialDelay =
            now.minus(started ?: now).inWholeSeconds.coerceAtLeast(toolsConfig.syncDelaySeconds)
        return scheduleSync(trace, manualUpdate = false, initialDelay = initialDelay)
    }

    /**
     * Enqueues a unique sync work request.
     * Work request UUID is returned
     */
    fun scheduleSync(
        trace: String? = null,
        manualUpdate: Boolean = false,
        initialDelay: Long = toolsConfig.syncDelaySeconds,
        refreshData: Boolean = false,
        expedited: Boolean = false,
    ): UUID {
        // A network constraint is applied only when the sync is neither expedited nor a data
        // refresh; in those two cases the request has no constraints at all. Otherwise the
        // wifi-only preference picks UNMETERED over CONNECTED.
        val constraints =
            Constraints.Builder()
                .apply {
                    if (!expedited && !refreshData) {
                        // scheduleSync is not a suspend function, so runBlocking blocks the
                        // calling thread for the preference read. This also happens inside the
                        // coroutine started by scheduleAutoSyncAsync.
                        val networkTypeDependent = runBlocking {
                            if (syncPreferenceDataSource.wifiOnlyFlow.first()) NetworkType.UNMETERED else NetworkType.CONNECTED
                        }
                        setRequiredNetworkType(networkTypeDependent)
                    }
                }
                .build()
        // These three booleans and the optional TRACE string are all the input SyncWorker
        // receives. TRACE is omitted entirely when trace is null.
        val data =
            Data.Builder()
                .putBoolean("MANUAL_UPDATE", manualUpdate)
                .putBoolean("REFRESH_DATA", refreshData)
                .putBoolean("EXPEDITED", expedited)
                .apply {
                    if (trace != null) putString("TRACE", trace)
                }
                .build()

        val workRequest =
            OneTimeWorkRequestBuilder<SyncWorker>()
                .setInputData(data)
                .apply {
                    // Allow expedited work to execute immediately
                    if (!expedited) setInitialDelay(initialDelay, TimeUnit.SECONDS)
                }
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, toolsConfig.retryDelaySeconds, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .apply {
                    // DROP_WORK_REQUEST discards the request when the app's expedited quota is
                    // exhausted, instead of running it as regular work.
                    if (expedited) setExpedited(OutOfQuotaPolicy.DROP_WORK_REQUEST)
                }
                .build()

        // Every sync shares this one name, whether manual, automatic, expedited or refresh. With
        // REPLACE, only the latest call survives: a pending or running sync is cancelled whenever
        // another is scheduled.
        workManager.enqueueUniqueWork(
            "SyncWorkerUnique",
            ExistingWorkPolicy.REPLACE,
            workRequest,
        )

        return workRequest.id
    }

    /**
     * KEEP ignores this call while an earlier registration update under the same name is
     * unfinished. No backoff criteria are set, so WorkManager's default backoff applies on retry.
     */
    suspend fun updatePushRegistration() {
        val instanceUuid = userPreferenceDataSource.appInstanceIdFlow.first()
        if (instanceUuid.isNullOrBlank()) return

        val networkTypeDependent = NetworkType.CONNECTED
        val constraints = Constraints.Builder().setRequiredNetworkType(networkTypeDependent).build()
        val request =
            OneTimeWorkRequestBuilder<AppUpdateDeviceRegistrationWorker>()
                .setConstraints(constraints)
                .setInputData(AppUpdateDeviceRegistrationWorker.createInputData(instanceUuid))
                .build()

        workManager.enqueueUniqueWork(
            "AppUpdateDeviceRegistrationWorker",
            ExistingWorkPolicy.KEEP,
            request,
        )
    }

    /**
     * Each call enqueues its own worker for the given names. The tag is the literal string
     * PrayerRoll.TAG, usable with the tag queries above.
     */
    fun schedulePrayerRollWorker(names: List<String>): UUID {
        val networkTypeDependent = NetworkType.CONNECTED
        val constraints = Constraints.Builder().setRequiredNetworkType(networkTypeDependent).build()

        val workRequest =
            OneTimeWorkRequestBuilder<PrayerRollWorker>()
                .setInputData(PrayerRollWorker.createInputData(names))
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, toolsConfig.retryDelaySeconds, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .addTag("PrayerRoll.TAG")
                .build()

        workManager.enqueue(workRequest)

        return workRequest.id
    }

    /**
     * Not tagged PERIODIC_WORK, so scheduler version changes leave it alone. UPDATE applies a
     * changed interval or constraints to an existing periodic request in place instead of
     * cancelling it.
     */
    fun scheduleFeatureConfigUpdate() {
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val workRequest =
            PeriodicWorkRequestBuilder<FeatureConfigUpdateWorker>(
                FeatureConfigUpdateWorker.INTERVAL,
                FeatureConfigUpdateWorker.INTERVAL_UNIT,
            )
                .setConstraints(constraints)
                .build()

        workManager.enqueueUniquePeriodicWork(
            "FeatureConfigUpdateWorker",
            ExistingPeriodicWorkPolicy.UPDATE,
            workRequest
        )
    }

    /**
     * Not unique: each call enqueues its own delayed worker tagged CovenantPathWorker.TAG, so
     * several updates for the same id can be pending at once. A null type is passed through to
     * getData.
     */
    fun scheduleCovenantPathUpdate(
        proxy: Boolean,
        isUser: Boolean,
        type: CovenantPathType?,
        id: String,
        delay: Long = 10,
    ): UUID {
        val networkTypeDependent = NetworkType.CONNECTED
        val constraints = Constraints.Builder().setRequiredNetworkType(networkTypeDependent).build()

        val workRequest =
            OneTimeWorkRequestBuilder<CovenantPathWorker>()
                .setInputData(CovenantPathWorker.getData(proxy, isUser, type, id))
                .setInitialDelay(delay, TimeUnit.SECONDS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, toolsConfig.retryDelaySeconds, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .addTag("CovenantPathWorker.TAG")
                .build()

        workManager.enqueue(workRequest)
        return workRequest.id
    }

    /**
     * Mirrors scheduleSacramentAttendanceUpdate with a 10 s default delay: calls at 0 s and 4 s
     * leave one request, starting at about 14 s.
     */
    fun scheduleClassQuorumAttendanceUpdate(
        proxy: Boolean,
        delay: Long = 10,
    ): UUID {
        val networkTypeDependent = NetworkType.CONNECTED
        val constraints = Constraints.Builder().setRequiredNetworkType(networkTypeDependent).build()

        val workRequest =
            OneTimeWorkRequestBuilder<ClassQuorumAttendanceUpdateWorker>()
                .setInputData(ClassQuorumAttendanceUpdateWorker.getData(proxy))
                .setInitialDelay(delay, TimeUnit.SECONDS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, toolsConfig.retryDelaySeconds, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build()

        workManager.enqueueUniqueWork(
            if (proxy) "ClassQuorumAttendanceUpdateWorkerProxy" else "ClassQuorumAttendanceUpdateWorker",
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
        return workRequest.id
    }

    /**
     * Launched on appScope, so it returns at once. When the auto-update preference is off, nothing
     * is scheduled and the Job completes without a request.
     */
    fun scheduleAutoSyncAsync(trace: String?): Job = appScope.launch {
        if (syncPreferenceDataSource.autoUpdateFlow.first()) {
            scheduleSync(trace)
        }
    }

    /**
     * The request id is handed to onRequestCreated before anything is enqueued. The request is
     * enqueued only if the callback returns true; a false return means that id never exists in
     * WorkManager.
     */
    suspend fun scheduleRecordOrdinationWorker(
        ordination: Ordination,
        onRequestCreated: suspend (String) -> Boolean,
    ) {
        val networkTypeDependent = NetworkType.CONNECTED
        val constraints = Constraints.Builder().setRequiredNetworkType(networkTypeDependent).build()

        val workRequest =
            OneTimeWorkRequestBuilder<RecordOrdinationWorker>()
                .setInputData(
                    RecordOrdinationWorker.createInputData(
                        ordination.unitNumber,
                        ordination.individualUuid,
                        ordination.type,
                    )
                )
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, toolsConfig.retryDelaySeconds, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .addTag("RecordOrdinationWorker.TAG")
                .build()

        // If onRequestCreated throws, the exception leaves this method and nothing is enqueued.
        if (onRequestCreated(workRequest.id.toString())) {
            workManager.enqueue(workRequest)
        }
    }

    /**
     * Uses the same callback gating as scheduleRecordOrdinationWorker, with the recommendation's
     * unit number, individual and type as input.
     */
    suspend fun scheduleRecommendOrdinationWorker(
        recommendation: OrdinationRecommendation,
        onRequestCreated: suspend (String) -> Boolean,
    ) {
        val networkTypeDependent = NetworkType.CONNECTED
        val constraints = Constraints.Builder().setRequiredNetworkType(networkTypeDependent).build()

        val workRequest =
            OneTimeWorkRequestBuilder<RecommendOrdinationWorker>()
                .setInputData(
                    RecommendOrdinationWorker.createInputData(
                        recommendation.unitNumber,
                        recommendation.individualUuid,
                        recommendation.type,
                    )
                )
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, toolsConfig.retryDelaySeconds, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .addTag("RecommendOrdinationWorker.TAG")
                .build()

        if (onRequestCreated(workRequest.id.toString())) {
            workManager.enqueue(workRequest)
        }
    }

    /**
     * individualUuid and type may be null and go into the input unchanged; the request is enqueued
     * only when onRequestCreated returns true.
     */
    suspend fun scheduleDeleteRecommendOrdinationWorker(
        unitNumber: Long,
        individualUuid: String?,
        type: OrdinanceType?,
        onRequestCreated: suspend (String) -> Boolean,
    ) {
        val networkTypeDependent = NetworkType.CONNECTED
        val constraints = Constraints.Builder().setRequiredNetworkType(networkTypeDependent).build()

        val workRequest =
            OneTimeWorkRequestBuilder<DeleteRecommendOrdinationWorker>()
                .setInputData(DeleteRecommendOrdinationWorker.createInputData(unitNumber, individualUuid, type))
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, toolsConfig.retryDelaySeconds, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .addTag("DeleteRecommendOrdinationWorker.TAG")
                .build()

        if (onRequestCreated(workRequest.id.toString())) {
            workManager.enqueue(workRequest)
        }
    }

    /**
     * Waits a fixed 10 s before the first attempt, with no delay parameter, and enqueues only
     * after onRequestCreated returns true.
     */
    suspend fun scheduleSendMissionEmail(
        emailId: String,
        onRequestCreated: suspend (String) -> Boolean,
    ) {
        val networkTypeDependent = NetworkType.CONNECTED
        val constraints = Constraints.Builder().setRequiredNetworkType(networkTypeDependent).build()

        val workRequest =
            OneTimeWorkRequestBuilder<MissionEmailWorker>()
                .setInitialDelay(10, TimeUnit.SECONDS)
                .setInputData(MissionEmailWorker.createInputData(emailId))
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, toolsConfig.retryDelaySeconds, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .addTag("MissionEmailWorker.TAG")
                .build()

        if (onRequestCreated(workRequest.id.toString())) {
            workManager.enqueue(workRequest)
        }
    }

    /**
     * Proxy and non-proxy runs get separate names. REPLACE with the 5 s default delay means
     * repeated calls within five seconds leave only the last request.
     */
    fun scheduleMissionLeaderSync(
        proxy: Boolean,
        delay: Long = 5,
    ): UUID {
        val networkTypeDependent = NetworkType.CONNECTED
        val constraints = Constraints.Builder().setRequiredNetworkType(networkTypeDependent).build()

        val workRequest =
            OneTimeWorkRequestBuilder<MissionLeaderUpdateWorker>()
                .setInputData(MissionLeaderUpdateWorker.getData(proxy))
                .setInitialDelay(delay, TimeUnit.SECONDS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, toolsConfig.retryDelaySeconds, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build()

        workManager.enqueueUniqueWork(
            if (proxy) "MissionLeaderUpdateWorkerProxy" else "MissionLeaderUpdateWorker",
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
        return workRequest.id
    }

    /**
     * Move-in and move-out requests are not unique, so scheduling the same id twice, with both
     * callbacks returning true, yields two workers.
     */
    suspend fun scheduleMoveInWorker(
        id: String,
        onRequestCreated: suspend (String) -> Boolean,
    ) {
        val networkTypeDependent = NetworkType.CONNECTED
        val constraints = Constraints.Builder().setRequiredNetworkType(networkTypeDependent).build()

        val workRequest =
            OneTimeWorkRequestBuilder<MoveInWorker>()
                .setInputData(MoveInWorker.createInputData(id))
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, toolsConfig.retryDelaySeconds, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .addTag("MoveInWorker.TAG")
                .build()

        if (onRequestCreated(workRequest.id.toString())) {
            workManager.enqueue(workRequest)
        }
    }

    suspend fun scheduleMoveOutWorker(
        id: String,
        onRequestCreated: suspend (String) -> Boolean,
    ) {
        val networkTypeDependent = NetworkType.CONNECTED
        val constraints = Constraints.Builder().setRequiredNetworkType(networkTypeDependent).build()

        val workRequest =
            OneTimeWorkRequestBuilder<MoveOutWorker>()
                .setInputData(MoveOutWorker.createInputData(id))
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, toolsConfig.retryDelaySeconds, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .addTag("MoveOutWorker.TAG")
                .build()

        if (onRequestCreated(workRequest.id.toString())) {
            workManager.enqueue(workRequest)
        }
    }

    /**
     * Uses a single global name with REPLACE: a new call cancels any pending or running update, so
     * ids returned by earlier calls end up cancelled.
     */
    fun scheduleDigitalRecommendUpdate(): UUID {
        val networkTypeDependent = NetworkType.CONNECTED
        val constraints = Constraints.Builder().setRequiredNetworkType(networkTypeDependent).build()

        val workRequest =
            OneTimeWorkRequestBuilder<DigitalRecommendUpdateWorker>()
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, toolsConfig.retryDelaySeconds, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build()

        workManager.enqueueUniqueWork(
            "DigitalRecommendUpdateWorker",
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
        return workRequest.id
    }

    /**
     * Gated by onRequestCreated like the ordination methods; the report id is the worker's only
     * input.
     */
    suspend fun scheduleQuarterlyReportWorker(
        reportId: String,
        onRequestCreated: suspend (String) -> Boolean,
    ) {
        val networkTypeDependent = NetworkType.CONNECTED
        val constraints = Constraints.Builder().setRequiredNetworkType(networkTypeDependent).build()

        val workRequest =
            OneTimeWorkRequestBuilder<QuarterlyReportWorker>()
                .setInputData(QuarterlyReportWorker.createInputData(reportId))
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, toolsConfig.retryDelaySeconds, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .addTag("QuarterlyReportWorker.TAG")
                .build()

        if (onRequestCreated(workRequest.id.toString())) {
            workManager.enqueue(workRequest)
        }
    }

    /**
     * Unique per individual uuid, with REPLACE and a fixed 10 s delay: two edits 4 s apart leave
     * only the second, which starts about 14 s after the first. workerIdCallback still receives
     * the id of every request, including ones later replaced.
     */
    suspend fun scheduleUpdateIndividualWorker(
        uuid: String,
        householdUuid: String,
        unitNumber: Long,
        workerIdCallback: suspend (String) -> Boolean,
    ) {
        val networkTypeDependent = NetworkType.CONNECTED
        val constraints = Constraints.Builder().setRequiredNetworkType(networkTypeDependent).build()

        val request =
            OneTimeWorkRequestBuilder<IndividualWorker>()
                .setInitialDelay(10, TimeUnit.SECONDS)
                .setInputData(IndividualWorker.createInputData(uuid, householdUuid, unitNumber))
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, toolsConfig.retryDelaySeconds, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .addTag("IndividualUpdateWorker.TAG")
                .build()

        // A false return from the callback skips the enqueue, so an earlier request for this
        // individual stays in place.
        if (workerIdCallback(request.id.toString())) {
            workManager.enqueueUniqueWork(
                IndividualWorker.getUniqueName(uuid),
                ExistingWorkPolicy.REPLACE,
                request
            )
        }
    }

    /**
     * uuid and name may be null, while date is required. This is a plain enqueue, so each call
     * creates a worker.
     */
    fun scheduleVisibilityOnboardingWorker(
        uuid: String?,
        name: String?,
        date: String,
    ) {
        val networkTypeDependent = NetworkType.CONNECTED
        val constraints = Constraints.Builder().setRequiredNetworkType(networkTypeDependent).build()

        val workRequest =
            OneTimeWorkRequestBuilder<VisibilityOnboardingWorker>()
                .setInputData(VisibilityOnboardingWorker.createInputData(uuid, name, date))
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, toolsConfig.retryDelaySeconds, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build()

        workManager.enqueue(workRequest)
    }

    /**
     * Unique name with REPLACE and a 10 s delay: each call pushes the tile work back, so calls at
     * 0 s and 6 s run once, at about 16 s.
     */
    fun scheduleTileWorker() {
        val networkTypeDependent = NetworkType.CONNECTED
        val constraints = Constraints.Builder().setRequiredNetworkType(networkTypeDependent).build()

        val request =
            OneTimeWorkRequestBuilder<TileWorker>()
                .setInitialDelay(10, TimeUnit.SECONDS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, toolsConfig.retryDelaySeconds, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build()

        workManager.enqueueUniqueWork(
            "TileWorker",
            ExistingWorkPolicy.REPLACE,
            request
        )
    }

    companion object {
        /**
         * Compared with the stored version in startPeriodicWorkSchedules. Raising it makes the
         * next start cancel all PERIODIC_WORK-tagged work once and store the new value.
         */
        const val WORK_SCHEDULER_VERSION = 1
        /**
         * Tag on the analytics and record clean-up periodic requests; the feature config periodic
         * request does not carry it.
         */
        const val PERIODIC_WORK = "PERIODIC_WORK"

        /**
         * States of work that has not finished; SUCCEEDED, FAILED and CANCELLED are excluded.
         */
        val IN_FLIGHT_STATES = listOf(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING, WorkInfo.State.BLOCKED)
    }
}

/**
 * Suspends until the future completes and returns its value. A future that is already done is read
 * directly, with ExecutionException unwrapped to its cause. A cancelled future throws
 * CancellationException from get, which cancels the calling coroutine.
 */
private suspend inline fun <R> ListenableFuture<R>.await(): R {
    if (isDone) {
        try {
            @Suppress("BlockingMethodInNonBlockingContext") // the future is already done, so get() does not block
            return get()
        } catch (e: ExecutionException) {
            throw e.cause ?: e
        }
    }
    // Otherwise a listener on DirectFutureExecutor resumes the continuation. Listeners fire only
    // after completion, so get inside it returns without waiting.
    return suspendCancellableCoroutine { cancellableContinuation ->
        addListener(
            object : Runnable {
                override fun run() {
                    try {
                        cancellableContinuation.resume(this@await.get())
                    } catch (e: Throwable) {
                        // get wraps failures in ExecutionException, so the cause is the error
                        // given to the caller. The check looks at e itself: a cancelled future
                        // cancels the continuation, and any other failure resumes it with the
                        // unwrapped cause.
                        val cause = e.cause ?: e
                        if (e is CancellationException) {
                            cancellableContinuation.cancel(cause)
                        } else {
                            cancellableContinuation.resumeWithException(cause)
                        }
                    }
                }
            },
            DirectFutureExecutor
        )
    }
}
