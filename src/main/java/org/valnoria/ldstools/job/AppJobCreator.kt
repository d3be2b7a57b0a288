/*
 * Maps job tags to job instances for the android-job library, getting the custom list sync job
 * from the injected provider each time that tag is asked for.
 */
package org.valnoria.ldstools.job

import com.evernote.android.job.Job
import com.evernote.android.job.JobCreator
import javax.inject.Provider
import timber.log.Timber

class AppJobCreator(private val customListSyncJobProvider: Provider<CustomListSyncJob>) : JobCreator {

    override fun create(tag: String): Job? {
        return when (tag) {
            CustomListSyncJob.TAG -> customListSyncJobProvider.get()
            else -> {
                Timber.e("Cannot find job for tag [$tag]. Be sure to add creation to AppJobCreator")
                null
            }
        }
    }

    companion object {
        private const val TAG = "AppJobCreator"
    }
}
