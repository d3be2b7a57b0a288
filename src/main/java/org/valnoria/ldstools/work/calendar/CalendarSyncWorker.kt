/*
 * Runs a background job that reads a sync-mode code from its input data and passes the matching
 * SyncMode to the calendar sync repository. The repository's Boolean result becomes success or
 * failure. Schedulers build the input with createInputData, so the private key stays consistent
 * between writing and reading.
 */
package org.valnoria.ldstools.work.calendar

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlin.time.Duration.Companion.seconds
import kotlin.time.toJavaDuration
import org.valnoria.ldstools.model.sync.calendar.CalendarSyncRepository
import org.valnoria.ldstools.model.webservice.tools.calendar.SyncMode

class CalendarSyncWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val syncRepository: CalendarSyncRepository,
) : CoroutineWorker(context, workerParams) {

    /**
     * If the key is absent, the code of SyncMode.FULL is used, so work enqueued with no input data
     * runs a full sync.
     */
    override suspend fun doWork(): Result = when (syncRepository.syncCalendars(
        SyncMode.getSyncModeFromCode(inputData.getInt(KEY_SYNC_MODE_CODE, SyncMode.FULL.code))
    )) {
        true -> Result.success()
        // A false result is a permanent failure rather than Result.retry(), so WorkManager will
        // not run this request again.
        false -> Result.failure()
    }

    companion object {
        /**
         * Five seconds is converted to java.time.Duration, the type that WorkManager's request
         * builders accept for delays.
         */
        val INITIAL_DELAY: java.time.Duration = 5.seconds.toJavaDuration()

        /**
         * Stores only the mode's integer code, for example SyncMode.FULL becomes
         * KEY_SYNC_MODE_CODE → FULL.code, and doWork turns that code back into a mode.
         */
        fun createInputData(syncMode: SyncMode) = workDataOf(
            KEY_SYNC_MODE_CODE to syncMode.code
        )

        const val UNIQUE_NAME_FULL = "CalendarSyncFull"
        const val UNIQUE_NAME_CHANGES = "CalendarSyncChanges"

        private const val KEY_SYNC_MODE_CODE = "KEY_SYNC_MODE_CODE"
    }
}
