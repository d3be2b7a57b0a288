package org.valnoria.ldstools.model.sync2

import androidx.room.withTransaction
import org.valroro.membertools.shared.sync.metadata.SyncFilesMetadataResult
import org.valroro.membertools.shared.sync.metadata.SyncMetadataResult
import org.valnoria.ldstools.database.sync.SyncDatabase
import org.valnoria.ldstools.sync.entities.FileSyncStateEntity
import org.valnoria.ldstools.sync.entities.SyncFeatureFailureEntity
import org.valnoria.ldstools.sync.entities.SyncFileFailureEntity
import org.valnoria.ldstools.sync.entities.SyncStateEntity

/***************/
/** Data Sync **/
/***************/

internal suspend fun SyncDatabase.saveDataSyncStates(proxy: Boolean, entities: List<SyncStateEntity>) = withTransaction {
    // Replaces every row for this proxy flag inside one transaction, so readers never see the
    // table empty in between. Rows for the other proxy value are kept, and an empty list leaves
    // none for this flag.
    syncStateDao().deleteAllByProxy(proxy)
    syncStateDao().insertAll(entities)
}

/***********************/
/** Files Sync States **/
/***********************/

internal suspend fun SyncDatabase.updateFilesSyncMetadata(
    result: SyncFilesMetadataResult,
    entities: List<FileSyncStateEntity>,
    failures: List<SyncFileFailureEntity>
) = withTransaction {
    // Both deletes run before either insert, and all four steps share one transaction. If any
    // insert throws, the rollback restores the previous states and failures together.
    fileSyncStateDao().deleteAllByProxy(result.proxy)
    syncFileFailureDao().deleteAllByProxy(result.proxy)
    fileSyncStateDao().insertAll(entities)
    syncFileFailureDao().insertAll(failures)
}

/*****************************/
/** Sync Feature Failures **/
/*****************************/

internal suspend fun SyncDatabase.saveSyncTimes(
    result: SyncMetadataResult,
    failures: List<SyncFeatureFailureEntity>
) = withTransaction {
    // Only feature failures are replaced here. Of `result`, only its proxy flag is read.
    syncFeatureFailureDao().deleteAllByProxy(result.proxy)
    syncFeatureFailureDao().insertAll(failures)
}
