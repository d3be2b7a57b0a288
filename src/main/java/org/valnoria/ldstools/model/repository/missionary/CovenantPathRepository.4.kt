package org.valnoria.ldstools.model.repository.missionary

import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.valnoria.ldstools.database.member.covenantpath.friend.FriendDetail
import org.valnoria.ldstools.model.data.covenantpath.sync.CovenantPathChangeIds
import org.valnoria.ldstools.repo.member.missionary.CovenantPathPotentialFriend
import org.valnoria.ldstools.database.member.entities.covenantpath.friend.CovenantPathFriend
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.work.WorkScheduler

@Singleton
class CovenantPathRepository @Inject constructor(
    internal val memberDatabaseWrapper: MemberDatabaseWrapper,
    internal val workScheduler: WorkScheduler,
    private val ioDispatcher: CoroutineDispatcher,
    private val appScope: CoroutineScope,
) {

    private val postLock = AtomicBoolean(false)

    /**
     * These run on the app scope, so they are not cancelled with the caller; the returned Job lets
     * callers wait for them.
     */
    fun enableAllNotificationsAsync(): Job = appScope.launch(ioDispatcher) {
        memberDatabaseWrapper.database.covenantPathNotificationDisabledDao().deleteAll()
    }

    fun disableAllNotificationsAsync(): Job = appScope.launch(ioDispatcher) {
        memberDatabaseWrapper.database.covenantPathNotificationDisabledDao().insertAllRecordIds()
    }

    // Notifications count as disabled only when every existing record has been disabled
    internal suspend fun areNotificationsEnabled() = coroutineScope {
        !memberDatabaseWrapper.database.let {
            val recordCount = it.covenantPathRecordDao().findCount()
            val disabledCount = it.covenantPathNotificationDisabledDao().findCountForRecords()
            // With no records the result is false, so notifications are reported as enabled when
            // nothing exists to disable.
            recordCount != 0 && recordCount == disabledCount
        }
    }

    fun getFriendDetails(friendId: String): Flow<FriendDetail?> {
        return memberDatabaseWrapper.database.covenantPathFriendDao().findDetailsByIdFlow(friendId)
    }

    fun removeFriendAsync(recordId: String, friendId: String, isUser: Boolean) = appScope.launch(ioDispatcher) {
        with(memberDatabaseWrapper.database) {
            val isProxyUnit = covenantPathRecordDao().isProxyUnit(recordId)
            // A null result means the record was not found, so nothing is marked or scheduled.
            if (isProxyUnit == null) {
                return@with
            }
            val pathType = covenantPathRecordDao().getTypeById(recordId)

            memberDatabaseWrapper.database.covenantPathFriendDao().markRemovedForId(friendId)
            // The update is scheduled only after the local change is written, so the work sees the
            // removal.
            workScheduler.scheduleCovenantPathUpdate(isProxyUnit, isUser, pathType, recordId)
        }
    }

    fun toggleFriendAsync(
        recordId: String,
        person: CovenantPathPotentialFriend,
        isUser: Boolean,
    ) = appScope.launch(ioDispatcher) {
        with(memberDatabaseWrapper.database) {
            val isProxyUnit = covenantPathRecordDao().isProxyUnit(recordId)
            if (isProxyUnit == null) {
                return@with
            }
            val pathType = covenantPathRecordDao().getTypeById(recordId)

            val friend = covenantPathFriendDao().findByRecordIdAndIndividualUuid(recordId, person.individualUuid)
            if (friend == null) {
                // A new friend is flagged as changed and gets a fresh id, so the scheduled update
                // sends it.
                covenantPathFriendDao().insert(
                    CovenantPathFriend(
                        recordId,
                        CovenantPathFriend.newFriendId(),
                        person.individualUuid,
                        person.displayName,
                        person.sortName,
                        removed = false,
                        changed = true,
                        deleted = false,
                    )
                )
            } else {
                // Re-toggling an existing friend flips its removed flag instead of inserting a
                // duplicate for the same individual.
                covenantPathFriendDao().updateRemovedById(recordId, friend.id, !friend.removed)
            }
            workScheduler.scheduleCovenantPathUpdate(isProxyUnit, isUser, pathType, recordId)
        }
    }

    // Waits for the post lock (checking every 100 ms) and gives up with a failed response after about 50 retries
    private suspend inline fun synchronizePost(block: () -> CovenantPathWorkerResponse): CovenantPathWorkerResponse {
        var attempts = 0
        // The compare-and-set claims the lock in one step, so only one caller at a time runs the
        // block.
        while (!postLock.compareAndSet(false, true)) {
            // The check uses the old count, so the lock is tried 52 times with 51 waits of 100 ms
            // (about 5.1 s) before the failed response is returned.
            if (attempts++ > 50) {
                return CovenantPathWorkerResponse(reportedSuccess = false, plannerRecordFound = false, CovenantPathChangeIds())
            }
            delay(100)
        }

        try {
            return block.invoke()
        } finally {
            // Releasing in finally frees the lock even when the block throws, so later posts are
            // not stuck until they time out.
            postLock.set(false)
        }
    }

    companion object

}
