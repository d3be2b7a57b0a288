/*
 * Runs one sync pass. It stores the caller's Job on sync so the pass can be cancelled, and sets up
 * flags for this run. It then picks a dispatcher from the config's thread limit, which depends on
 * whether today is Sunday. Work runs under that dispatcher, and any pool created for it is closed
 * afterwards.
 */
package org.valnoria.ldstools.model.sync

import android.app.Notification
import java.time.LocalDate
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import org.valnoria.ldstools.model.config.ToolsConfig
import org.valnoria.ldstools.util.isSunday
import timber.log.Timber

internal suspend fun CoroutineScope.performSyncWork(
    sync: Sync,
    trace: String,
    syncId: String,
    refreshAllData: Boolean,
    manualFlag: Boolean,
    showNotification: Boolean,
    notificationCallback: (Notification) -> Unit,
    runAttempt: Int,
) {
    // The Job is stored on sync so the pass can be cancelled through it, and it stays null if the
    // context carries none.
    sync.job = coroutineContext[Job]
    if (sync.job == null) Timber.d("Sync is NOT cancellable job is NULL [$trace]")

    var sendAnalytics = false
    var needTemplePermissions = true
    var needMemberPhotos = false
    var needFullSync = false
    var needNetworkSync = false
    var errorMessage: String? = ""

    // For example, a thread limit of 4 gives a four-thread pool, while a limit of 0 or below keeps
    // Dispatchers.IO.
    val config: ToolsConfig = sync.toolsConfig
    // A positive thread limit gets its own fixed pool, otherwise the IO dispatcher is used
    var context: CoroutineDispatcher = Dispatchers.IO
    (config.getThreadLimit(LocalDate.now().isSunday))
        .takeIf { it in 1..Integer.MAX_VALUE }
        ?.also { context = Executors.newFixedThreadPool(it).asCoroutineDispatcher() }
    // A pool created here is closed once the work is done.
    try {
        // withContext returns only after the block and its children finish, so the close in
        // finally never cuts off work still running on the pool.
        withContext(context) {
        }
    } finally {
        (context.takeIf { it !== Dispatchers.IO } as? ExecutorCoroutineDispatcher)?.close()
    }

}
