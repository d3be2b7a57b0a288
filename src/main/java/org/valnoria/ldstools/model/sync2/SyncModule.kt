/*
 * Dagger module that wires the shared Sync engine from its parts: a service built from the OAuth
 * manager and Android config, a data processor backed by the persister, a files processor, and
 * file locations under the app's private files directory. Only provideSync is singleton-scoped, so
 * one Sync instance is shared, while the unscoped providers run again for each injection.
 */
package org.valnoria.ldstools.model.sync2

import android.app.Application
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okio.Path.Companion.toOkioPath
import org.valroro.membertools.shared.sync.AndroidSyncFiles
import org.valroro.membertools.shared.sync.SyncFiles
import org.valroro.membertools.shared.sync.Sync
import org.valroro.membertools.shared.sync.domain.AndroidDataProcessor
import org.valroro.membertools.shared.sync.domain.AndroidFilesProcessor
import org.valroro.membertools.shared.sync.domain.DataProcessor
import org.valroro.membertools.shared.sync.domain.FilesProcessor
import org.valroro.membertools.shared.sync.service.SyncService

@Module
class SyncModule {

    @Provides
    fun provideSyncService(oauthManager: ToolsOauthManager, syncServiceConfig: AndroidSyncServiceConfig): SyncService =
        SyncService.createSyncService(
            oauthManager,
            syncServiceConfig,
            true,
        )

    @Provides
    fun provideDataProcessor(persister: ToolsPersister): DataProcessor =
        AndroidDataProcessor(persister)

    @Provides
    fun provideFilesProcessor(): FilesProcessor =
        AndroidFilesProcessor()

    @Provides
    fun provideAndroidSyncFiles(application: Application): SyncFiles {
        // The app's files directory is converted to an okio path so it can be joined with the /
        // operator.
        val filesDir = application.filesDir.toOkioPath()
        // The sync subdirectory is passed first and the files directory root second.
        return AndroidSyncFiles(
            filesDir / "sync",
            filesDir,
        )
    }

    @Provides
    @Singleton
    fun provideSync(
        metadataSource: SyncMetadataSource,
        syncService: SyncService,
        dataProcessor: DataProcessor,
        filesProcessor: FilesProcessor,
        syncFiles: SyncFiles,
    ): Sync = Sync(metadataSource, syncService, dataProcessor, filesProcessor, syncFiles)
}
