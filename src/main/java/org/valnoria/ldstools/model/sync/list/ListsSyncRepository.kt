/*
 * Downloads the lists sync file and loads it into the local database, then records the outcome in
 * sync preferences. The remote source writes into the lists.json sync file, and a processor from
 * the Provider then reads that same file. The call returns false when either the download or the
 * processing fails.
 */
package org.valnoria.ldstools.model.sync.list

import dagger.Reusable
import java.io.File
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource
import org.valnoria.ldstools.model.webservice.sync.SyncRemoteSource

@Reusable
class ListsSyncRepository @Inject constructor(
    private val listsSyncFileProcessorProvider: Provider<ListsSyncFileProcessor>,
    private val syncRemoteSource: SyncRemoteSource,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val syncPreferenceDataSource: SyncPreferenceDataSource,
    private val fileUtil: FileUtil2
) {

    suspend fun syncListsFromService(force: Boolean, trace: String?, runAttemptCount: Int) = coroutineScope {
        val proxyUsername = devicePreferenceDataSource.proxyUsernameFlow.first()

        // The time is taken before the download, so the stored last-sync time marks when the sync
        // began.
        val syncStartTime = System.currentTimeMillis()
        val file = getListsFile()
        val success = syncRemoteSource.getLists(force, trace, file, proxyUsername, runAttemptCount)
        // A failed download returns early and leaves the sync status and last-sync time unchanged.
        if (!success) return@coroutineScope false

        val processor = listsSyncFileProcessorProvider.get()
        val syncResult = processor.processSyncFile(file)
        // Only a successful run updates the last-sync time, but the status below is written for
        // both outcomes.
        if (syncResult) syncPreferenceDataSource.setLastListsSync(syncStartTime)
        setSyncStatus(syncResult)
        syncResult
    }

    private fun getListsFile(): File = fileUtil.getSyncFile("lists.json")

    private suspend fun setSyncStatus(syncResult: Boolean) {
        syncPreferenceDataSource.setListsSyncStatus(syncResult)
    }

}
