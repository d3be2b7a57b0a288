/*
 * Resolves photo URLs and on-disk photo files for households, individuals, temples and returned
 * missionaries, and runs the add and delete flows for member photos. Adding or deleting is split
 * in two: a job launched on the application scope writes the local file and a pending photo row,
 * then asks WorkScheduler for background work. The ...Network methods do the remote half. They
 * read the photo row, mark it uploading, call ToolsRemoteSource, and on success clear the image
 * cache and write an uploaded row. The info flows combine preference flows with DAO flows, so
 * observers get a new value whenever the download setting, proxy state or stored photo version
 * changes.
 */
package org.valnoria.ldstools.model.repository.photo

import android.app.Application
import android.net.Uri
import androidx.room.withTransaction
import co.touchlab.kermit.Logger
import dagger.Reusable
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.coroutineScope
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.core.member.household.Household
import org.valnoria.ldstools.core.member.individual.Individual
import org.valnoria.ldstools.database.member.entities.household.HouseholdPhoto
import org.valnoria.ldstools.database.member.entities.individual.IndividualPhoto
import org.valnoria.ldstools.database.missionary.entities.returned.ReturnedMissionaryEntity
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.database.missionary.MissionaryDatabaseWrapper
import org.valnoria.ldstools.model.data.photo.PhotoType
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.model.templerecommend.BasicWorkerResponse
import org.valnoria.ldstools.model.webservice.tools.source.ToolsRemoteSource
import org.valnoria.ldstools.ui.image.CoilManager
import org.valnoria.ldstools.work.WorkScheduler

/**
 * Keeps no mutable state of its own; everything lives in the databases, preference sources and
 * files. The internal members can be reached by module code such as the package-level reschedule
 * functions, which receive this instance.
 */
@Reusable
class PhotoRepository @Inject constructor(
    internal val application: Application,
    private val memberDatabaseWrapper: MemberDatabaseWrapper,
    private val missionaryDatabaseWrapper: MissionaryDatabaseWrapper,
    private val toolsRemoteSource: ToolsRemoteSource,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val syncPreferenceDataSource: SyncPreferenceDataSource,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    private val fileUtil: FileUtil2,
    private val toolsConfig: ToolsConfig,
    internal val workScheduler: WorkScheduler,
    private val coilManager: CoilManager,
    private val fileSystem: FileSystem,
    private val analytics: Analytics,
    @ApplicationScope private val appScope: CoroutineScope,
    @IoDispatcher internal val ioDispatcher: CoroutineDispatcher,
) {

    internal fun getHouseholdPhotoUrl(householdUuid: String): String {
        return toolsConfig.toolsBaseUrl.toHttpUrlOrNull()?.newBuilder()
            ?.addPathSegment("v5")
            ?.addPathSegment("households")
            ?.addPathSegment(householdUuid)
            ?.addPathSegment("photo")
            ?.build()
            ?.toString()
            .orEmpty()
    }

    /**
     * Same scheme as the household URL with members/<individualUuid> inserted before photo. It
     * also falls back to an empty string when the base URL cannot be parsed.
     */
    internal fun getIndividualPhotoUrl(householdUuid: String, individualUuid: String): String {
        return toolsConfig.toolsBaseUrl.toHttpUrlOrNull()?.newBuilder()
            ?.addPathSegment("v5")
            ?.addPathSegment("households")
            ?.addPathSegment(householdUuid)
            ?.addPathSegment("members")
            ?.addPathSegment(individualUuid)
            ?.addPathSegment("photo")
            ?.build()
            ?.toString()
            .orEmpty()
    }

    /**
     * Unlike the member URLs, this returns null rather than an empty string, both when the base
     * URL fails to parse and when temple photo download is off. A preference flow that is unset,
     * false or completes without emitting also counts as off, because only an explicit true passes
     * the check.
     */
    suspend fun getTemplePhotoUrl(unitNumber: Long): String? {
        if (devicePreferenceDataSource.downloadTemplePhotosFlow.firstOrNull() != true) return null
        return toolsConfig.toolsBaseUrl.toHttpUrlOrNull()?.newBuilder()
            ?.addPathSegment("v5")
            ?.addPathSegment("temples")
            ?.addPathSegment(unitNumber.toString())
            ?.addPathSegment("photo")
            ?.build()
            ?.toString()
    }

    /**
     * combine emits only after all five sources have emitted once, then again whenever any of them
     * changes. The file check runs on each emission, so a file written while no source changes is
     * not seen until the next emission. The signature follows the stored photo row's version and
     * is null when there is no row.
     */
    fun getHouseholdPhotoInfoFlow(household: Household): Flow<HouseholdPhotoInfo> {
        val memberDatabase = memberDatabaseWrapper.getDatabase()
        return combine(
            devicePreferenceDataSource.downloadDirectoryPhotosFlow,
            memberDatabase.householdDao().isHouseholdProxyFlow(household.uuid),
            syncPreferenceDataSource.proxyDataFlow,
            devicePreferenceDataSource.proxyUsernameFlow,
            memberDatabase.householdPhotoDao().findByUuidFlow(household.uuid),
        ) { downloadPhotos, proxy, proxyData, proxyUsername, householdPhoto ->
            HouseholdPhotoInfo(
                photoUrl = getHouseholdPhotoUrl(household.uuid),
                photoFile = getHouseholdPhotoPath(household.unitNumber, household.uuid, proxy == true)?.toFile(),
                enabled = downloadPhotos,
                isProxy = proxy == true,
                proxyData = proxyData,
                deviceProxy = proxyUsername,
                signature = householdPhoto?.version?.toString(),
            )
        }
    }

    /**
     * Proxy state comes from the mission era rather than from a church unit. There is no photo-row
     * flow here, so the info carries no signature. The URL is empty when the missionary's
     * viewPhoto flag is false. The same file serves as both photo and thumbnail.
     */
    fun getReturnedMissionaryPhotoInfoFlow(missionary: ReturnedMissionaryEntity): Flow<IndividualPhotoInfo> {
        val missionaryDatabase = missionaryDatabaseWrapper.getDatabase()
        return combine(
            devicePreferenceDataSource.downloadDirectoryPhotosFlow,
            missionaryDatabase.missionEraDao()
                .isProxyFlow(missionary.missionEraUuid),
            syncPreferenceDataSource.proxyDataFlow,
            devicePreferenceDataSource.proxyUsernameFlow,
        ) { downloadPhotos, proxy, proxyData, proxyUsername ->
            getReturnedMissionaryPhotoPath(missionary.individualUuid.value, proxy == true)?.toFile().let { file ->
                IndividualPhotoInfo(
                    photoUrl = getReturnedMissionaryUrl2(missionary),
                    photoFile = file,
                    thumbnailFile = file,
                    enabled = downloadPhotos,
                    isProxy = proxy == true,
                    proxyData = proxyData,
                    deviceProxy = proxyUsername,
                )
            }
        }
    }

    /**
     * Null means "no local photo": either key is missing or the file is absent. The proxy flag
     * picks a different location from FileUtil2, so a proxy and a non-proxy copy of one household
     * are checked separately.
     */
    internal fun getHouseholdPhotoPath(unitNumber: Long?, householdUuid: String?, proxy: Boolean): Path? {
        unitNumber ?: return null
        householdUuid ?: return null

        val path = fileUtil.getHouseholdPhotoPath(unitNumber, householdUuid, proxy)
        return if (fileSystem.exists(path)) path else null
    }

    /**
     * Like the household lookup, this returns null when the file is not on disk. It needs no unit
     * number, only the uuid and the proxy flag.
     */
    internal fun getReturnedMissionaryPhotoPath(individualUuid: String, proxy: Boolean): Path? {
        val path = fileUtil.getReturnedMissionaryPhotoPath(individualUuid, proxy)
        return if (fileSystem.exists(path)) path else null
    }

    /**
     * Proxy state is taken from the individual's church unit. The photo URL is null when the
     * individual has no household uuid, because the individual photo endpoint is nested under the
     * household.
     */
    fun getIndividualPhotoInfoFlow(individual: Individual): Flow<IndividualPhotoInfo> {
        val memberDatabase = memberDatabaseWrapper.getDatabase()
        return combine(
            devicePreferenceDataSource.downloadDirectoryPhotosFlow,
            memberDatabase.churchUnitDao().isProxyUnitFlow(individual.unitNumber),
            syncPreferenceDataSource.proxyDataFlow,
            devicePreferenceDataSource.proxyUsernameFlow,
            memberDatabase.individualPhotoDao().findByUuidFlow(individual.uuid),
        ) { downloadPhotos, proxy, proxyData, proxyUsername, individualPhoto ->
            getIndividualPhotoPath(individual.unitNumber, individual.uuid, proxy == true)?.toFile().let { file ->
                IndividualPhotoInfo(
                    photoUrl = individual.householdUuid?.let { getIndividualPhotoUrl(it, individual.uuid) },
                    photoFile = file,
                    thumbnailFile = file,
                    enabled = downloadPhotos,
                    isProxy = proxy == true,
                    proxyData = proxyData,
                    deviceProxy = proxyUsername,
                    signature = individualPhoto?.version?.toString(),
                )
            }
        }
    }

    /**
     * Returns null when the unit number or uuid is missing, or when nothing exists at the computed
     * path. That is how the info flow learns whether a local photo exists.
     */
    internal fun getIndividualPhotoPath(unitNumber: Long?, individualUuid: String?, proxy: Boolean): Path? {
        unitNumber ?: return null
        individualUuid ?: return null

        val path = fileUtil.getIndividualPhotoPath(unitNumber, individualUuid, proxy)
        return if (fileSystem.exists(path)) path else null
    }

    /**
     * Returns the launched Job. The tombstone row is written before scheduling so that
     * deleteIndividualPhotoNetwork finds a row; without one it returns at once. The local file is
     * kept here and removed only after the remote delete succeeds.
     */
    fun deleteIndividualPhoto(unitNumber: Long, householdUuid: String, individualUuid: String) =
        appScope.launch(ioDispatcher) {
            memberDatabaseWrapper.getDatabase().individualPhotoDao()
                .insert(IndividualPhoto(individualUuid, deleted = true))
            workScheduler.scheduleDeletePhoto(householdUuid, individualUuid, unitNumber, PhotoType.INDIVIDUAL)
        }

    /**
     * Household counterpart of deleteIndividualPhoto. It schedules with a null individual uuid and
     * PhotoType.HOUSEHOLD.
     */
    fun deleteHouseholdPhoto(householdUuid: String, unitNumber: Long) =
        appScope.launch(ioDispatcher) {
            memberDatabaseWrapper.getDatabase().householdPhotoDao()
                .insert(HouseholdPhoto(householdUuid, unitNumber, deleted = true))
            workScheduler.scheduleDeletePhoto(householdUuid, null, unitNumber, PhotoType.HOUSEHOLD)
        }

    /**
     * Outcomes: an unknown unit proxy flag gives (false, false); no row or a row already marked
     * uploaded gives (true, false) without any network call. A remote failure or any caught
     * exception gives (false, true). On remote success the response is returned unchanged.
     */
    suspend fun deleteIndividualPhotoNetwork(
        householdUuid: String,
        individualUuid: String,
        unitNumber: Long
    ): BasicWorkerResponse = coroutineScope {
        try {
            val memberDatabase = memberDatabaseWrapper.getDatabase()
            // isProxyUnit yields null when the unit's proxy state is unknown. Without it the
            // request cannot choose the proxy or normal endpoint, so the method stops here.
            val proxy = memberDatabase.churchUnitDao().isProxyUnit(unitNumber)
                ?: return@coroutineScope BasicWorkerResponse(false, false)
            val individualPhotoDao = memberDatabase.individualPhotoDao()
            val individualPhoto = individualPhotoDao.findByUuid(individualUuid)
            // A row marked uploaded means there is no pending change for this photo. The delete is
            // then treated as done without contacting the server.
            if (individualPhoto == null || individualPhoto.uploaded)
                return@coroutineScope BasicWorkerResponse(true, false)

            // copy keeps the row's other flags, including deleted, while marking the request as in
            // flight.
            individualPhotoDao.insert(individualPhoto.copy(uploading = true))

            return@coroutineScope toolsRemoteSource.deleteIndividualPhoto(householdUuid, individualUuid, proxy)
                .let {
                    if (it.success) {
                        // The cache is cleared before the file is removed and the row rewritten,
                        // so images loaded afterwards cannot come from a stale cached copy.
                        coilManager.clearCache(clearDisk = true)
                        deleteIndividualPhotoFile(unitNumber, individualUuid, proxy)
                        individualPhotoDao.insert(IndividualPhoto(individualUuid, uploaded = true))
                        it
                    } else {
                        BasicWorkerResponse(false, true)
                    }
                }

        } catch (e: Exception) {
            Logger.e(e) { "Failed to delete individual photo for $individualUuid" }
            BasicWorkerResponse(false, true)
        }
    }

    /**
     * Runs on the IO dispatcher. getIndividualPhotoPath already returns null for a missing file;
     * the second exists check covers the file vanishing between the two calls.
     */
    private suspend fun deleteIndividualPhotoFile(unitNumber: Long, individualUuid: String, proxy: Boolean) {
        withContext(ioDispatcher) {
            val path = getIndividualPhotoPath(unitNumber, individualUuid, proxy)
            if (path != null && fileSystem.exists(path)) {
                fileSystem.delete(path)
            }
        }
    }

    /**
     * Same steps and return values as deleteIndividualPhotoNetwork, applied to the household photo
     * row, endpoint and file.
     */
    suspend fun deleteHouseholdPhotoNetwork(
        uuid: String,
        unitNumber: Long
    ): BasicWorkerResponse = coroutineScope {
        try {
            val memberDatabase = memberDatabaseWrapper.getDatabase()
            // An unknown unit proxy state ends the work with (false, false), as in the individual
            // variant.
            val proxy = memberDatabase.churchUnitDao().isProxyUnit(unitNumber)
                ?: return@coroutineScope BasicWorkerResponse(false, false)
            val householdPhotoDao = memberDatabase.householdPhotoDao()
            val householdPhoto = householdPhotoDao.findByUuid(uuid)
            if (householdPhoto == null || householdPhoto.uploaded)
                return@coroutineScope BasicWorkerResponse(true, false)

            householdPhotoDao.insert(householdPhoto.copy(uploading = true))

            return@coroutineScope toolsRemoteSource.deleteHouseholdPhoto(uuid, proxy)
                .let {
                    if (it.success) {
                        coilManager.clearCache(clearDisk = true)
                        deleteHouseholdPhotoFile(unitNumber, uuid, proxy)
                        householdPhotoDao.insert(HouseholdPhoto(uuid, unitNumber, uploaded = true))
                        it
                    } else {
                        BasicWorkerResponse(false, true)
                    }
                }

        } catch (e: Exception) {
            Logger.e(e) { "Failed to delete household photo for $uuid" }
            BasicWorkerResponse(false, true)
        }
    }

    /**
     * Household counterpart of deleteIndividualPhotoFile, resolving the path with the same unit
     * and proxy flag used for the remote call.
     */
    private suspend fun deleteHouseholdPhotoFile(unitNumber: Long, householdUuid: String, proxy: Boolean) {
        withContext(ioDispatcher) {
            val path = getHouseholdPhotoPath(unitNumber, householdUuid, proxy)
            if (path != null && fileSystem.exists(path)) {
                fileSystem.delete(path)
            }
        }
    }

    /**
     * The temp name is the id plus ".jpg", for example id 42 gives 42.jpg. The result is null
     * whenever getTempPath yields null.
     */
    fun getTempPhotoFile(id: String): File? {
        return fileUtil.getTempPath("$id.jpg")?.toFile()
    }

    /**
     * Returns the launched Job and quits silently when the individual has no household in the
     * given unit. The source file is deleted only after the copy is confirmed to exist, so a
     * failed copy leaves the original in place. The pending row is inserted before scheduling so
     * the upload worker finds it.
     */
    fun uploadIndividualPhoto(individualUuid: String, unitNumber: Long, file: File) = appScope.launch(ioDispatcher) {
        val householdUuid = memberDatabaseWrapper.getDatabase().individualDao()
            .findHouseholdUuidByIndividualUuid(unitNumber, individualUuid)
            ?: return@launch
        val newFile = fileUtil.getIndividualPhotoFile(individualUuid)
        file.copyTo(newFile, overwrite = true)
        if (!newFile.exists()) {
            analytics.logEvent("Photo Added")
            return@launch
        }
        file.delete()
        // The photo is also spread to every per-unit, per-proxy location that
        // getIndividualPhotoPath reads. This lets the info flows show it before any upload.
        copyIndividualThumbnail(individualUuid, newFile)
        memberDatabaseWrapper.getDatabase()
            .individualPhotoDao()
            .insert(IndividualPhoto(individualUuid))

        workScheduler.scheduleUploadPhoto(householdUuid, individualUuid, unitNumber, PhotoType.INDIVIDUAL)
        analytics.logEvent("Photo Added")
    }

    /**
     * Each thumbnail record is destructured into unit, uuid and proxy, and this shadows the
     * individualUuid parameter inside the loop. The photo is copied to each record's location,
     * creating parent directories first; the !! assumes FileUtil2 always returns a path with a
     * parent.
     */
    private suspend fun copyIndividualThumbnail(individualUuid: String, newFile: File) = coroutineScope {
        memberDatabaseWrapper.getDatabase()
            .thumbnailDao()
            .findIndividualThumbnailsByIndividualUuid(individualUuid)
            .forEach { (unitNumber, individualUuid, proxy) ->
                val newPath = newFile.toOkioPath()
                val thumbnailPath = fileUtil.getIndividualPhotoPath(unitNumber, individualUuid, proxy)
                if (fileSystem.exists(newPath)) {
                    fileSystem.createDirectories(thumbnailPath.parent!!)
                    fileSystem.copy(newPath, thumbnailPath)
                }
            }
    }

    /**
     * The household uuid is looked up from the individual, and the photo is stored under that
     * household. The individual uuid is still passed to the scheduler along with
     * PhotoType.HOUSEHOLD.
     */
    fun uploadHouseholdPhotoForIndividual(individualUuid: String, unitNumber: Long, file: File) = appScope.launch(ioDispatcher) {
        val memberDatabase = memberDatabaseWrapper.getDatabase()
        val householdUuid = memberDatabase.individualDao()
            .findHouseholdUuidByIndividualUuid(unitNumber, individualUuid)
            ?: return@launch
        val newFile = fileUtil.getHouseholdPhotoFile(householdUuid)
        file.copyTo(newFile, overwrite = true)
        if (!newFile.exists()) {
            analytics.logEvent("Photo Added")
            return@launch
        }
        file.delete()
        copyHouseholdPhoto(householdUuid, newFile)
        memberDatabase.householdPhotoDao()
            .insert(HouseholdPhoto(householdUuid, unitNumber))

        workScheduler.scheduleUploadPhoto(householdUuid, individualUuid, unitNumber, PhotoType.HOUSEHOLD)
        analytics.logEvent("Photo Added")
    }

    /**
     * findAllByUuid can return several household rows, one per unit the household appears in. Each
     * one gets a copy at its own unit and proxy path. Rows whose unit has an unknown proxy state
     * are skipped.
     */
    private suspend fun copyHouseholdPhoto(householdUuid: String, newFile: File) = coroutineScope {
        val memberDatabase = memberDatabaseWrapper.getDatabase()

        memberDatabase.householdDao().findAllByUuid(householdUuid)
            .forEach { household ->
                val proxy = memberDatabase.churchUnitDao().isProxyUnit(household.unitNumber)
                if (proxy != null) {
                    val newPath = newFile.toOkioPath()
                    val householdPath = fileUtil.getHouseholdPhotoPath(household.unitNumber, household.uuid, proxy)
                    if (fileSystem.exists(newPath)) {
                        fileSystem.createDirectories(householdPath.parent!!)
                        fileSystem.copy(newPath, householdPath)
                    }
                }
            }
    }

    /**
     * Return values match the delete flow: (false, false) for an unknown proxy state, (true,
     * false) when there is nothing to send, (false, true) on a remote failure or exception. On
     * remote success the response is returned as is.
     */
    suspend fun uploadIndividualPhotoNetwork(householdUuid: String, individualUuid: String, unitNumber: Long): BasicWorkerResponse {
        return coroutineScope {
            try {
                val memberDatabase = memberDatabaseWrapper.getDatabase()
                val proxy = memberDatabase.churchUnitDao().isProxyUnit(unitNumber)
                    ?: return@coroutineScope BasicWorkerResponse(false, false)
                val individualPhotoDao = memberDatabase.individualPhotoDao()
                val photoFile = fileUtil.getIndividualPhotoFile(individualUuid)
                // With no file there is nothing to send, so the row is marked uploaded and the
                // work reports done instead of retrying.
                if (!photoFile.exists()) {
                    individualPhotoDao.insert(IndividualPhoto(individualUuid, uploaded = true))
                    return@coroutineScope BasicWorkerResponse(true, false)
                }
                val individualPhoto = individualPhotoDao.findByUuid(individualUuid)
                // A row that is missing, already uploaded or tombstoned needs no upload. When it
                // is tombstoned, the local file left by the add flow is removed here.
                if (individualPhoto == null || individualPhoto.uploaded || individualPhoto.deleted) {
                    if (individualPhoto?.deleted == true) {
                        photoFile.delete()
                    }
                    return@coroutineScope BasicWorkerResponse(true, false)
                }

                individualPhotoDao.insert(individualPhoto.copy(uploading = true))

                return@coroutineScope toolsRemoteSource.uploadIndividualPhoto(
                    householdUuid = householdUuid,
                    individualUuid = individualUuid,
                    file = photoFile,
                    proxy = proxy
                ).let {
                    if (it.success) {
                        // The cache is cleared after a successful upload so the URL-based image
                        // reflects the new photo. Then the row is rewritten with uploaded = true.
                        coilManager.clearCache(clearDisk = true)
                        individualPhotoDao.insert(IndividualPhoto(individualUuid, uploaded = true))
                        it
                    } else {
                        BasicWorkerResponse(false, true)
                    }
                }
            } catch (e: Exception) {
                Logger.e(e) { "Failed to upload individual photo for $individualUuid" }
                BasicWorkerResponse(false, true)
            }
        }
    }

    /**
     * Household upload follows the individual upload path, keyed by household uuid and unit
     * number.
     */
    suspend fun uploadHouseholdPhotoNetwork(uuid: String, unitNumber: Long): BasicWorkerResponse {
        return coroutineScope {
            try {
                val memberDatabase = memberDatabaseWrapper.getDatabase()
                val proxy = memberDatabase.churchUnitDao().isProxyUnit(unitNumber)
                    ?: return@coroutineScope BasicWorkerResponse(false, false)
                val householdPhotoDao = memberDatabase.householdPhotoDao()
                val photoFile = fileUtil.getHouseholdPhotoFile(uuid)
                if (!photoFile.exists()) {
                    householdPhotoDao.insert(HouseholdPhoto(uuid, unitNumber, uploaded = true))
                    return@coroutineScope BasicWorkerResponse(false, false)
                }
                val householdPhoto = householdPhotoDao.findByUuid(uuid)
                // A tombstoned household row also removes the local upload file before returning
                // (true, false).
                if (householdPhoto == null || householdPhoto.uploaded || householdPhoto.deleted) {
                    if (householdPhoto?.deleted == true) {
                        photoFile.delete()
                    }
                    return@coroutineScope BasicWorkerResponse(true, false)
                }

                householdPhotoDao.insert(householdPhoto.copy(uploading = true))

                return@coroutineScope toolsRemoteSource.uploadHouseholdPhoto(
                    uuid = uuid,
                    file = photoFile,
                    proxy = proxy
                ).let {
                    if (it.success) {
                        coilManager.clearCache(clearDisk = true)
                        householdPhotoDao.insert(HouseholdPhoto(uuid, unitNumber, uploaded = true))
                        it
                    } else {
                        BasicWorkerResponse(false, true)
                    }
                }
            } catch (e: Exception) {
                Logger.e(e) { "Failed to upload household photo for $uuid" }
                BasicWorkerResponse(false, true)
            }
        }
    }

    /**
     * Passes its arguments to copyPhotoFromUri in swapped order, (uri, uuid).
     */
    suspend fun copyPhoto(uuid: String, uri: Uri): File? = copyPhotoFromUri(uri, uuid)

    internal fun getReturnedMissionaryUrl2(returnedMissionary: ReturnedMissionaryEntity): String {
        if (!returnedMissionary.viewPhoto) return ""
        return toolsConfig.toolsBaseUrl.toHttpUrlOrNull()?.newBuilder()
            ?.addPathSegments("v5/missions/returned-missionaries")
            ?.addPathSegment(returnedMissionary.individualUuid.value)
            ?.addPathSegment("photo")
            ?.build()
            ?.toString()
            ?: ""
    }

    /**
     * The package-level function is named in full because an unqualified call would resolve to
     * this member and recurse. Running it inside withTransaction gives its database reads and
     * writes one Room transaction.
     */
    suspend fun rescheduleUploadWorkers() {
        val memberDatabase = memberDatabaseWrapper.getDatabase()
        memberDatabase.withTransaction {
            org.valnoria.ldstools.model.repository.photo.rescheduleUploadWorkers(memberDatabase, this@PhotoRepository)
        }
    }

    /**
     * Qualified for the same reason as rescheduleUploadWorkers, and also run inside one Room
     * transaction on the member database.
     */
    suspend fun rescheduleDeleteWorkers() {
        val memberDatabase = memberDatabaseWrapper.getDatabase()
        memberDatabase.withTransaction {
            org.valnoria.ldstools.model.repository.photo.rescheduleDeleteWorkers(memberDatabase, this@PhotoRepository)
        }
    }

    /**
     * The five flows are listed in the combiner's parameter order, and the permissions are
     * recomputed whenever any of them emits. No value is emitted until all five have emitted at
     * least once.
     */
    fun getProfilePhotoPermissionsFlow(unitNumber: Long, individualUuid: String): Flow<ProfilePhotoPermissions> {
        val memberDatabase = memberDatabaseWrapper.getDatabase()
        return combine(
            memberDatabase.individualDao().findHouseholdUuidByIndividualUuidFlow(unitNumber, individualUuid),
            memberDatabase.churchUnitDao().isProxyUnitFlow(unitNumber),
            userPreferenceDataSource.getProxyEditFlow(),
            memberDatabase.householdDao().canEditPhotoFlow(unitNumber, individualUuid),
            memberDatabase.individualDao().canEditPhotoFlow(unitNumber, individualUuid),
            ::profilePhotoPermissionsCombiner
        )
    }

}

/**
 * Non-proxy units use the stored edit flags alone; proxy units also need the user's proxy-edit
 * preference. An unknown flag counts as no permission.
 */
private fun profilePhotoPermissionsCombiner(
    householdUuid: String?,
    proxy: Boolean,
    proxyEdit: Boolean,
    editHousehold: Boolean?,
    editIndividual: Boolean?,
) = ProfilePhotoPermissions(
    editIndividual = editIndividual == true && (!proxy || proxyEdit),
    editHousehold = editHousehold == true && (!proxy || proxyEdit),
    householdUuid = householdUuid.orEmpty(),
)
