/*
 * Runs one sync pass at a time for the whole process. A flag shared by every instance turns away
 * concurrent calls. Full maintenance or a time gate from stored metadata can end the pass early;
 * otherwise data and files are downloaded and processed in parallel on the IO dispatcher. Each
 * branch builds a request from the stored sync states and exclude lists, calls the service, hands
 * the download to its processor, saves the returned metadata and maps it to a SyncResult. Each
 * branch reports its progress through its own atomic reference and callback, and only when the
 * value changes. getNextStep in the companion turns a result into a retry decision for the caller.
 */
package org.valroro.membertools.shared.sync

import co.touchlab.kermit.Logger
import co.touchlab.stately.concurrency.AtomicBoolean
import co.touchlab.stately.concurrency.value
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.domain.DataProcessor
import org.valroro.membertools.shared.sync.domain.FilesProcessor
import org.valroro.membertools.shared.sync.domain.SyncProcessorException
import org.valroro.membertools.shared.sync.dto.DtoCoordinates
import org.valroro.membertools.shared.sync.dto.DtoSyncRequest
import org.valroro.membertools.shared.sync.dto.DtoSyncState
import org.valroro.membertools.shared.sync.metadata.MetadataSource
import org.valroro.membertools.shared.sync.metadata.SyncFilesMetadataResult
import org.valroro.membertools.shared.sync.metadata.SyncMetadata
import org.valroro.membertools.shared.sync.metadata.SyncMetadataResult
import org.valroro.membertools.shared.sync.model.SyncState
import org.valroro.membertools.shared.sync.service.ServiceResponse
import org.valroro.membertools.shared.sync.service.SyncService

/**
 * Turns false into null, so the request carries null instead of false for these flags.
 */
private fun Boolean.nullIfFalse(): Boolean? =
    when (this) {
        true -> true
        false -> null
    }

/**
 * Returns null for an empty list, so optional request fields become null instead of empty lists.
 */
private fun <E> List<E>.nullIfEmpty(): List<E>? =
    when (isNotEmpty()) {
        true -> this
        false -> null
    }

/**
 * The running flag lives in the companion object, so a pass started through one Sync instance also
 * blocks calls made through any other instance.
 */
class Sync(
    private val metadataSource: MetadataSource,
    private val syncService: SyncService,
    private val dataProcessor: DataProcessor,
    private val filesProcessor: FilesProcessor,
    private val syncFiles: SyncFiles,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    companion object {
        /**
         * Set by tryAcquire at the start of sync and cleared in its finally block, so at most one
         * pass runs at a time.
         */
        private val running = AtomicBoolean(false)

        /**
         * Returns the next sync step for a given result and attempt number.
         * Pure function — no side effects.
         */
        fun getNextStep(result: SyncResult, attempt: Int, proxy: Boolean, retryLimit: Int = DEFAULT_RETRY_LIMIT): SyncNextStep {
            // Proxy syncs never retry the retryable failures. With proxy false and the default
            // limit of 10, DATA_FAILURE at attempt 3 gives RETRY, while attempt 10 gives FAIL.
            val retryAvailable = proxy.not() && attempt < retryLimit
            return when (result) {
                SyncResult.SUCCESS,
                -> SyncNextStep.SUCCESS
                // These retry whatever the attempt number or proxy flag is, so the caller must
                // bound retries for them itself.
                SyncResult.NO_NETWORK, SyncResult.IN_PROGRESS,
                -> SyncNextStep.RETRY
                // These are final outcomes that no further attempt is expected to change.
                SyncResult.NOT_AUTHORIZED, SyncResult.DATA_FAILURE_NO_RETRY,
                SyncResult.MAINTENANCE, SyncResult.THANOS,
                -> SyncNextStep.FAIL
                SyncResult.DATA_FAILURE, SyncResult.SERVER_ERROR,
                SyncResult.INVALID_FORMAT, SyncResult.MISSING_DATA,
                -> if (retryAvailable) SyncNextStep.RETRY else SyncNextStep.FAIL
            }
        }

        /**
         * A null result, meaning the processor returned no metadata, maps to MISSING_DATA. A
         * failed authorization outranks data failures. retryDisabled decides whether a data
         * failure is one that getNextStep may retry.
         */
        internal fun processDataMetadataResults(metadataResult: SyncMetadataResult?): SyncResult {
            if (metadataResult == null) {
                return SyncResult.MISSING_DATA
            }
            return when {
                !metadataResult.authorized -> SyncResult.NOT_AUTHORIZED
                metadataResult.dataFailures ->
                    if (metadataResult.retryDisabled) SyncResult.DATA_FAILURE_NO_RETRY else SyncResult.DATA_FAILURE
                else -> SyncResult.SUCCESS
            }
        }

        /**
         * Uses the same mapping as the data result, except that there is no authorization check,
         * because the files result is only checked for data failures.
         */
        internal fun processFilesMetadataResults(metadataResult: SyncFilesMetadataResult?): SyncResult {
            if (metadataResult == null) {
                return SyncResult.MISSING_DATA
            }
            return when {
                metadataResult.dataFailures ->
                    if (metadataResult.retryDisabled) SyncResult.DATA_FAILURE_NO_RETRY else SyncResult.DATA_FAILURE
                else -> SyncResult.SUCCESS
            }
        }

        /**
         * Attempts numbered below this may retry; attempt 10 and above fail.
         */
        private const val DEFAULT_RETRY_LIMIT = 10
    }

    /** Orchestrate the full sync flow. */
    suspend fun sync(
        manualSync: Boolean,
        proxy: Boolean,
        maintenanceConfig: MaintenanceConfig,
        coordinates: DtoCoordinates? = null,
        refreshData: Boolean = false,
        trace: String? = null,
        syncAttempt: Int? = null,
        onDataProgressUpdate: (SyncProgressData) -> Unit,
        onFilesProgressUpdate: (SyncProgressData) -> Unit
    ): SyncResultData = coroutineScope {
        // A concurrent caller gets IN_PROGRESS for both parts at once. It returns before the try
        // block, so the finally block does not clear the flag that the running pass holds.
        if (running.tryAcquire().not()) {
            return@coroutineScope SyncResultData(SyncResult.IN_PROGRESS, SyncResult.IN_PROGRESS)
        }

        // Each part has its own reference, so the two parallel branches never write to the same
        // state. Both start as INITIALIZING/IN_PROGRESS and are reported once before any work
        // begins.
        val dataProgress = AtomicReference(SyncProgressData())
        val filesProgress = AtomicReference(SyncProgressData())

        onDataProgressUpdate(dataProgress.get())
        onFilesProgressUpdate(filesProgress.get())

        try {
            // Maintenance mode
            if (maintenanceConfig.all) {
                // Full maintenance ends the pass before metadata is read or the service is
                // contacted, and both parts are reported as COMPLETE with MAINTENANCE.
                dataProgress.update(onDataProgressUpdate) {
                    SyncProgressData(SyncProgress.COMPLETE, SyncResult.MAINTENANCE)
                }
                filesProgress.update(onFilesProgressUpdate) {
                    SyncProgressData(SyncProgress.COMPLETE, SyncResult.MAINTENANCE)
                }
                return@coroutineScope SyncResultData(SyncResult.MAINTENANCE, SyncResult.MAINTENANCE)
            }

            // Metadata is read once and shared by both branches; per-feature maintenance is
            // handled inside the branches.
            val metadata = metadataSource.getLastSyncMetadata(proxy)

            // Thanos check
            val isThanosActive = metadata.dataSyncStates.isNotEmpty()
                && Clock.System.now() < metadata.getSyncAvailable(manualSync)

            // The gate applies only when an earlier data sync left states behind, so with no
            // stored states the pass always gets past this check. The cutoff time depends on
            // manualSync, and while the current time is before it, both parts end as THANOS.
            if (isThanosActive) {
                dataProgress.update(onDataProgressUpdate) {
                    SyncProgressData(SyncProgress.COMPLETE, SyncResult.THANOS)
                }
                filesProgress.update(onFilesProgressUpdate) {
                    SyncProgressData(SyncProgress.COMPLETE, SyncResult.THANOS)
                }
                return@coroutineScope SyncResultData(SyncResult.THANOS, SyncResult.THANOS)
            }

            // Run data and files sync in parallel
            val dataDeferred = async(ioDispatcher) {
                // Both branches start before either is awaited, so they run concurrently. An
                // exception that a branch does not catch cancels the other branch and is rethrown
                // from sync, and the finally block still releases the flag.
                syncData(
                    metadata, manualSync, refreshData, coordinates, proxy,
                    maintenanceConfig, trace, syncAttempt
                ) { progress, result ->
                    dataProgress.update(onDataProgressUpdate) {
                        SyncProgressData(progress, result)
                    }
                }
            }

            val filesDeferred = async(ioDispatcher) {
                syncFiles(
                    metadata, manualSync, refreshData, proxy, maintenanceConfig,
                    trace, syncAttempt
                ) { progress, result ->
                    filesProgress.update(onFilesProgressUpdate) {
                        SyncProgressData(progress, result)
                    }
                }
            }

            // Awaiting data first does not hold back files, because that branch is already
            // running.
            val dataResult = dataDeferred.await()
            val filesResult = filesDeferred.await()

            // These usually repeat the last state each branch reported. update then skips the
            // callback, so a callback fires here only if a branch ended on a different state.
            dataProgress.update(onDataProgressUpdate) {
                SyncProgressData(SyncProgress.COMPLETE, dataResult)
            }
            filesProgress.update(onFilesProgressUpdate) {
                SyncProgressData(SyncProgress.COMPLETE, filesResult)
            }

            return@coroutineScope SyncResultData(dataResult, filesResult)
        } finally {
            running.value = false
        }
    }

    /**
     * Compare-and-set loop: the updater is reapplied until no other write replaced the value in
     * between. The callback then runs only when the new value differs from the old one, so an
     * identical state is never reported twice.
     */
    internal fun AtomicReference<SyncProgressData>.update(
        callback: (SyncProgressData) -> Unit,
        updater: (SyncProgressData) -> SyncProgressData
    ) {
        var oldData: SyncProgressData
        var newData: SyncProgressData
        do {
            oldData = value
            newData = updater(oldData)
        } while (!compareAndSet(oldData, newData))
        // This comparison uses data-class equality, while compareAndSet compares references, so an
        // updater that returns an equal but new object still succeeds and produces no callback.
        if (oldData != newData) {
            callback(newData)
        }
    }

    /** Sync data. Processing failures are reported as DATA_FAILURE. */
    internal suspend fun syncData(
        metadata: SyncMetadata,
        manualSync: Boolean,
        refreshData: Boolean,
        coordinates: DtoCoordinates?,
        proxy: Boolean,
        maintenanceConfig: MaintenanceConfig,
        trace: String?,
        syncAttempt: Int?,
        progressUpdate: (SyncProgress, SyncResult) -> Unit
    ): SyncResult {
        // refreshData ignores the stored states for both the request and processing, so nothing
        // that earlier syncs recorded is sent.
        val states = if (refreshData) listOf() else metadata.dataSyncStates
        val excludes = buildDataExcludesList(maintenanceConfig)

        // An empty exclude list becomes null in the request, while the processor below still
        // receives the list unchanged.
        val request = buildSyncRequest(
            metadata = states,
            manualSync = manualSync,
            automaticFlag = metadata.automaticFlag,
            appVersion = metadata.appVersion,
            coordinates = coordinates,
            excludes = excludes.nullIfEmpty()
        )

        progressUpdate(SyncProgress.DOWNLOADING, SyncResult.IN_PROGRESS)
        val apiResponse = syncService.getData(
            request = request,
            syncFiles = syncFiles,
            proxy = proxy,
            proxyHeader = metadata.proxyHeader,
            trace = trace,
            syncAttempt = syncAttempt
        )

        // Any service error ends this branch as SERVER_ERROR without touching stored metadata, and
        // getNextStep may retry it.
        if (apiResponse is ServiceResponse.Error) {
            progressUpdate(SyncProgress.COMPLETE, SyncResult.SERVER_ERROR)
            return SyncResult.SERVER_ERROR
        }

        progressUpdate(SyncProgress.PROCESSING, SyncResult.IN_PROGRESS)
        return try {
            val metadataResult = dataProcessor.process(
                syncFiles = syncFiles,
                syncStates = states,
                excludes = excludes,
                refreshData = refreshData,
                proxy = proxy,
                appVersion = metadata.appVersion
            )
            // Metadata is saved only when the processor returns some. A null result leaves the
            // stored metadata unchanged and maps to MISSING_DATA.
            metadataResult?.also { metadataSource.updateDataSyncMetadata(it) }
            val result = processDataMetadataResults(metadataResult)
            progressUpdate(SyncProgress.COMPLETE, result)
            result
        } catch (e: SyncProcessorException) {
            Logger.e(e, tag = "Sync") { "Failed to process Data" }
            progressUpdate(SyncProgress.COMPLETE, SyncResult.DATA_FAILURE)
            SyncResult.DATA_FAILURE
        }
    }

    /**
     * The set removes the overlap between the finance and expenses groups. With both flags on the
     * list holds four features, and calendar maintenance adds two more, for six.
     */
    private fun buildDataExcludesList(maintenanceConfig: MaintenanceConfig): List<FeatureType> {
        val excludes = mutableSetOf<FeatureType>()

        if (maintenanceConfig.finance) {
            excludes.add(FeatureType.FINANCES_ACCOUNTS)
            excludes.add(FeatureType.FINANCES_PARTICIPANTS)
            excludes.add(FeatureType.FINANCES_EXPENSES)
            excludes.add(FeatureType.FINANCES_REIMBURSEMENTS)
        }

        if (maintenanceConfig.expenses) {
            excludes.add(FeatureType.FINANCES_PARTICIPANTS)
            excludes.add(FeatureType.FINANCES_EXPENSES)
            excludes.add(FeatureType.FINANCES_REIMBURSEMENTS)
        }

        if (maintenanceConfig.calendar) {
            excludes.add(FeatureType.CALENDARS)
            excludes.add(FeatureType.CALENDARS_EVENTS)
        }

        return excludes.toList()
    }

    /** Sync files. Processing failures are reported as DATA_FAILURE. */
    internal suspend fun syncFiles(
        metadata: SyncMetadata,
        manualSync: Boolean,
        refreshData: Boolean,
        proxy: Boolean,
        maintenanceConfig: MaintenanceConfig,
        trace: String?,
        syncAttempt: Int?,
        progressUpdate: (SyncProgress, SyncResult) -> Unit
    ): SyncResult {
        // Files maintenance skips the download entirely, while for data, maintenance only adds
        // excludes.
        if (maintenanceConfig.files) {
            progressUpdate(SyncProgress.COMPLETE, SyncResult.MAINTENANCE)
            return SyncResult.MAINTENANCE
        }

        val states = if (refreshData) listOf() else metadata.filesSyncStates
        // Starts from the excludes stored in metadata, then adds the ones that maintenance
        // requires.
        val excludes = buildFilesExcludesList(metadata.filesExcludes, maintenanceConfig)

        // The time zone is null here, so the files request carries none, while the data request
        // uses the system default.
        val request = buildSyncRequest(
            metadata = states,
            manualSync = manualSync,
            automaticFlag = metadata.automaticFlag,
            appVersion = metadata.appVersion,
            timeZone = null,
            excludes = excludes.nullIfEmpty()
        )

        progressUpdate(SyncProgress.DOWNLOADING, SyncResult.IN_PROGRESS)
        val apiResponse = syncService.getFiles(
            request = request,
            syncFiles = syncFiles,
            proxy = proxy,
            proxyHeader = metadata.proxyHeader,
            trace = trace,
            syncAttempt = syncAttempt
        )

        // Same handling as for data: a service error ends the branch as SERVER_ERROR and stored
        // metadata is left unchanged.
        if (apiResponse is ServiceResponse.Error) {
            progressUpdate(SyncProgress.COMPLETE, SyncResult.SERVER_ERROR)
            return SyncResult.SERVER_ERROR
        }

        progressUpdate(SyncProgress.PROCESSING, SyncResult.IN_PROGRESS)
        return try {
            val metadataResult = filesProcessor.process(
                syncFiles = syncFiles,
                filesSyncStates = states,
                excludes = excludes,
                refreshData = refreshData,
                proxy = proxy,
                appVersion = metadata.appVersion
            )
            // Saved only when the processor returns metadata; a null result becomes MISSING_DATA
            // below.
            metadataResult?.also { metadataSource.updateFilesSyncMetadata(it) }
            val result = processFilesMetadataResults(metadataResult)
            progressUpdate(SyncProgress.COMPLETE, result)
            result
        } catch (e: SyncProcessorException) {
            Logger.e(e, tag = "Sync") { "Failed to process Data" }
            progressUpdate(SyncProgress.COMPLETE, SyncResult.DATA_FAILURE)
            SyncResult.DATA_FAILURE
        }
    }

    /**
     * Builds the union of the stored excludes and the maintenance ones, and the set drops
     * duplicates. For example, a stored FINANCES_EXPENSES_RECEIPTS combined with finance
     * maintenance appears only once. Either finance or expenses maintenance excludes both receipt
     * features.
     */
    private fun buildFilesExcludesList(
        filesExcludes: List<FeatureType>,
        maintenanceConfig: MaintenanceConfig
    ): List<FeatureType> {
        val excludes = mutableSetOf<FeatureType>()
        excludes.addAll(filesExcludes)

        if (maintenanceConfig.photos) {
            excludes.addAll(FeatureType.photos)
        }

        if (maintenanceConfig.finance || maintenanceConfig.expenses) {
            excludes.add(FeatureType.FINANCES_EXPENSES_RECEIPTS)
            excludes.add(FeatureType.FINANCES_REIMBURSEMENTS_RECEIPTS)
        }

        return excludes.toList()
    }

    /**
     * Each stored state becomes one DtoSyncState with a single feature, and its optional unit
     * number and date become one-element lists or null. The stored version is sent only when it
     * differs from appVersion, and an empty state list becomes null.
     */
    private fun buildSyncRequest(
        metadata: List<SyncState>,
        manualSync: Boolean,
        automaticFlag: Boolean,
        appVersion: String,
        coordinates: DtoCoordinates? = null,
        timeZone: TimeZone? = TimeZone.currentSystemDefault(),
        excludes: List<FeatureType>? = null
    ) = DtoSyncRequest(
        manual = manualSync.nullIfFalse(),
        automatic = automaticFlag.nullIfFalse(),
        timeZone = timeZone?.id,
        coordinates = coordinates,
        excludes = excludes?.map { it.name }?.nullIfEmpty(),
        states = metadata.map { syncState ->
            DtoSyncState(
                epoch = syncState.epoch,
                features = listOf(syncState.feature),
                unitNumbers = listOfNotNull(syncState.unitNumber).nullIfEmpty(),
                dates = listOfNotNull(syncState.date).nullIfEmpty(),
                version = syncState.version.takeIf { it != appVersion }
            )
        }.nullIfEmpty()
    )

    /**
     * Succeeds only for the caller that switches the flag from false to true.
     */
    private fun AtomicBoolean.tryAcquire(): Boolean = compareAndSet(expected = false, new = true)
    private fun AtomicBoolean.release() { value = false }
}
