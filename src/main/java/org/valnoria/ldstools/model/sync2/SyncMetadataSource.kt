/*
 * Keeps sync bookkeeping in two places: per-feature and per-file sync states and their failures in
 * the sync Room database, and the next allowed manual and automatic sync times in sync
 * preferences. getLastSyncMetadata reads all of this for one proxy flag, adds the proxy settings
 * and the file excludes list, and returns one SyncMetadata. updateDataSyncMetadata and
 * updateFilesSyncMetadata take results back and replace the stored rows for that proxy flag,
 * leaving rows under the other flag alone. Sync times, feature failures and device registration
 * are handled only for non-proxy results.
 */
package org.valnoria.ldstools.model.sync2

import androidx.room.withTransaction
import dagger.Reusable
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.database.sync.SyncDatabase
import org.valnoria.ldstools.database.sync.SyncDatabaseWrapper
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource
import org.valnoria.ldstools.sync.entities.FileSyncStateEntity
import org.valnoria.ldstools.sync.entities.SyncFeatureFailureEntity
import org.valnoria.ldstools.sync.entities.SyncFileFailureEntity
import org.valnoria.ldstools.sync.entities.SyncStateEntity
import org.valnoria.ldstools.work.WorkScheduler
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.metadata.MetadataSource
import org.valroro.membertools.shared.sync.metadata.SyncFilesMetadataResult
import org.valroro.membertools.shared.sync.metadata.SyncMetadata
import org.valroro.membertools.shared.sync.metadata.SyncMetadataResult
import org.valroro.membertools.shared.sync.model.SyncState
import org.valroro.membertools.shared.sync.webservice.ProxyHeader

/***************/
/** Data Sync **/
/***************/

internal suspend fun SyncDatabase.saveDataSyncStates(proxy: Boolean, entities: List<SyncStateEntity>) = withTransaction {
    syncStateDao().deleteAllByProxy(proxy)
    syncStateDao().insertAll(entities)
}

/***********************/
/** Files Sync States **/
/***********************/

internal suspend fun SyncDatabase.updateFilesSyncMetadata(
    result: SyncFilesMetadataResult,
    entities: List<FileSyncStateEntity>,
    failures: List<SyncFileFailureEntity>
) = withTransaction {
    // Only rows for result.proxy are deleted, so states and failures stored under the other proxy
    // flag survive this replacement.
    fileSyncStateDao().deleteAllByProxy(result.proxy)
    syncFileFailureDao().deleteAllByProxy(result.proxy)
    fileSyncStateDao().insertAll(entities)
    syncFileFailureDao().insertAll(failures)
}

/*****************************/
/** Sync Feature Failures **/
/*****************************/

internal suspend fun SyncDatabase.saveSyncTimes(
    result: SyncMetadataResult,
    failures: List<SyncFeatureFailureEntity>
) = withTransaction {
    // Only the feature failures are written here; the member saveSyncTimes stores the sync times
    // in preferences before it calls this.
    syncFeatureFailureDao().deleteAllByProxy(result.proxy)
    syncFeatureFailureDao().insertAll(failures)
}

/**
 * Dagger may reuse one instance, but nothing here keeps state between calls; every value is read
 * fresh from the database or preferences.
 */
@Reusable
class SyncMetadataSource @Inject constructor(
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val syncPreferenceDataSource: SyncPreferenceDataSource,
    private val syncDatabaseWrapper: SyncDatabaseWrapper,
    private val toolsConfig: ToolsConfig,
    private val getSyncFilesExcludesListUseCase: GetSyncFilesExcludesListUseCase,
    private val workScheduler: WorkScheduler,

    ) : MetadataSource {

    /**
     * Every preference flow is read once with firstOrNull, so a flow that completes without
     * emitting gives null, or false for the automatic flag.
     */
    override suspend fun getLastSyncMetadata(proxy: Boolean): SyncMetadata {
        val db = syncDatabaseWrapper.getDatabase()
        val syncedFeatureEntities = db.syncStateDao().findAllByProxy(proxy = proxy)
        val syncedFileEntities = db.fileSyncStateDao().findAllByProxy(proxy = proxy)

        // Rows whose toSyncState() returns null are skipped, so the returned list can be shorter
        // than the stored rows.
        val syncedFeatures = buildList {
            syncedFeatureEntities.forEach { syncStateEntity ->
                syncStateEntity.toSyncState()?.also { add(it) }
            }
        }
        val syncedFiles = buildList {
            syncedFileEntities.forEach { syncFileStateEntity ->
                syncFileStateEntity.toSyncState()?.also { add(it) }
            }
        }
        val syncFilesExcludes = getSyncFilesExcludesListUseCase()
        val manualSyncAvailableTime = getManualSyncTime()
        val automaticSyncAvailableTime = getAutomaticSyncTime()
        val header = getProxyHeader(proxy)
        val automaticSyncEnabled = isAutomaticSyncEnabled()

        return SyncMetadata(
            dataSyncStates = syncedFeatures,
            filesSyncStates = syncedFiles,
            filesExcludes = syncFilesExcludes,
            manualSyncAvailable = manualSyncAvailableTime,
            automaticSyncAvailable = automaticSyncAvailableTime,
            proxyHeader = header,
            automaticFlag = automaticSyncEnabled,
            appVersion = "5.0.3-(104611.1464017)",
        )
    }

    /**
     * A missing preference value or an empty flow counts as automatic sync being disabled.
     */
    private suspend fun isAutomaticSyncEnabled(): Boolean =
        syncPreferenceDataSource.autoUpdateDataFlow.firstOrNull()?.autoUpdateEnabled ?: false

    /**
     * The stored proxy unit wins over the stored proxy user, which wins over the device proxy
     * username; for example, with no unit, no user and a username of only spaces, the result is
     * null.
     */
    private suspend fun getProxyHeader(proxy: Boolean): ProxyHeader? {
        val data = syncPreferenceDataSource.proxyDataFlow.firstOrNull()
        val proxyUnit = data?.getProxyUnit(proxy)
        val proxyUser = data?.getProxyUser(proxy)
        val proxyUsername = devicePreferenceDataSource.proxyUsernameFlow.firstOrNull()?.takeIf { it.isNotBlank() }
        return when {
            proxyUnit != null -> ProxyHeader.Unit(proxyUnit)
            proxyUser != null -> ProxyHeader.User(proxyUser)
            proxyUsername != null -> ProxyHeader.User(proxyUsername)
            else -> null
        }
    }

    private suspend fun getManualSyncTime(): Instant? =
        syncPreferenceDataSource.manualSyncTimeFlow.firstOrNull()

    private suspend fun getAutomaticSyncTime(): Instant? =
        syncPreferenceDataSource.autoSyncTimeFlow.firstOrNull()

    /**
     * Feature states are replaced for either proxy flag, while the later steps run only for
     * non-proxy results.
     */
    override suspend fun updateDataSyncMetadata(result: SyncMetadataResult) {
        saveDataSyncStates(
            syncStates = result.syncStates,
            proxy = result.proxy,
        )
        if (!result.proxy) {
            saveSyncTimes(
                result = result,
            )
        }

        // Registration is scheduled on every non-proxy update whose result is not registered, not
        // just the first one.
        if (!result.proxy && !result.registered) {
            workScheduler.registerDevice()
        }
    }

    private suspend fun saveDataSyncStates(syncStates: List<SyncState>, proxy: Boolean) {
        // The feature is stored by its enum name, and every row is tagged with the proxy flag
        // passed in.
        val syncedFeatures = syncStates.map {
            SyncStateEntity(
                feature = it.feature.name,
                unitNumber = it.unitNumber,
                date = it.date,
                version = it.version,
                epoch = it.epoch,
                proxy = proxy,
            )
        }

        val db = syncDatabaseWrapper.getDatabase()
        // Feature states for this proxy flag are deleted first and then inserted one by one, so
        // features missing from this result do not keep their earlier rows.
        db.withTransaction {
            val featureSyncStateDao = db.syncStateDao()
            featureSyncStateDao.deleteAllByProxy(proxy)
            for (syncedFeature in syncedFeatures) {
                featureSyncStateDao.insert(syncedFeature)
            }
        }
    }

    private suspend fun saveSyncTimes(
        result: SyncMetadataResult,
    ) {
        // The clock is read once, so both stored times are capped against the same moment.
        val now = Clock.System.now()
        // The cap is now plus syncRetryMaxSeconds; with 3600 seconds, a server time five hours
        // ahead is stored as now plus one hour, while earlier or past times are kept as given.
        val maxSyncDate =
            now + toolsConfig.syncRetryMaxSeconds.toDuration(DurationUnit.SECONDS)

        // A null time from the result is stored as InstantEpoch instead of leaving the old value
        // in place.
        syncPreferenceDataSource.setManualSyncTime(result.manualSyncAvailable?.coerceAtMost(maxSyncDate) ?: SyncPreferenceDataSource.InstantEpoch)
        syncPreferenceDataSource.setAutoSyncTime(result.automaticSyncAvailable?.coerceAtMost(maxSyncDate) ?: SyncPreferenceDataSource.InstantEpoch)

        val db = syncDatabaseWrapper.getDatabase()
        // A failure without a unit number is stored with unitNumber 0.
        val featureFailures = result.failures.map {
            SyncFeatureFailureEntity(
                feature = it.feature,
                proxy = result.proxy,
                unitNumber = it.unitNumber ?: 0L
            )
        }
        // This resolves to the SyncDatabase extension, which replaces the feature failures for
        // result.proxy in one transaction.
        db.saveSyncTimes(result, featureFailures)
    }

    override suspend fun updateFilesSyncMetadata(result: SyncFilesMetadataResult) {
        // File states carry no date, unlike feature states; the feature is stored by its enum name
        // and tagged with result.proxy.
        val syncedFiles = result.syncStates.map {
            FileSyncStateEntity(
                feature = it.feature.name,
                unitNumber = it.unitNumber,
                version = it.version,
                epoch = it.epoch,
                proxy = result.proxy,
            )
        }

        // As with feature failures, a missing unit number becomes 0.
        val fileFailures = result.failures.map {
            SyncFileFailureEntity(
                feature = it.feature,
                proxy = result.proxy,
                unitNumber = it.unitNumber ?: 0L
            )
        }

        val db = syncDatabaseWrapper.getDatabase()
        // Like feature states, file states and file failures for this proxy flag are fully
        // replaced: deletes run before inserts in one transaction, so an empty result clears them.
        db.updateFilesSyncMetadata(result, syncedFiles, fileFailures)
    }

    /**
     * Passes the feature type straight to the DAO without any proxy flag.
     */
    suspend fun hasFeature(featureType: FeatureType) =
        syncDatabaseWrapper.getDatabase().syncStateDao().hasFeature(featureType)

}
