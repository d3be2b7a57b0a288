/*
 * Background job that syncs one covenant path change and maps the repository's answer to a
 * WorkManager result. Input written by createInputData decides between posting the user's own
 * changes, posting a new returning member, or putting changes for a member. Retryable failures
 * retry until the attempt limit, then mark ids not dirty and fail.
 */
package org.valnoria.ldstools.repo.covenantpath.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import co.touchlab.kermit.Logger
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType.NEW_MEMBER
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType.PERSON_BEING_SERVED
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType.RETURNING_MEMBERS
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType.UNKNOWN
import org.valnoria.ldstools.repo.covenantpath.CovenantPathRepository
import org.valnoria.ldstools.repo.covenantpath.CovenantPathWorkerResponse
import org.valnoria.ldstools.repo.member.covenantpath.CovenantPathChangeIds
import org.valnoria.mobile.log.CrashLogException

class CovenantPathWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val covenantPathRepository: CovenantPathRepository,
    private val toolsConfig: ToolsConfig,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val proxy = inputData.getBoolean(PROXY, false)
        val isUser = inputData.getBoolean(IS_USER, false)
        val isNewReturningMember = inputData.getBoolean(IS_NEW_RETURNING_MEMBER, false)
        // With no id there is nothing to sync, so the job fails without retrying.
        val id = inputData.getString(ID) ?: return Result.failure()
        // unknown or missing type names fall back to UNKNOWN
        val type = inputData.getString(TYPE)?.let { runCatching { CovenantPathType.valueOf(it) }.getOrNull() } ?: CovenantPathType.UNKNOWN

        // Order matters here. isUser wins over the new-returning flag, and that flag applies only
        // to RETURNING_MEMBERS. A flagged member of another type falls through to the put branch.
        val response = when {
            isUser -> covenantPathRepository.postPersonalCovenantPathChanges(proxy, type)
            isNewReturningMember && type == RETURNING_MEMBERS -> covenantPathRepository.postNewReturningMember(proxy, id, type)
            else -> when (type) {
                RETURNING_MEMBERS,
                PERSON_BEING_SERVED,
                NEW_MEMBER -> covenantPathRepository.putCovenantPathChanges(proxy, id, type)
                // UNKNOWN counts as success with no ids, so the job ends without a network call.
                UNKNOWN -> CovenantPathWorkerResponse(true, CovenantPathChangeIds())
            }
        }

        return if (response.success)
            Result.success()
        else if (response.retry) {
            // runAttemptCount starts at 0. With defaultRetryCount 3, attempts 0, 1 and 2 retry,
            // and attempt 3 gives up.
            if (runAttemptCount < toolsConfig.defaultRetryCount) {
                Result.retry()
            } else {
                covenantPathRepository.markNotDirty(response.idsToSync)
                if (type == RETURNING_MEMBERS && isNewReturningMember) {
                    covenantPathRepository.deleteCovenantPathEntry(id)
                }
                Logger.e(CrashLogException("CovenantPathSync")) { "Too Many Attempts to Sync One Work" }
                Result.failure()
            }
        } else {
            // A non-retryable failure skips markNotDirty but still deletes a new returning
            // member's entry.
            if (type == RETURNING_MEMBERS && isNewReturningMember) {
                covenantPathRepository.deleteCovenantPathEntry(id)
            }
            Result.failure()
        }
    }

    companion object {
        private const val PROXY = "PROXY"
        private const val IS_USER = "IS_USER"
        private const val IS_NEW_RETURNING_MEMBER = "IS_NEW_RETURNING_MEMBER"
        private const val ID = "ID"
        private const val TYPE = "TYPE"

        const val TAG = "CovenantPathWorker.TAG"
        const val UNIQUE_NAME_PREFIX = "CovenantPathWorker_"

        const val DELAY_IN_SECONDS = 10L

        /**
         * The keys written here must match the reads in doWork. The type is stored by name so that
         * valueOf can restore it.
         */
        fun createInputData(
            proxy: Boolean,
            isUser: Boolean,
            id: String,
            type: CovenantPathType,
            isNewReturningMember: Boolean,
        ): Data = workDataOf(
            PROXY to proxy,
            IS_USER to isUser,
            ID to id,
            TYPE to type.name,
            IS_NEW_RETURNING_MEMBER to isNewReturningMember,
        )
    }
}
