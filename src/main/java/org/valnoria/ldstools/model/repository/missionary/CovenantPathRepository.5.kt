package org.valnoria.ldstools.model.repository.missionary

import co.touchlab.kermit.Logger
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.model.data.covenantpath.sync.CovenantPathChangeIds

@Singleton
class CovenantPathRepository @Inject constructor(
    private val memberDatabaseWrapper: MemberDatabaseWrapper,
    private val covenantPathRemoteSource: CovenantPathRemoteSource,
) {

    /**
     * Guards against two posts of the same local changes running at once within this singleton.
     */
    private val postLock = AtomicBoolean(false)

    /**
     * Takes the post lock, maps local changes, sends them to the remote source and records the outcome.
     */
    suspend fun putCovenantPathChanges(proxy: Boolean, id: String, type: CovenantPathType): CovenantPathWorkerResponse = coroutineScope {
        var succeeded = false
        var retry = false
        var attemptCount = 0
        // Wait for any other post to finish, giving up after about 5 seconds
        while (!postLock.compareAndSet(false, true)) {
            // Up to 51 waits of 100 ms; on timeout nothing is sent and no retry is requested.
            if (attemptCount > 50) {
                return@coroutineScope CovenantPathWorkerResponse(
                    false,
                    false,
                    CovenantPathChangeIds(),
                )
            }
            attemptCount++
            delay(100)
        }

        var changeIds = CovenantPathChangeIds()
        try {
            val database = memberDatabaseWrapper.getDatabase()
            val recordIds = ArrayList<String>()
            val missionPlaceIds = ArrayList<String>()
            val awardIds = ArrayList<String>()
            val repIds = ArrayList<String>()
            val covenantIds = ArrayList<String>()
            val personIds = ArrayList<String>()
            val recordChange = database.mapToCovenantPathRecordChangeAndGetIds(
                id,
                recordIds,
                missionPlaceIds,
                awardIds,
                repIds,
                covenantIds,
                personIds,
            )
            // The argument order differs from the order the lists were filled: award ids go last.
            changeIds = CovenantPathChangeIds(recordIds, missionPlaceIds, repIds, covenantIds, personIds, awardIds)
            markDirtyAndSyncing(database, changeIds, dirty = true, syncing = true)
            // Rows are marked dirty and syncing before the request, so a crash or cancellation
            // mid-request leaves them dirty and they are picked up again later.
            when (val response = covenantPathRemoteSource.updateCovenantPath(recordChange, proxy, type)) {
                is UpdateCovenantPathResponse.Success -> {
                    saveProgressRecord(database, response.data, type)
                    succeeded = true
                }

                UpdateCovenantPathResponse.Error.NoPermission -> {
                    // Without permission the change is dropped: clearing dirty stops these rows
                    // from being sent again.
                    markDirtyAndSyncing(database, changeIds, dirty = false, syncing = false)
                    Logger.w { "Failed to update Personal One Work: No Permission" }
                }

                is UpdateCovenantPathResponse.Error.Request -> {
                    // A rejected request keeps the rows dirty but does not ask for a retry, so
                    // they wait for the next sync.
                    markDirtyAndSyncing(database, changeIds, dirty = true, syncing = false)
                    Logger.w { "Failed to update Personal One Work: ${response.details?.data?.type}" }
                }

                UpdateCovenantPathResponse.Error.NoToken,
                UpdateCovenantPathResponse.Error.Server,
                UpdateCovenantPathResponse.Error.NoNetwork,
                UpdateCovenantPathResponse.Error.Device,
                UpdateCovenantPathResponse.Error.Unknown,
                -> {
                    markDirtyAndSyncing(database, changeIds, dirty = true, syncing = false)
                    // A missing token is not worth retrying
                    retry = response != UpdateCovenantPathResponse.Error.NoToken
                }
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to post One Work Changes" }
        } finally {
            // The lock is released in finally so an exception or cancellation never leaves later
            // posts waiting out the timeout.
            postLock.set(false)
        }

        CovenantPathWorkerResponse(
            succeeded,
            retry,
            changeIds,
        )
    }

    companion object
}
