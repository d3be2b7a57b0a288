/*
 * Deletes locally stored missionary photos whose file names no longer match a missionary UUID of
 * the matching source type in the database. The feature type and proxy flag choose the folder.
 * Assigned and referral photos sit flat in one folder. Serving photos sit in one subfolder per
 * unit number.
 */
package org.valnoria.ldstools.domain.missionary

import android.app.Application
import co.touchlab.kermit.Logger
import java.io.FileNotFoundException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okio.FileSystem
import okio.Path
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.core.common.getNameWithoutExtension
import org.valnoria.ldstools.core.data.unit.toUnitNumberOrNull
import org.valnoria.ldstools.database.missionary.MissionaryDatabaseWrapper
import org.valnoria.ldstools.database.missionary.entities.missionary.SourceType

class DeleteOrphanedMissionaryPhotosUseCase(
    private val application: Application,
    private val missionaryDatabaseWrapper: MissionaryDatabaseWrapper,
    private val fileSystem: FileSystem,
    private val ioDispatcher: CoroutineDispatcher,
) {
    suspend operator fun invoke(type: FeatureType, proxy: Boolean) {
        // All database and file work runs on the injected IO dispatcher.
        withContext(ioDispatcher) {
            val folder = FileUtil2.getPhotoDirPath(application, type, proxy)
            // Only FileNotFoundException is caught, which okio's list throws for a missing folder.
            // A missing folder just logs, and any files already deleted stay deleted.
            try {
                when (type) {
                    FeatureType.MISSIONARIES_ASSIGNED_PHOTOS -> processByUuid(folder, SourceType.ASSIGNED)
                    FeatureType.REFERRALS_MISSIONARIES_PHOTOS -> processByUuid(folder, SourceType.REFERRAL)
                    // Any other feature type does nothing.
                    FeatureType.MISSIONARIES_SERVING_PHOTOS -> processServing(folder = folder)
                    else -> {}
                }
            } catch (e: FileNotFoundException) {
                Logger.e(e) { "Failed to delete orphaned photos" }
            }
        }
    }

    private suspend fun processByUuid(folderPath: Path, type: SourceType) {
        val missionaryDatabase = missionaryDatabaseWrapper.getDatabase()
        val idSet = missionaryDatabase.missionaryDao().findIdsByType(type)
            .map { it.uuid }
            .toSet()
        // Keeps a file only when its name without the extension is a known UUID. For example,
        // "abc.jpg" survives only if "abc" is in idSet.
        fileSystem.list(folderPath).forEach { file ->
            if (file.getNameWithoutExtension() !in idSet) fileSystem.delete(file)
        }
    }

    // Serving photos are stored in one folder per unit number
    private suspend fun processServing(folder: Path) {
        val missionaryDatabase = missionaryDatabaseWrapper.getDatabase()
        // Groups the serving IDs by unit number, so each unit's folder is checked only against its
        // own missionaries.
        val unitIdList = missionaryDatabase.missionaryDao().findIdsByType(SourceType.SERVING)
            .groupBy { it.unitNumber }
        fileSystem.list(folder).forEach { dir ->
            val uuids = unitIdList[dir.getNameWithoutExtension().toUnitNumberOrNull()].orEmpty().map { it.uuid }
            if (uuids.isEmpty()) {
                // Removes the whole unit folder when no serving missionary belongs to that unit.
                fileSystem.deleteRecursively(dir)
            } else {
                fileSystem.list(dir).forEach { file ->
                    if (file.getNameWithoutExtension() !in uuids) fileSystem.delete(file)
                }
            }
        }
    }
}
