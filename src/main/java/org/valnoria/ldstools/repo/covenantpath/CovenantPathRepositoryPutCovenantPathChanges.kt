/*
 * Pushes one unit's locally changed covenant path data to the server, letting only one call post
 * at a time through the shared post lock. It builds a record from the member database while
 * collecting the ids of each kind of changed row, and flags those rows as dirty and syncing. It
 * then calls the service endpoint that matches the path type. A success saves the returned
 * progress record, while a failure keeps the rows dirty but clears syncing.
 */
package org.valnoria.ldstools.repo.covenantpath

import co.touchlab.kermit.Logger
import kotlinx.coroutines.delay
import org.valroro.membertools.shared.service.ApiResponse
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.repo.member.covenantpath.CovenantPathChangeIds

internal suspend fun CovenantPathRepository.putCovenantPathChanges(
    id: String,
    type: CovenantPathType,
    proxy: Boolean,
): CovenantPathWorkerResponse {
    // Wait for the post lock, giving up after too many attempts
    var attempts = 0
    // Only a caller that flips the lock from false to true proceeds. The counter is checked before
    // it is incremented, so a waiting call gives up after 51 waits of 100 ms, about 5.1 seconds,
    // and returns no changes and empty ids.
    while (!postLock.compareAndSet(false, true)) {
        if (attempts++ > 50) {
            return CovenantPathWorkerResponse(isChanges = false, changeIds = CovenantPathChangeIds())
        }
        delay(100L)
    }

    var changed = false
    var changeIds = CovenantPathChangeIds()

    try {
        val memberDatabase = memberDatabaseWrapper.getDatabase()

        // These lists start empty because the mapping call fills them as output parameters.
        val neighborChangeIds: MutableList<Long> = mutableListOf()
        val ordinanceChangeIds: MutableList<Long> = mutableListOf()
        val commitmentChangeIds: MutableList<Long> = mutableListOf()
        val convertChangeIds: MutableList<Long> = mutableListOf()
        val classEnteringChangeIds: MutableList<Long> = mutableListOf()
        val classFinishingChangeIds: MutableList<Long> = mutableListOf()

        val record = mapToCovenantPathRecordChangeAndGetIds(
            database = memberDatabase,
            unitNumber = id,
            changeIdsOut = neighborChangeIds,
            ordinanceChangeIdsOut = ordinanceChangeIds,
            commitmentChangeIdsOut = commitmentChangeIds,
            convertChangeIdsOut = convertChangeIds,
            classItemEnteringChangeIdsOut = classEnteringChangeIds,
            classItemFinishingChangeIdsOut = classFinishingChangeIds,
        )

        changeIds = CovenantPathChangeIds(
            neighborChangeIds = neighborChangeIds,
            ordinanceChangeIds = ordinanceChangeIds,
            commitmentChangeIds = commitmentChangeIds,
            convertChangeIds = convertChangeIds,
            classInvitationsChangeIds = classEnteringChangeIds,
            classFinishingChangeIds = classFinishingChangeIds,
        )
        // Rows are flagged before the null checks below, so the early returns still report these
        // ids with the rows left dirty and syncing.
        markDirtyAndSyncing(memberDatabase, changeIds, isDirty = true, isSyncing = true)

        if (record == null) {
            return CovenantPathWorkerResponse(isChanges = false, changeIds = changeIds)
        }

        val recordId = record.id ?: return CovenantPathWorkerResponse(isChanges = false, changeIds = changeIds)

        // UNKNOWN returns without a network call; the finally block still releases the lock.
        val response = when (type) {
            CovenantPathType.NEW_MEMBER ->
                covenantPathService.putMemberCovenantPathRecord(
                    recordId,
                    record,
                    getProxyHeaderUseCase(proxy),
                )

            CovenantPathType.PERSON_BEING_SERVED ->
                covenantPathService.putInvestigatorCovenantPathRecord(
                    recordId,
                    record,
                    getProxyHeaderUseCase(proxy),
                )

            CovenantPathType.RETURNING_MEMBERS ->
                covenantPathService.putReturningMemberCovenantPathRecord(
                    recordId,
                    record,
                    getProxyHeaderUseCase(proxy),
                )

            CovenantPathType.UNKNOWN -> {
                return CovenantPathWorkerResponse(isChanges = false, changeIds = changeIds)
            }
        }
        if (response is ApiResponse.Success) {
            saveProgressRecord(
                database = memberDatabase,
                input = response.data,
                covenantPathType = type,
            )
            changed = true
        }
        // A response that is neither Success nor Failure changes no flags and leaves changed
        // false.
        if (response is ApiResponse.Failure) {
            markDirtyAndSyncing(memberDatabase, changeIds, isDirty = true, isSyncing = false)
        }
    } catch (e: Exception) {
        // The exception is logged, not rethrown, so the caller gets changed false along with any
        // ids gathered before the failure.
        Logger.e(e) { "Failed to post One Work Changes" }
    } finally {
        // This runs on every exit once the lock is held, including the early returns inside the
        // try.
        postLock.set(false)
    }

    // isChanges is true only after a Success response has been saved.
    return CovenantPathWorkerResponse(isChanges = changed, changeIds = changeIds)
}
