/*
 * Wraps WorkManager lookups and cancellation as suspend functions, converting each returned
 * ListenableFuture into a coroutine result through the private await extension. Each public method
 * catches any Exception, logs it and returns a fallback (empty list, null or false) instead of
 * throwing. WorkManager is obtained lazily from the given Application on first use.
 */
package org.valnoria.ldstools.repo.work

import android.app.Application
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import co.touchlab.kermit.Logger
import com.google.common.util.concurrent.ListenableFuture
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class WorkScheduler2(
    application: Application
) : AppWorkScheduler2 {

    val workManager: WorkManager by lazy { WorkManager.getInstance(application) }

    override suspend fun getEnqueuedWorkerInfos(tag: String): List<WorkInfo> {
        return try {
            // Matches the tag and keeps only work in the ENQUEUED state.
            workManager.getWorkInfos(
                WorkQuery.Builder.fromTags(listOf(tag)).addStates(listOf(WorkInfo.State.ENQUEUED)).build()
            ).await()
        } catch (e: Exception) {
            Logger.e("Exception searching for workers", e)
            emptyList()
        }
    }

    override suspend fun getWorkerInfo(workId: String?): WorkInfo? {
        return try {
            // A null or malformed id makes UUID.fromString throw, which the catch below turns into
            // null.
            workManager.getWorkInfoById(UUID.fromString(workId)).await()
        } catch (e: Exception) {
            // Logged at debug level, unlike the other failures, which are logged as errors.
            Logger.d("Exception searching for worker $workId", e)
            null
        }
    }

    override suspend fun getWorkerInfosByTag(tag: String): List<WorkInfo> {
        return try {
            workManager.getWorkInfosByTag(tag).await()
        } catch (e: Exception) {
            Logger.e("Exception searching for workers", e)
            emptyList()
        }
    }

    override suspend fun cancelWorker(workId: UUID): Boolean {
        return try {
            // Awaits the Operation's result future, so true means the cancel request completed
            // without error.
            workManager.cancelWorkById(workId).result.await()
            true
        } catch (e: Exception) {
            Logger.e("Failed to cancel work $workId", e)
            false
        }
    }

    // Suspends until the future completes, returning directly if it already has
    private suspend inline fun <R> ListenableFuture<R>.await(): R {
        // Fast path that returns without suspending, and unwraps an ExecutionException so callers
        // see the original failure.
        if (isDone) {
            try {
                return get()
            } catch (e: ExecutionException) {
                throw e.cause ?: e
            }
        }
        return suspendCancellableCoroutine { cancellableContinuation ->
            addListener(
                Runnable {
                    try {
                        cancellableContinuation.resume(get())
                    } catch (throwable: Throwable) {
                        // get() wraps failures in ExecutionException, so the cause is passed on
                        // instead.
                        val cause = throwable.cause ?: throwable
                        // A cancelled future cancels the coroutine rather than resuming it with an
                        // error.
                        when (throwable) {
                            is CancellationException -> cancellableContinuation.cancel(cause)
                            else -> cancellableContinuation.resumeWithException(cause)
                        }
                    }
                },
                DirectFutureExecutor
            )
        }
    }
}
