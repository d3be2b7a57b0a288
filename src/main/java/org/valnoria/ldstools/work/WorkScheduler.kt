package org.valnoria.ldstools.work

import android.app.Application
import androidx.work.WorkManager
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Gets the WorkManager instance lazily, so it is not fetched until first use.
 */
class WorkScheduler(application: Application) {
    private val workManager: WorkManager by lazy { WorkManager.getInstance(application) }
}

/**
 * Suspends until the future completes and returns its value. A failure is rethrown as its
 * underlying cause instead of the ExecutionException wrapper.
 */
private suspend inline fun <R> ListenableFuture<R>.await(): R {
    // Fast path: a completed future returns without suspending.
    if (isDone) {
        try {
            @Suppress("BlockingMethodInNonBlockingContext") // the future is already done, so get() does not block
            return get()
        } catch (e: ExecutionException) {
            throw e.cause ?: e
        }
    }
    // The listener runs on DirectFutureExecutor, on whichever thread completes the future.
    return suspendCancellableCoroutine { cancellableContinuation ->
        addListener(
            object : Runnable {
                override fun run() {
                    try {
                        cancellableContinuation.resume(this@await.get())
                    } catch (e: Throwable) {
                        val cause = e.cause ?: e
                        // A cancelled future cancels the coroutine instead of resuming it with an
                        // exception.
                        if (e is CancellationException) {
                            cancellableContinuation.cancel(cause)
                        } else {
                            cancellableContinuation.resumeWithException(cause)
                        }
                    }
                }
            },
            DirectFutureExecutor
        )
    }
}
