package org.valnoria.ldstools.model.repository.missionary

import co.touchlab.kermit.Logger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.delay
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.model.data.covenantpath.sync.CovenantPathChangeIds
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

@Singleton
class CovenantPathRepository @Inject constructor(
    private val memberDatabaseWrapper: MemberDatabaseWrapper,
    private val covenantPathRemoteSource: CovenantPathRemoteSource,
    private val userPreferenceDataSource: UserPreferenceDataSource,
) {

    /**
     * Allows only one post at a time across all callers of this singleton. It is released in the
     * finally block, including on the early returns inside the try.
     */
    private val postLock = AtomicBoolean(false)

    // Waits for the post lock, then sends the dirty personal changes and records the outcome.
    suspend fun postPersonalCovenantPathChanges(proxy: Boolean): CovenantPathWorkerResponse =
        coroutineScope {
            var failCount = 0
            // A caller that finds the lock held polls every 100 ms. After 51 failed tries (about
            // 5.1 s) it gives up. That return sits outside the try, so it never releases a lock it
            // does not hold.
            while (!postLock.compareAndSet(false, true)) {
                if (failCount > 50)
                    return@coroutineScope CovenantPathWorkerResponse(
                        success = false,
                        hasMoreChanges = false,
                        changedIds = CovenantPathChangeIds(),
                    )

                failCount++
                delay(100)
            }

            // These defaults are what gets reported if an exception escapes before any response is
            // handled.
            var success = false
            var hasMoreChanges = true
            var changeIds = CovenantPathChangeIds()
            var hasToken = false

            try {
                val individualUuid = userPreferenceDataSource.getUuidFlow(proxy).first()
                    ?: return@coroutineScope CovenantPathWorkerResponse(
                        success = false,
                        hasMoreChanges = false,
                        changedIds = changeIds,
                    )

                memberDatabaseWrapper.getDatabase().let { memberDatabase ->
                    val covenantPathDao = memberDatabase.covenantPathRecordDao()

                    covenantPathDao.findIdByIndividualUuid(individualUuid)?.let { individualId ->
                        if (!covenantPathDao.hasDirtyRecords(individualId)) {
                            // With nothing dirty, this returns before any records are flagged, and
                            // the lock is still released by finally.
                            return@coroutineScope CovenantPathWorkerResponse(
                                // Return true because we didn't have anything to send
                                success = true,
                                hasMoreChanges = false,
                                changedIds = changeIds,
                            )
                        }

                        // These lists start empty and are filled by
                        // mapToCovenantPathRecordChangeAndGetIds. They collect the IDs included in
                        // the update, which later have their flags set.
                        val goalIds = mutableListOf<UUID>()
                        val compIdOtherIds = mutableListOf<UUID>()
                        val compIdGoalIds = mutableListOf<UUID>()
                        val challengeIds = mutableListOf<UUID>()
                        val covIdElectionIds = mutableListOf<UUID>()
                        val covIdChallengeIds = mutableListOf<UUID>()

                        val covenantPathUpdate = memberDatabase.mapToCovenantPathRecordChangeAndGetIds(
                            individualId = individualId,
                            goalIds = goalIds,
                            compIdOtherIds = compIdOtherIds,
                            compIdGoalIds = compIdGoalIds,
                            challengeIds = challengeIds,
                            covIdElectionIds = covIdElectionIds,
                            covIdChallengeIds = covIdChallengeIds,
                        )

                        changeIds = CovenantPathChangeIds(
                            goalIds = goalIds,
                            compIdOtherIds = compIdOtherIds,
                            challengeIds = challengeIds,
                            covIdElectionIds = covIdElectionIds,
                            covIdChallengeIds = covIdChallengeIds,
                            compIdGoalIds = compIdGoalIds,
                        )

                        // The records are flagged as syncing before the network call. Every
                        // response branch below then clears syncing, whatever the outcome.
                        markDirtyAndSyncing(
                            database = memberDatabase,
                            ids = changeIds,
                            dirty = true,
                            syncing = true,
                        )

                        when (val response = covenantPathRemoteSource.updatePersonalCovenantPath(
                            update = covenantPathUpdate,
                            proxy = proxy,
                        )) {
                            // The changes stay dirty for a later attempt; only a missing
                            // token sets hasToken to false so no further attempt is reported.
                            UpdateCovenantPathResponse.Error.Device,
                            UpdateCovenantPathResponse.Error.NoNetwork,
                            UpdateCovenantPathResponse.Error.Unknown,
                            UpdateCovenantPathResponse.Error.NoToken,
                            UpdateCovenantPathResponse.Error.Server,
                                -> {
                                markDirtyAndSyncing(
                                    database = memberDatabase,
                                    ids = changeIds,
                                    dirty = true,
                                    syncing = false,
                                )

                                // Only this branch can set hasToken, so the final hasMoreChanges
                                // is true only after a retryable error other than NoToken.
                                // Success, NoPermission, Request errors and exceptions all report
                                // no more changes.
                                hasToken = response != UpdateCovenantPathResponse.Error.NoToken
                            }

                            UpdateCovenantPathResponse.Error.NoPermission -> {
                                // Clearing dirty here means these changes are not picked up again
                                // by hasDirtyRecords, so a permission failure is not retried.
                                markDirtyAndSyncing(
                                    database = memberDatabase,
                                    ids = changeIds,
                                    dirty = false,
                                    syncing = false,
                                )
                                Logger.w("Failed to update Personal One Work: No Permission")
                            }

                            is UpdateCovenantPathResponse.Error.Request -> {
                                // A rejected request keeps the records dirty, so the same changes
                                // will be sent again on a later run.
                                markDirtyAndSyncing(
                                    database = memberDatabase,
                                    ids = changeIds,
                                    dirty = true,
                                    syncing = false,
                                )
                                Logger.w("Failed to update Personal One Work: ${response.details?.data?.type}")
                            }

                            is UpdateCovenantPathResponse.Success -> {
                                // The server's returned record is stored as the local progress
                                // record. It is always saved with the NEW_MEMBER type, whatever
                                // was sent.
                                savePersonalProgressRecord(
                                    database = memberDatabase,
                                    dtoRecord = response.data,
                                    type = CovenantPathType.NEW_MEMBER,
                                )
                                success = true
                            }
                        }
                        // This leaves the let without returning, so control falls through to the
                        // response built after the try.
                        return@let
                    } ?: run {
                        // No local record for this individual yet
                        success = false
                        // With no local individual ID there is nothing that could be sent later,
                        // so no further attempt is reported.
                        hasMoreChanges = false
                        return@coroutineScope CovenantPathWorkerResponse(
                            success = success,
                            hasMoreChanges = hasMoreChanges,
                            changedIds = changeIds,
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception leaves success false and hasToken false, so the worker reports
                // failure with no more changes. changeIds keeps whatever was gathered before the
                // throw.
                Logger.e("Failed to post One Work Changes", e)
            } finally {
                postLock.set(false)
            }

            CovenantPathWorkerResponse(
                success = success,
                hasMoreChanges = hasMoreChanges && hasToken,
                changedIds = changeIds,
            )
        }

    companion object
}
