/*
 * Runs a data sync as a started Android service that moves itself to the foreground while the sync
 * runs. Callers use startSync, which builds an intent carrying a fresh sync id and the refresh and
 * manual flags. onStartCommand reads these flags and launches a coroutine that calls
 * Sync.syncData, but only when no job is active. A refresh request cancels any running job first;
 * other requests start nothing new while a job is active. When the job ends, its finally block
 * leaves the foreground and stops the service for that start id, and onDestroy cancels any job
 * that remains.
 */
package org.valnoria.ldstools.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.valnoria.ldstools.model.sync.Sync
import timber.log.Timber

@AndroidEntryPoint(Service::class)
class SyncService : Hilt_SyncService() {

    @Inject
    lateinit var sync: Sync

    private var job: Job? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing sync id throws, so the service must be started with the extras that startSync
        // sets.
        val syncId = intent?.getStringExtra(SYNC_ID)
            ?: throw IllegalArgumentException("Missing SYNC_ID")

        val refreshData = intent?.getBooleanExtra(REFRESH_DATA, false) ?: false
        val manual = intent?.getBooleanExtra(MANUAL, false) ?: false

        if (refreshData) {
            // fresh data, cancel any job in progress
            job?.cancel()
            // Clearing the reference lets the check below launch a new job even while the
            // cancelled one may still be finishing.
            job = null
        }

        // If a job is still active, this start reuses it, so its own sync id and manual flag are
        // not used.
        if (job == null || job?.isActive == false) {
            job = GlobalScope.launch {
                try {
                    // forceSync is always true here; when syncData invokes the lambda with a
                    // notification, the service calls startForeground with it.
                    sync.syncData(
                        manual = manual,
                        refreshMemberData = refreshData,
                        syncId = syncId,
                        forceSync = true
                    ) { notification ->
                        startForeground(1111, notification)
                    }
                } finally {
                    // Runs on completion, failure or cancel; foreground state and the job
                    // reference are cleared unless a newer job has replaced this one.
                    if (job === coroutineContext[Job]) {
                        Timber.d("STOPPING FOREGROUND")
                        stopForeground(true)
                        job = null
                    }
                    // stopSelf with a start id stops the service only if no newer start command
                    // has arrived, so a later request keeps it running.
                    stopSelf(startId)
                }
            }
        }

        // If the process is killed, Android restarts the service and redelivers the last intent,
        // so the same sync id is used again.
        return START_REDELIVER_INTENT
    }

    override fun onDestroy() {
        // Cancels any sync still running when the system destroys the service.
        job?.cancel()
        job = null
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val SYNC_ID = "SYNC_ID"
        const val REFRESH_DATA = "REFRESH_DATA"
        const val MANUAL = "MANUAL"

        /**
         * Returns the random id placed in the intent so the caller can identify this sync run;
         * passing refreshData as true makes the service restart an active sync.
         */
        fun startSync(context: Context, refreshData: Boolean, manual: Boolean = false): String {
            val syncId = UUID.randomUUID().toString()
            val intent = Intent(context, SyncService::class.java)
            intent.putExtra(SYNC_ID, syncId)
            intent.putExtra(REFRESH_DATA, refreshData)
            intent.putExtra(MANUAL, manual)
            // From Android O onward this uses startForegroundService, which requires the service
            // to call startForeground shortly after it starts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
            return syncId
        }
    }
}
