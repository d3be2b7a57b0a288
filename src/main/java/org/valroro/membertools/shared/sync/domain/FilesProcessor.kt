/*
 * Unpacks a compressed sync archive into a working directory and turns its metadata into an
 * updated list of sync states. Public `process` delegates to `processSyncFiles`, which extracts
 * `sync.json` first and hands it to the subclass's `processFilesJson`. Only if that yields
 * metadata is the whole archive extracted, and the result is then merged by `updateSyncMetadata`.
 * The archive is deleted at the end of every run. Subclasses can call `removeData` to delete
 * downloaded files per feature, by unit-number directory, by UUID file name, or whole feature
 * directories.
 */
package org.valroro.membertools.shared.sync.domain

import co.touchlab.kermit.Logger
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath
import org.valroro.membertools.shared.sync.SyncFiles
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.dto.DtoSyncIds
import org.valroro.membertools.shared.sync.ext.nameWithoutExtension
import org.valroro.membertools.shared.sync.metadata.FailureState
import org.valroro.membertools.shared.sync.metadata.SyncFilesMetadataResult
import org.valroro.membertools.shared.sync.model.SyncData
import org.valroro.membertools.shared.sync.model.SyncState
import org.valroro.membertools.shared.util.io.Decompressor
import kotlin.coroutines.cancellation.CancellationException

/**
 * Base for sync processors; subclasses supply `processFilesJson`, which parses the extracted
 * metadata and may remove stale files through `removeData`.
 */
abstract class FilesProcessor constructor(
    private val decompressor: Decompressor,
) {

    suspend fun process(
        syncFiles: SyncFiles,
        filesSyncStates: List<SyncState>,
        excludes: List<FeatureType>,
        refreshData: Boolean,
        proxy: Boolean,
        appVersion: String,
    ): SyncFilesMetadataResult? {
        try {
            return processSyncFiles(
                syncFiles = syncFiles,
                filesSyncStates = filesSyncStates,
                excludes = excludes,
                refreshData = refreshData,
                proxy = proxy,
                appVersion = appVersion,
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Every other failure, errors included, is wrapped so callers see a single exception
            // type; cancellation propagates unwrapped.
            throw SyncProcessorException(e)
        }
    }

    /**
     * Returns null in three cases: `sync.json` cannot be extracted, `processFilesJson` returns
     * null, or the full extraction fails. Otherwise it returns whatever `updateSyncMetadata`
     * gives, which can also be null.
     */
    internal open suspend fun processSyncFiles(
        syncFiles: SyncFiles,
        filesSyncStates: List<SyncState>,
        excludes: List<FeatureType>,
        refreshData: Boolean,
        proxy: Boolean,
        appVersion: String,
    ): SyncFilesMetadataResult? {
        val compressedFilesPath = syncFiles.getCompressedFilesPath(proxy = proxy)
        val decompressedFilesDirPath = syncFiles.getDecompressedFilesDirPath(proxy = proxy)
        return try {
            // A refresh wipes everything extracted before, so files from earlier runs cannot
            // survive into this one.
            if (refreshData) {
                syncFiles.fileSystem.deleteRecursively(decompressedFilesDirPath)
            }
            // The destination directory must exist before the decompressor writes into it.
            if (!syncFiles.fileSystem.exists(decompressedFilesDirPath)) {
                syncFiles.fileSystem.createDirectories(decompressedFilesDirPath)
            }
            // Only the metadata entry is extracted at this point, so it can be checked before the
            // rest of the archive is unpacked; null metadata ends the run without extracting
            // anything else.
            val decompressedJsonFile = decompressor.decompressFile(
                fileSystem = syncFiles.fileSystem,
                zipSrc = compressedFilesPath,
                fileInZip = SYNC_JSON.toPath(),
                destFile = decompressedFilesDirPath.resolve(SYNC_JSON),
            )
            if (decompressedJsonFile) {
                val metadata = processFilesJson(fileSystem = syncFiles.fileSystem, dir = decompressedFilesDirPath)
                if (metadata == null) {
                    null
                } else {
                    val extracted = decompressor.decompress(
                        fileSystem = syncFiles.fileSystem,
                        zipSrc = compressedFilesPath,
                        destDir = decompressedFilesDirPath,
                    )
                    if (!extracted) {
                        Logger.w("Sync") { "Unable to decompress sync files" }
                        null
                    } else {
                        updateSyncMetadata(
                            metadata = metadata,
                            syncStates = filesSyncStates,
                            excludes = excludes,
                            proxy = proxy,
                            appVersion = appVersion,
                        )
                    }
                }
            } else {
                Logger.w("Sync") { "Unable to decompress sync.json" }
                null
            }
        } finally {
            // Runs on success, on a null result and on an exception alike, so the downloaded
            // archive is never kept for a retry.
            syncFiles.fileSystem.delete(path = compressedFilesPath)
        }
    }

    /**
     * Reads the extracted `sync.json` from `dir`; returning null stops processing before the full
     * archive is extracted.
     */
    internal abstract suspend fun processFilesJson(fileSystem: FileSystem, dir: Path): FilesProcessorMetadata?

    internal fun updateSyncMetadata(
        metadata: FilesProcessorMetadata,
        syncStates: List<SyncState>,
        excludes: List<FeatureType>,
        proxy: Boolean,
        appVersion: String,
    ): SyncFilesMetadataResult? {
        // A non-positive epoch is treated as unusable metadata and yields no result.
        if (metadata.epoch <= 0) {
            return null
        }
        // Split the syncStates into failed/excluded ones (true) and the rest (false)
        val splitStates = syncStates.groupBy { syncState ->
            val isFailed = metadata.failures.any { it.matches(syncState) }
            // Trace: states A (failed), B (excluded feature), C (listed in removes) and D give
            // excluded = [A, B] and remaining = [C, D].
            val isExcluded = excludes.contains(syncState.feature)
            isFailed || isExcluded
        }
        // The shadowing name `excludedSyncStates` holds states that are carried over untouched,
        // keeping their old app version and epoch.
        @Suppress("NAME_SHADOWING")
        val excludedSyncStates = splitStates[true] ?: emptyList()
        @Suppress("NAME_SHADOWING")
        val syncStates = splitStates[false]
        val updates = syncStates?.filter { syncState ->
            metadata.removes.none { it.matches(syncState) }
        }?.map { SyncData(feature = it.feature, unitNumber = it.unitNumber, date = it.date) } ?: emptyList()
        // Continuing the trace, server `syncData` minus failed or excluded entries is unioned with
        // D. `union` returns a set, so an entry equal to D appears once.
        val updatedSyncData = metadata.syncData.filter { metaData ->
            metadata.failures.none { it.matches(metaData) } && !excludes.contains(metaData.feature)
        }.union(updates)
        // Every merged entry is stamped with the current app version and the metadata epoch; the
        // excluded states are appended afterwards, and `distinct` drops exact duplicates.
        val updatedSyncStates = updatedSyncData.map {
            SyncState(
                it.feature,
                it.unitNumber,
                it.date,
                appVersion,
                metadata.epoch,
            )
        } + excludedSyncStates
        // `retryDisabled` is true only when there is at least one failure and all failures are
        // disabled. The `hasFailures` guard matters because `all` on an empty list is true.
        val hasFailures = metadata.failures.isNotEmpty()
        return SyncFilesMetadataResult(
            syncStates = updatedSyncStates.distinct(),
            proxy = proxy,
            dataFailures = hasFailures,
            retryDisabled = hasFailures && metadata.failures.all { it.disabled },
            failures = metadata.failures.map { FailureState(feature = it.feature, unitNumber = it.unitNumber) }.distinct(),
        )
    }

    /**
     * Applies each removal record in order; each record can name several features.
     */
    protected fun removeData(fileSystem: FileSystem, dir: Path, dtos: List<DtoSyncIds>) {
        dtos.forEach { removeIds ->
            fileSystem.processRemove(dir, removeIds)
        }
    }

    private fun FileSystem.processRemove(dir: Path, removeIds: DtoSyncIds) {
        // A null feature list removes nothing for this record.
        removeIds.features?.forEach { feature ->
            val featureType = try { feature?.let { FeatureType.valueOf(it) } } catch (e: Exception) { null }
            // A feature name that is null or not an enum constant (`valueOf` throws) becomes null
            // and is skipped.
            when (featureType) {
                // Labelled return skips only this feature; later features in the same record are
                // still processed.
                null -> return@forEach
                // Each feature's files live in a subdirectory named after the enum constant,
                // resolved under `dir`.
                FeatureType.MISSIONARIES_ASSIGNED_PHOTOS -> removeMissionariesAssignedPhotos(filesDir = dir, personUuids = removeIds.personUuids)
                FeatureType.MISSIONARIES_SERVING_PHOTOS -> removeMissionariesServingPhotos(filesDir = dir, unitNumbers = removeIds.unitNumbers, personUuids = removeIds.personUuids)
                FeatureType.REFERRALS_MISSIONARIES_PHOTOS -> removeMissionariesReferralsPhotos(filesDir = dir, personUuids = removeIds.personUuids)
                FeatureType.HOUSEHOLDS_PHOTOS -> removeHouseholdPhotos(filesDir = dir, unitNumbers = removeIds.unitNumbers, householdUuids = removeIds.householdUuids)
                FeatureType.MEMBERS_PHOTOS -> removeMemberPhotos(filesDir = dir, unitNumbers = removeIds.unitNumbers, personUuids = removeIds.personUuids)
                FeatureType.FINANCES_EXPENSES_RECEIPTS -> removeExpenseReceipts(filesDir = dir, unitNumbers = removeIds.unitNumbers)
                FeatureType.FINANCES_REIMBURSEMENTS_RECEIPTS -> removeReimbursementReceipts(filesDir = dir, unitNumbers = removeIds.unitNumbers)
                FeatureType.TEMPLES_PHOTOS -> removeTemplePhotos(filesDir = dir, unitNumbers = removeIds.unitNumbers)
                FeatureType.RETURNED_MISSIONARIES_PHOTOS -> removeReturnedMissionariesPhotos(filesDir = dir, personUuids = removeIds.personUuids)
                else -> { /* ignore */ }
            }
        }
    }

    /**
     * Removes assigned-missionary photos by person UUID file name, or the whole directory when the
     * UUID list is null.
     */
    private fun FileSystem.removeMissionariesAssignedPhotos(
        filesDir: Path,
        personUuids: List<String>?,
    ) {
        val assignedMissionariesPhotosDir = filesDir.resolve(FeatureType.MISSIONARIES_ASSIGNED_PHOTOS.name)
        deleteFilesWithUuids(dir = assignedMissionariesPhotosDir, uuids = personUuids)
    }

    /**
     * Serving-missionary photos can be removed by unit-number directory, by person UUID file name,
     * or both.
     */
    private fun FileSystem.removeMissionariesServingPhotos(
        filesDir: Path,
        unitNumbers: List<Long>?,
        personUuids: List<String>?,
    ) {
        val servingMissionariesPhotosDir = filesDir.resolve(FeatureType.MISSIONARIES_SERVING_PHOTOS.name)
        deleteFilesWithUnitNumberDirsAndUuids(dir = servingMissionariesPhotosDir, unitNumbers = unitNumbers, uuids = personUuids)
    }

    private fun FileSystem.removeMissionariesReferralsPhotos(
        filesDir: Path,
        personUuids: List<String>?,
    ) {
        val referralsPhotosDir = filesDir.resolve(FeatureType.REFERRALS_MISSIONARIES_PHOTOS.name)
        deleteFilesWithUuids(dir = referralsPhotosDir, uuids = personUuids)
    }

    /**
     * Household photos are matched by household UUIDs rather than person UUIDs.
     */
    private fun FileSystem.removeHouseholdPhotos(
        filesDir: Path,
        unitNumbers: List<Long>?,
        householdUuids: List<String>?,
    ) {
        val householdsPhotosDir = filesDir.resolve(FeatureType.HOUSEHOLDS_PHOTOS.name)
        deleteFilesWithUnitNumberDirsAndUuids(dir = householdsPhotosDir, unitNumbers = unitNumbers, uuids = householdUuids)
    }

    private fun FileSystem.removeMemberPhotos(
        filesDir: Path,
        unitNumbers: List<Long>?,
        personUuids: List<String>?,
    ) {
        val memberPhotosDir = filesDir.resolve(FeatureType.MEMBERS_PHOTOS.name)
        deleteFilesWithUnitNumberDirsAndUuids(dir = memberPhotosDir, unitNumbers = unitNumbers, uuids = personUuids)
    }

    /**
     * Expense receipts are removed only by unit-number directory; no UUID matching is done.
     */
    private fun FileSystem.removeExpenseReceipts(
        filesDir: Path,
        unitNumbers: List<Long>?,
    ) {
        val expenseReceiptsDir = filesDir.resolve(FeatureType.FINANCES_EXPENSES_RECEIPTS.name)
        deleteFilesWithUnitNumberDirs(dir = expenseReceiptsDir, unitNumbers = unitNumbers)
    }

    /**
     * Mirrors expense receipts, but under the reimbursement receipts feature directory.
     */
    private fun FileSystem.removeReimbursementReceipts(
        filesDir: Path,
        unitNumbers: List<Long>?,
    ) {
        val expenseReceiptsDir = filesDir.resolve(FeatureType.FINANCES_REIMBURSEMENTS_RECEIPTS.name)
        deleteFilesWithUnitNumberDirs(dir = expenseReceiptsDir, unitNumbers = unitNumbers)
    }

    /**
     * Temple photos are matched by file name against unit numbers, not by subdirectory.
     */
    private fun FileSystem.removeTemplePhotos(
        filesDir: Path,
        unitNumbers: List<Long>?,
    ) {
        val templePhotosDir = filesDir.resolve(FeatureType.TEMPLES_PHOTOS.name)
        deleteFilesWithUnitNumbers(dir = templePhotosDir, unitNumbers = unitNumbers)
    }

    /**
     * Returned-missionary photos are matched by person UUID file name only.
     */
    private fun FileSystem.removeReturnedMissionariesPhotos(
        filesDir: Path,
        personUuids: List<String>?,
    ) {
        val returnedPhotosDir = filesDir.resolve(FeatureType.RETURNED_MISSIONARIES_PHOTOS.name)
        deleteFilesWithUuids(dir = returnedPhotosDir, uuids = personUuids)
    }

    /** If unitNumbers and uuids are both null, delete all files in dir (including the dir itself). */
    private fun FileSystem.deleteFilesWithUnitNumberDirsAndUuids(dir: Path, unitNumbers: List<Long>?, uuids: List<String>?) {
        // A missing feature directory means nothing was downloaded, so there is nothing to delete.
        if (!exists(path = dir)) return
        if (unitNumbers == null && uuids == null) {
            deleteRecursively(dir)
            return
        }
                    // Remove directories named with a unit number and all contents
        unitNumbers?.map { dir.resolve(it.toString()) }?.forEach { path ->
            deleteRecursively(path)
        }
        // Remove all files matching UUID(s)
        uuids?.let {
            // The search is recursive, so UUID files inside unit-number subdirectories are found
            // too. A path matches when its name without extension equals a UUID, e.g. `abc.jpg`
            // matches `abc`.
            listRecursively(dir).filter {
                it.nameWithoutExtension in uuids
            }.forEach { file ->
                delete(file)
            }
        }
    }

    /** If uuids is null, delete all files in dir (including the dir itself). */
    private fun FileSystem.deleteFilesWithUuids(dir: Path, uuids: List<String>?) {
        // Missing directory: nothing to do.
        if (!exists(path = dir)) return
        if (uuids == null) {
            deleteRecursively(dir)
        } else {
            // Empty `uuids` deletes nothing, unlike null, which removes the whole directory.
            listRecursively(dir).filter { it.nameWithoutExtension in uuids }.forEach { file ->
                delete(file)
            }
        }
    }

    /** If unitNumbers is null, delete all files in dir (including the dir itself). */
    private fun FileSystem.deleteFilesWithUnitNumberDirs(dir: Path, unitNumbers: List<Long>?) {
        // Missing directory: nothing to do.
        if (!exists(path = dir)) return
        if (unitNumbers == null) {
            deleteRecursively(dir)
        } else {
            // Unit number 1234 removes the subdirectory `dir/1234` with its contents.
            unitNumbers.map { dir.resolve(it.toString()) }.forEach { path ->
                deleteRecursively(path)
            }
        }
    }

    /** If unitNumbers is null, delete all files in dir (including the dir itself). */
    private fun FileSystem.deleteFilesWithUnitNumbers(dir: Path, unitNumbers: List<Long>?) {
        // Missing directory: nothing to do.
        if (!exists(path = dir)) return
        if (unitNumbers == null) {
            deleteRecursively(dir)
        } else {
            // Matches any file at any depth whose name without extension is a unit number; for
            // example `1234.png` is deleted for unit 1234.
            listRecursively(dir).filter { file ->
                unitNumbers.any { it.toString() == file.nameWithoutExtension }
            }.forEach { file ->
                delete(file)
            }
        }
    }

    companion object {
        /**
         * Name of the metadata entry inside the archive, also used as the file name for its
         * extracted copy.
         */
        const val SYNC_JSON = "sync.json"
    }
}
