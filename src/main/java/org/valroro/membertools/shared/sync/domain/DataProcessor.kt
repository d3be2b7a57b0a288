package org.valroro.membertools.shared.sync.domain

import org.valroro.membertools.shared.sync.SyncFiles
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.metadata.FailureState
import org.valroro.membertools.shared.sync.metadata.SyncMetadataResult
import org.valroro.membertools.shared.sync.model.SyncData
import org.valroro.membertools.shared.sync.model.SyncState
import kotlin.coroutines.cancellation.CancellationException

/**
 * Subclasses implement processSyncData; callers go through process so every error arrives wrapped
 * the same way.
 */
abstract class DataProcessor {

    suspend fun process(
        syncFiles: SyncFiles,
        syncStates: List<SyncState>,
        excludes: List<FeatureType>,
        refreshData: Boolean,
        proxy: Boolean,
        appVersion: String,
    ): SyncMetadataResult? {
        // Coroutine CancellationException is rethrown as is, so cancellation propagates to
        // callers unwrapped.
        return try {
            processSyncData(syncFiles, syncStates, excludes, refreshData, proxy, appVersion)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Any failure while processing is reported to callers as a SyncProcessorException
            throw SyncProcessorException(e)
        }
    }

    abstract suspend fun processSyncData(
        syncFiles: SyncFiles,
        syncStates: List<SyncState>,
        excludes: List<FeatureType>,
        refreshData: Boolean,
        proxy: Boolean,
        appVersion: String,
    ): SyncMetadataResult?

    @Suppress("UnsafeCallOnNullableType", "LongMethod")
    internal fun updateSyncMetadata(
        metadata: DataProcessorMetadata,
        syncStates: List<SyncState>,
        excludes: List<FeatureType>,
        proxy: Boolean,
        appVersion: String,
    ): SyncMetadataResult? {
        // A missing or non-positive epoch means the sync produced nothing usable, so no result is
        // returned and existing states stay as they are.
        if (metadata.epoch <= 0L) return null

        // Split the local states into those that are failures or excluded and the rest
        val groupedStates = syncStates.groupBy { local ->
            metadata.failures.any { failure ->
                failure.matches(local)
            }
                    || local.feature in excludes
        }
        // Blocked states are kept unchanged, with their old version and epoch, so a failing or
        // excluded feature keeps its last good sync record.
        val blockedStates = groupedStates[true] ?: emptyList()

        // Keep the remaining local states that weren't removed remotely and merge them
        // with the remote syncData
        val syncDataMetadata = metadata.syncData
            .union(groupedStates[false]
                ?.filter { local ->
                    metadata.removes.none { remove ->
                        remove.matches(local)
                    }
                }
                ?.map { local ->
                    SyncData(
                        feature = local.feature,
                        unitNumber = local.unitNumber,
                        date = local.date
                    )
                }
                ?: emptyList()
            )

        // Every surviving state is stamped with the current app version and the new epoch; the
        // filter drops remote entries that are failing or excluded, since blockedStates supplies
        // those.
        val syncDataStates = (syncDataMetadata
            .map { remote ->
                SyncState(
                    feature = remote.feature,
                    unitNumber = remote.unitNumber,
                    date = remote.date,
                    version = appVersion,
                    epoch = metadata.epoch
                )
            }
                /*
                    Recompute the new list of SyncStates from what is built from the
                    original SyncStates list and the sync.json syncData
                 */
            .filter { syncState ->
                metadata.failures.none { failure ->
                    failure.matches(syncState)
                }
                        && syncState.feature !in excludes
            }
                /*
                    Add back the previously removed items when the items are some manner of
                    failure or are simply blocked
                 */
                + blockedStates)

        val isFailure = metadata.failures.isNotEmpty()
        val manualRetry = metadata.manualRetry
        val automaticRetry = metadata.automaticRetry
        val authorized = metadata.authorized
        val registered = metadata.registered
        // The unit counts as blocked only when there is at least one failure and every failure is
        // disabled; with no failures, all would be true, hence the isFailure guard.
        val isUnitBlocked = isFailure && (metadata.failures.all {
            it.disabled
        })
        // Several failures for the same feature and unit collapse to one FailureState.
        val failures = metadata.failures.map {
            FailureState(
                feature = it.feature,
                unitNumber = it.unitNumber
            )
        }.distinct()

        return SyncMetadataResult(
            syncStates = syncDataStates,
            proxy = proxy,
            manualSyncAvailable = manualRetry,
            automaticSyncAvailable = automaticRetry,
            authorized = authorized,
            registered = registered,
            dataFailures = isFailure,
            retryDisabled = isUnitBlocked,
            failures = failures
        )
    }
}
