/*
 * Runs a background job that pushes covenant path changes, using flags and an id packed into its
 * input by getData. It sends the user's own changes or the changes for a NEW_MEMBER or
 * PERSON_BEING_SERVED entry, and treats any other type as already done. The repository's response
 * decides the outcome: success, permanent failure, or retry. Once the retry budget in ToolsConfig
 * is used up, the returned change ids are marked not dirty and the work fails.
 */
package org.valnoria.ldstools.work.covenantpath

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import co.touchlab.kermit.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.model.data.covenantpath.sync.CovenantPathChangeIds
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository
import org.valnoria.ldstools.model.repository.missionary.CovenantPathWorkerResponse
import org.valnoria.mobile.log.CrashLogException

class CovenantPathWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val covenantPathRepository: CovenantPathRepository,
    private val toolsConfig: ToolsConfig,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val proxy = inputData.getBoolean(PROXY, false)
        val isUser = inputData.getBoolean(IS_USER, false)
        // The id is required even for the user branch, which does not use it, so input without an
        // id fails at once.
        val id = inputData.getString(ID) ?: return Result.failure()
        // valueOf throws on an unknown name. Catching it maps a bad or missing type to null, which
        // falls through to the success branch below.
        val type = inputData.getString(TYPE)?.let {
            try {
                CovenantPathType.valueOf(it)
            } catch (e: Exception) {
                null
            }
        }

        // Destructuring is positional, so it depends on the order of CovenantPathWorkerResponse's
        // properties: success, retry, then ids.
        val (success, retry, noRetryChangeIds) = when {
            // isUser is checked first, so it wins even when a type is also present.
            isUser -> {
                covenantPathRepository.postPersonalCovenantPathChanges(proxy = proxy)
            }

            type == CovenantPathType.NEW_MEMBER || type == CovenantPathType.PERSON_BEING_SERVED -> {
                covenantPathRepository.putCovenantPathChanges(proxy, id, type)
            }

            else -> {
                CovenantPathWorkerResponse(success = true, retry = false, idsToSync = CovenantPathChangeIds())
            }
        }

        return if (success) Result.success()
        else if (!retry) Result.failure()
        else if (runAttemptCount < toolsConfig.defaultRetryCount) {
            Result.retry()
        } else {
            // This runs only after retries are exhausted, clearing the dirty state of the ids the
            // repository returned before the failure is logged.
            covenantPathRepository.markNotDirty(noRetryChangeIds)
            Logger.e(CrashLogException("CovenantPathSync")) { "Too Many Attempts to Sync One Work" }
            Result.failure()
        }
    }

    companion object {
        const val TAG = "CovenantPathWorker.TAG"

        const val DELAY_IN_SECONDS = 10L

        private const val PROXY = "PROXY"
        private const val IS_USER = "IS_USER"
        private const val ID = "ID"
        private const val TYPE = "TYPE"

        /**
         * The type is stored by its enum name, or as null, and doWork reverses this with valueOf.
         */
        fun getData(proxy: Boolean, isUser: Boolean, type: CovenantPathType?, id: String): Data = workDataOf(
            PROXY to proxy,
            IS_USER to isUser,
            ID to id,
            TYPE to type?.name,
        )
    }
}
