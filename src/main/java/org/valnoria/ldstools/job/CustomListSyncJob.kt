/*
 * A background job that runs the custom list sync; Scheduler builds its requests from the tag and
 * window constants kept here.
 */
package org.valnoria.ldstools.job

import com.evernote.android.job.Job
import java.util.concurrent.TimeUnit
import org.valnoria.ldstools.webservice.annotation.LDSCustomListSync

class CustomListSyncJob(private val customListServices: LDSCustomListSync) : Job() {

    override fun onRunJob(params: Params): Result {
        // Returns SUCCESS once sync returns; any exception sync throws passes out of this method.
        customListServices.sync()
        return Result.SUCCESS
    }

    companion object {

        const val TAG = "CustomListSyncJob"

        /**
         * Window bounds in milliseconds: 1000 to 5000 for an immediate sync, 5000 to 10000
         * otherwise.
         */
        val EXECUTION_WINDOW_START_NOW = TimeUnit.SECONDS.toMillis(1)
        val EXECUTION_WINDOW_END_NOW = TimeUnit.SECONDS.toMillis(5)
        val EXECUTION_WINDOW_START = TimeUnit.SECONDS.toMillis(5)
        val EXECUTION_WINDOW_END = TimeUnit.SECONDS.toMillis(10)
    }
}
