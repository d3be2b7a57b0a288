/*
 * Wraps the remote tools web service behind connectivity-checked suspend calls that turn each
 * Retrofit Response into a simple result for callers: a FetcherResult, StoreResponse flow,
 * Boolean, nullable value or empty list. Each public call first checks connectivity through
 * NetworkUtil, then builds the request, often adding proxy unit and username values read from
 * SyncPrefs with a fallback to DevicePrefs. Failures are logged through Timber and never rethrown;
 * exceptions become error results or the method's "no value" return. Two private helpers,
 * storeExecute and storeExecuteEtag, share this pattern for the Store fetchers and run the call on
 * Dispatchers.IO.
 */
package org.valnoria.ldstools.model.webservice.tools

import com.dropbox.android.external.store4.FetcherResult
import com.dropbox.android.external.store4.ResponseOrigin
import com.dropbox.android.external.store4.StoreResponse
import dagger.Reusable
import java.time.LocalDate
import java.time.YearMonth
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.valnoria.ldstools.model.config.ToolsConfig
import org.valnoria.ldstools.model.data.map.MapLayer
import org.valnoria.ldstools.model.data.ministering.MinisteringType
import org.valnoria.ldstools.model.db.member.household.HouseholdPrivacy
import org.valnoria.ldstools.model.db.member.individual.IndividualPrivacy
import org.valnoria.ldstools.model.network.EtagData
import org.valnoria.ldstools.model.prefs.DevicePrefs
import org.valnoria.ldstools.model.prefs.SyncPrefs
import org.valnoria.ldstools.model.webservice.ext.etag
import org.valnoria.ldstools.model.webservice.ext.isEtagSuccessful
import org.valnoria.ldstools.model.webservice.tools.dto.DtoCoordinate
import org.valnoria.ldstools.model.webservice.tools.dto.household.DtoEditHousehold
import org.valnoria.ldstools.model.webservice.tools.dto.household.DtoHousehold
import org.valnoria.ldstools.model.webservice.tools.dto.household.DtoPrivacy
import org.valnoria.ldstools.model.webservice.tools.dto.individual.DtoEditIndividual
import org.valnoria.ldstools.model.webservice.tools.dto.map.DtoLocation
import org.valnoria.ldstools.model.webservice.tools.dto.ministering.DtoMinisteringInterview
import org.valnoria.ldstools.model.webservice.tools.dto.ministering.DtoMinisteringMember
import org.valnoria.ldstools.model.webservice.tools.dto.ministering.DtoMinisteringOrganization
import org.valnoria.ldstools.model.webservice.tools.dto.report.DtoQuarterlyReport
import org.valnoria.ldstools.model.webservice.tools.dto.report.DtoUnitLeader
import org.valnoria.ldstools.model.webservice.tools.dto.temple.DtoTemple
import org.valnoria.ldstools.model.webservice.tools.dto.temple.DtoTempleSchedule
import org.valnoria.ldstools.model.webservice.tools.dto.temple.prayerroll.DtoPrayerRoll
import org.valnoria.ldstools.model.webservice.tools.dto.unit.DtoUnit
import org.valnoria.ldstools.model.webservice.tools.dto.user.DtoUserSearchResult
import org.valnoria.ldstools.util.Quarter
import org.valnoria.mobile.ext.deleteQuietly
import org.valnoria.mobile.ext.NetworkDisconnectedException
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.mobile.network.ext.saveBodyToFile
import retrofit2.Response
import timber.log.Timber

/**
 * Dagger's Reusable scope lets an instance be shared but does not guarantee a single one, so the
 * class keeps no mutable state of its own; everything it needs is read from the injected
 * preferences at call time.
 */
@Reusable
class ToolsRemoteSource @Inject constructor(
    internal val toolsService: ToolsService,
    internal val networkUtil: NetworkUtil,
    internal val syncPrefs: SyncPrefs,
    private val toolsConfig: ToolsConfig,
    internal val devicePrefs: DevicePrefs,
) {

    /**
     * Sends edited household contact and privacy values and returns the server's echo as Data.
     * Disconnection, an exception, a non-success status or an empty body each yield an error
     * result instead.
     */
    suspend fun updateHousehold(
        householdUuid: String,
        unitNumber: Long,
        phone: String,
        emailAddress: String,
        householdPrivacy: HouseholdPrivacy,
        proxy: Boolean,
    ): FetcherResult<DtoEditHousehold> {
        // A disconnected device is reported as an Exception result without touching the service,
        // so callers can tell it apart from a server refusal, which comes back as a Message
        // result.
        if (!networkUtil.isConnected())
            return FetcherResult.Error.Exception(NetworkDisconnectedException())

        try {
            // When proxy is set, the stored proxied unit is parsed as a number; a value such as
            // "12345" becomes 12345L, while a non-numeric value gives null and the unit is simply
            // not sent.
            val proxyUnit = if (proxy) syncPrefs.proxiedUnit?.toLongOrNull() else null
            val proxyUser = if (proxy) syncPrefs.proxiedUser else null
            val response = toolsService.updateHousehold(
                householdUuid,
                DtoEditHousehold(
                    householdUuid = householdUuid,
                    unitNumber = unitNumber,
                    phone = phone,
                    emailAddress = emailAddress,
                    privacy = householdPrivacy.toDtoPrivacy(),
                ),
                proxyUnit = proxyUnit,
                proxyUsername = proxyUser ?: devicePrefs.proxyUsername,
            )
            // The body is checked before the status, so a successful response with an empty body
            // still falls through to the logged failure and the Message result.
            response.body()?.let {
                if (response.isSuccessful) return FetcherResult.Data(it)
            }
            Timber.e("Failed to update household info for $householdUuid: ${response.message()}")
        } catch (t: Exception) {
            Timber.e(t, "Failed to update household info for $householdUuid")
            return FetcherResult.Error.Exception(t)
        }
        // Reached only after a non-exception failure; exceptions have already returned their own
        // Exception result in the catch block.
        return FetcherResult.Error.Message("Failed to update household info for $householdUuid")
    }

    /**
     * Same request shape as updateHousehold, but the service path takes both the household and the
     * individual uuid, and the individual privacy carries only email, phone and photo settings.
     */
    suspend fun updateIndividual(
        individualUuid: String,
        householdUuid: String,
        phoneNumber: String,
        emailAddress: String,
        privacy: IndividualPrivacy,
        proxy: Boolean,
    ): FetcherResult<DtoEditIndividual> {
        if (!networkUtil.isConnected())
            return FetcherResult.Error.Exception(NetworkDisconnectedException())

        try {
            val proxyUnit = if (proxy) syncPrefs.proxiedUnit?.toLongOrNull() else null
            val proxyUser = if (proxy) syncPrefs.proxiedUser else null
            val response = toolsService.updateIndividual(
                householdUuid,
                individualUuid,
                DtoEditIndividual(
                    uuid = individualUuid,
                    houseHoldUuid = householdUuid,
                    mobilePhone = phoneNumber,
                    emailAddress = emailAddress,
                    privacy = privacy.toDtoPrivacy(),
                ),
                proxyUnit = proxyUnit,
                proxyUsername = proxyUser ?: devicePrefs.proxyUsername,
            )
            // As for households, only a successful response with a non-null body counts as
            // success.
            response.body()?.let {
                if (response.isSuccessful) return FetcherResult.Data(it)
            }
            Timber.e("Failed to update household info for $householdUuid: ${response.message()}")
        } catch (t: Exception) {
            Timber.e(t, "Failed to update individual info for $individualUuid, $householdUuid")
            return FetcherResult.Error.Exception(t)
        }
        return FetcherResult.Error.Message("Failed to update individual info for $individualUuid, $householdUuid")
    }

    /**
     * Maps the household privacy model onto the service DTO field by field; the master setting,
     * address and coordinates are carried only for households.
     */
    private fun HouseholdPrivacy.toDtoPrivacy() =
        DtoPrivacy(
            address = addressPrivacy,
            coordinates = coordinatesPrivacy,
            emailAddress = emailPrivacy,
            masterPrivacySetting = masterPrivacy,
            mobilePhone = phonePrivacy,
            photoPrivacy = photoPrivacy,
        )

    /**
     * Individuals map just three privacy fields; the DTO's other fields are left at whatever
     * defaults DtoPrivacy declares.
     */
    private fun IndividualPrivacy.toDtoPrivacy() =
        DtoPrivacy(
            emailAddress = emailPrivacy,
            mobilePhone = phonePrivacy,
            photoPrivacy = photoPrivacy,
        )

    /**
     * Returns the open flag for the temple unit on the given date, or null when offline, when the
     * call throws or when no body could be read.
     */
    suspend fun isTempleOpen(unitNumber: Long, date: LocalDate): Boolean? {
        if (!networkUtil.isConnected()) return null

        try {
            val response = toolsService.getTempleOpen(unitNumber, date)
            val open = response.body()
            if (response.isSuccessful && open != null) return open
            Timber.e("Failed to get Temple Open for $unitNumber | ${response.code()} ${response.message()}")
            // On an unsuccessful response Retrofit leaves body() null, so this normally returns
            // null after logging the status; it also covers a successful response whose body was
            // empty.
            return open
        } catch (t: Exception) {
            Timber.e(t, "Failed to get Temple Open for $unitNumber")
        }
        return null
    }

    /**
     * Returns the server's authorized flag, or null when offline, when the call fails or when no
     * body came back, so null means "unknown" rather than "not authorized".
     */
    suspend fun isAuthorized(): Boolean? {
        if (!networkUtil.isConnected()) return null

        try {
            // This service call returns a Call that is run with execute(), so the request blocks
            // the coroutine's current thread until it completes rather than suspending.
            val response = toolsService.getSyncAvailability().execute()
            val availability = response.body()
            if (response.isSuccessful && availability != null) {
                return availability.authorized
            } else {
                Timber.e("Failed to check authorized ${response.code()} ${response.message()}")
            }
        } catch (t: Exception) {
            Timber.e(t, "Failed to check authorization")
        }
        return null
    }

    /**
     * Downloads the unit's thumbnail archive into zipFile and returns true only when the body was
     * fetched successfully and saveBodyToFile reported success.
     */
    suspend fun getUnitThumbnails(unitNumber: Long, isProxy: Boolean, zipFile: File): Boolean {
        // Unlike most calls here, the connectivity check receives the inverse of the wifiOnly
        // preference, so the user's setting decides whether this large download may proceed on the
        // current connection.
        if (!networkUtil.isConnected(!syncPrefs.wifiOnly)) return false

        val proxyUnit = if (isProxy) syncPrefs.proxiedUnit?.toLongOrNull() else null
        val proxyUser = if (isProxy) syncPrefs.proxiedUser else null
        try {
            val response = toolsService.getThumbnailsZip(
                unitNumber,
                proxyUnit,
                proxyUser ?: devicePrefs.proxyUsername
            )
            response.body()?.let {
                if (response.isSuccessful) return it.saveBodyToFile(zipFile)
            }
            Timber.w("Failed to get zip for $unitNumber:  ${response.code()} ${response.message()}")
        } catch (t: Exception) {
            Timber.e(t, "Failed to get zip for $unitNumber")
            // An exception may arrive mid-download, so the target file is removed to avoid leaving
            // a partial archive for a later reader; a plain non-success status leaves the file
            // untouched.
            zipFile.deleteQuietly()
        }

        return false
    }

    /**
     * Returns true only on a successful status; the response body is ignored, and any failure or
     * exception yields false after logging.
     */
    suspend fun deleteIndividualPhoto(uuid: String, proxy: Boolean): Boolean {
        if (!networkUtil.isConnected()) return false
        try {
            val proxyUnit = if (proxy) syncPrefs.proxiedUnit?.toLongOrNull() else null
            val proxyUser = if (proxy) syncPrefs.proxiedUser else null
            val response = toolsService.deleteMemberPhoto(
                uuid,
                proxyUnit,
                proxyUser ?: devicePrefs.proxyUsername
            )
            // Success here depends on the status alone, unlike the update calls, which also
            // require a body.
            if (response.isSuccessful) return true
            Timber.w("Failed to delete individual photo for $uuid:  ${response.code()} ${response.message()}")
        } catch (t: Exception) {
            Timber.e(t, "Failed to delete individual photo for $uuid")
        }
        return false
    }

    /**
     * Mirrors deleteIndividualPhoto against the household photo endpoint, with the same proxy
     * handling and the same true or false result.
     */
    suspend fun deleteHouseholdPhoto(uuid: String, proxy: Boolean): Boolean {
        if (!networkUtil.isConnected()) return false
        try {
            val proxyUnit = if (proxy) syncPrefs.proxiedUnit?.toLongOrNull() else null
            val proxyUser = if (proxy) syncPrefs.proxiedUser else null
            val response = toolsService.deleteHouseholdPhoto(
                uuid,
                proxyUnit,
                proxyUser ?: devicePrefs.proxyUsername
            )
            if (response.isSuccessful) return true
            Timber.w("Failed to delete household photo for $uuid:  ${response.code()} ${response.message()}")
        } catch (t: Exception) {
            Timber.e(t, "Failed to delete household photo for $uuid")
        }
        return false
    }

    /**
     * Uploads the file as the household photo and returns whether the server accepted it; like the
     * thumbnail download, it honours the wifiOnly preference in the connectivity check.
     */
    suspend fun uploadHouseholdPhoto(uuid: String, file: File, proxy: Boolean): Boolean {
        if (!networkUtil.isConnected(!syncPrefs.wifiOnly)) return false
        try {
            val proxyUnit = if (proxy) syncPrefs.proxiedUnit?.toLongOrNull() else null
            val proxyUser = if (proxy) syncPrefs.proxiedUser else null

            // The multipart part is named "file" with a fixed filename of "image.jpg"; the content
            // type comes from configuration, and if that string does not parse, toMediaTypeOrNull
            // gives null and the part is sent with no declared media type.
            val photoUpload = MultipartBody.Part.createFormData(
                "file",
                "image.jpg",
                file.asRequestBody(toolsConfig.photoUploadType.toMediaTypeOrNull())
            )
            val response = toolsService.uploadHouseholdPhoto(
                uuid,
                photoUpload,
                proxyUnit,
                proxyUser ?: devicePrefs.proxyUsername
            )
            if (response.isSuccessful) return true
            Timber.w("Failed to upload household photo for $uuid:  ${response.code()} ${response.message()}")
        } catch (t: Exception) {
            Timber.e(t, "Failed to upload household photo for $uuid")
        }
        return false
    }

    /**
     * Same as uploadHouseholdPhoto but sent to the member photo endpoint; the file is streamed
     * from disk when the request is written, so it must still exist at that point.
     */
    suspend fun uploadIndividualPhoto(uuid: String, file: File, proxy: Boolean): Boolean {
        if (!networkUtil.isConnected(!syncPrefs.wifiOnly)) return false
        try {
            val proxyUnit = if (proxy) syncPrefs.proxiedUnit?.toLongOrNull() else null
            val proxyUser = if (proxy) syncPrefs.proxiedUser else null

            val photoUpload = MultipartBody.Part.createFormData(
                "file",
                "image.jpg",
                file.asRequestBody(toolsConfig.photoUploadType.toMediaTypeOrNull())
            )
            val response = toolsService.uploadMemberPhoto(
                uuid,
                photoUpload,
                proxyUnit,
                proxyUser ?: devicePrefs.proxyUsername
            )
            if (response.isSuccessful) return true
            Timber.w("Failed to upload individual photo for $uuid:  ${response.code()} ${response.message()}")
        } catch (t: Exception) {
            Timber.e(t, "Failed to upload individual photo for $uuid")
        }
        return false
    }

    /**
     * Asks the service for up to count locations on the given map layer near the coordinate
     * string; returns null, not an empty list, on any failure so callers can tell failure from
     * "nothing found".
     */
    suspend fun findNearestLocation(
        coordinates: String,
        layer: MapLayer,
        count: Int
    ): List<DtoLocation>? {
        if (!networkUtil.isConnected()) return null

        try {
            val response = toolsService.findNearestLocation(
                coordinates,
                layer,
                count
            )
            response.body()?.let {
                if (response.isSuccessful) return it
            }
            Timber.w("Failed to get nearest Location for $coordinates, $layer:  ${response.code()} ${response.message()}")
        } catch (t: Exception) {
            Timber.e(t, "Failed to get nearest Location for $coordinates, $layer")
        }

        return null
    }

    /**
     * Returns matching units, or an empty list on any failure, so an empty result does not
     * distinguish "no match" from an error.
     */
    suspend fun searchUnits(searchText: String?): List<DtoUnit> {
        // A null search text short-circuits before the connectivity check and sends nothing.
        if (searchText == null || !networkUtil.isConnected()) return emptyList()

        try {
            val response = toolsService.searchUnits(searchText)
            response.body()?.let {
                if (response.isSuccessful) return it
            }
            Timber.w("Failed to search for Units: $searchText, ${response.code()} : ${response.message()}")
        } catch (t: Exception) {
            Timber.e(t, "Failed to search for Units: $searchText")
        }
        return emptyList()
    }

    /**
     * Identifies locations at a lat/long point across several layers at once; the layer array is
     * converted to a single request parameter by toServiceParam.
     */
    suspend fun searchUnitsByLocation(
        latLongString: String,
        layers: Array<MapLayer>
    ): List<DtoLocation> {
        if (!networkUtil.isConnected()) return emptyList()

        try {
            // On failure the layers are logged through toList() so the message shows the entries
            // rather than the array's identity string.
            val response = toolsService.identifyLocations(latLongString, layers.toServiceParam())
            response.body()?.let {
                if (response.isSuccessful) return it
            }
            Timber.w("Failed to identify locations: $latLongString ${layers.toList()}, ${response.code()} : ${response.message()}")
        } catch (t: Exception) {
            Timber.e(t, "Failed to identify locations: $latLongString ${layers.toList()}")
        }
        return emptyList()
    }

    /**
     * Returns the search result on any successful status, even when the body is null; failures and
     * exceptions also give null.
     */
    suspend fun searchUserByUsername(username: String): DtoUserSearchResult? {
        if (!networkUtil.isConnected()) return null

        try {
            val response = toolsService.searchUser(username)
            if (response.isSuccessful) return response.body()
            Timber.w("Failed to search for user: $username, ${response.code()} : ${response.message()}")
        } catch (t: Exception) {
            Timber.e(t, "Failed to search for user: $username")
        }
        return null
    }

    /**
     * Records a ministering interview for the individual in the given month; the YearMonth is
     * converted with toMsrDate before sending.
     */
    suspend fun postInterview(
        individualUuid: String,
        yearMonth: YearMonth,
        proxy: Boolean
    ): Boolean {
        if (!networkUtil.isConnected()) return false
        try {
            // Here the proxied unit stays a string until the call, where toLongOrNull turns a
            // non-numeric value into null, matching the other proxied calls.
            val proxyUnit = if (proxy) syncPrefs.proxiedUnit else null
            val proxyUser = if (proxy) syncPrefs.proxiedUser else null
            val response = toolsService.postInterview(
                DtoMinisteringInterview(
                    individualUuid,
                    yearMonth.toMsrDate()
                ),
                proxyUnit = proxyUnit?.toLongOrNull(),
                proxyUsername = proxyUser ?: devicePrefs.proxyUsername,
            )
            if (response.isSuccessful) return true
            Timber.w("Failed to post Interview: $individualUuid $yearMonth, ${response.code()} : ${response.message()}")
        } catch (t: Exception) {
            Timber.e(t, "Failed to post Interview: $individualUuid $yearMonth")
        }
        return false
    }

    /**
     * Removes the interview identified by the same individual uuid and converted month that
     * postInterview sends, so both must be built from equal inputs to match.
     */
    suspend fun deleteInterview(
        individualUuid: String,
        yearMonth: YearMonth,
        proxy: Boolean
    ): Boolean {
        if (!networkUtil.isConnected()) return false
        try {
            val proxyUnit = if (proxy) syncPrefs.proxiedUnit else null
            val proxyUser = if (proxy) syncPrefs.proxiedUser else null

            val response = toolsService.deleteInterview(
                DtoMinisteringInterview(
                    individualUuid,
                    yearMonth.toMsrDate()
                ),
                proxyUnit = proxyUnit?.toLongOrNull(),
                proxyUsername = proxyUser ?: devicePrefs.proxyUsername,
            )
            if (response.isSuccessful) return true
            Timber.w("Failed to delete Interview: $individualUuid $yearMonth, ${response.code()} : ${response.message()}")
        } catch (t: Exception) {
            Timber.e(t, "Failed to delete Interview: $individualUuid $yearMonth")
        }
        return false
    }

    /**
     * The service returns a list; only its first entry is used, and an empty list is treated as
     * failure and returns null.
     */
    suspend fun findUnit(unitNumber: Long): DtoLocation? {
        if (!networkUtil.isConnected()) return null

        try {
            val response = toolsService.findUnit(unitNumber)
            val location = response.body()?.firstOrNull()
            if (response.isSuccessful && location != null) return location
            Timber.w("Failed to find unit: $unitNumber, ${response.code()} : ${response.message()}")
        } catch (t: Exception) {
            Timber.e(t, "Failed to find unit: $unitNumber")
        }
        return null
    }

    /**
     * Sends new coordinates for the household and returns the server's stored coordinate on
     * success, or null on any failure.
     */
    suspend fun updateHouseholdCoordinates(
        householdUuid: String,
        lat: Double,
        lng: Double,
        proxy: Boolean
    ): DtoCoordinate? {
        if (!networkUtil.isConnected()) return null

        try {
            val proxyUnit = if (proxy) syncPrefs.proxiedUnit?.toLongOrNull() else null
            val proxyUser = if (proxy) syncPrefs.proxiedUser else null
            val response =
                toolsService.updateHouseholdCoordinates(
                    householdUuid,
                    DtoCoordinate(lat, lng),
                    proxyUnit = proxyUnit,
                    proxyUsername = proxyUser ?: devicePrefs.proxyUsername
                )
            response.body()?.let {
                if (response.isSuccessful) return it
            }
            Timber.w("Failed to update Location: $householdUuid, ${response.code()} : ${response.message()}")
        } catch (t: Exception) {
            Timber.e(t, "Failed to update Location: $householdUuid")
        }
        return null
    }

    /**
     * Builds a cold flow: nothing runs until it is collected, and each collection repeats the
     * check and the request in the collector's context.
     */
    fun getUnitLeaderDetailsFlow(unitNumber: Long): Flow<StoreResponse<DtoUnitLeader>> = flow {
        // Loading is always emitted first, so collectors see exactly two values: Loading and then
        // either Data or an Error.
        emit(StoreResponse.Loading(ResponseOrigin.Fetcher))

        if (!networkUtil.isConnected()) {
            emit(StoreResponse.Error.Exception(NetworkDisconnectedException(), ResponseOrigin.Fetcher))
            return@flow
        }

        // The unit number is sent as a string, and only the first leader in the returned list is
        // kept; an empty list becomes an Error Message carrying the status code and message.
        val result: StoreResponse<DtoUnitLeader> = try {
            val response = toolsService.unitLeaderDetails(unitNumber.toString())
            val leader = response.body()?.firstOrNull()
            if (response.isSuccessful && leader != null) {
                StoreResponse.Data(leader, ResponseOrigin.Fetcher)
            } else {
                Timber.w("Failed to get Unit Leader Details, ${response.code()} ${response.message()}")
                StoreResponse.Error.Message("Failed to get Unit Leader Details, ${response.code()} ${response.message()}", ResponseOrigin.Fetcher)
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to get Unit Leader Details")
            StoreResponse.Error.Exception(e, ResponseOrigin.Fetcher)
        }
        emit(result)
    }

    /**
     * Fetches count quarterly reports for the unit starting from the given quarter, split into
     * year and quarter number for the service; returns null on any failure.
     */
    suspend fun getQuarterlyReports(
        unitNumber: Long,
        quarter: Quarter,
        count: Int,
        proxy: Boolean
    ): List<DtoQuarterlyReport>? {
        if (!networkUtil.isConnected()) return null

        try {
            // Proxy values come from SyncPrefs helpers keyed by the flag rather than the inline
            // checks used elsewhere; the username still falls back to the device's proxy username
            // when no user is returned.
            val proxyUnit = syncPrefs.getProxyUnit(proxy)
            val proxyUser = syncPrefs.getProxyUser(proxy)
            val response = toolsService.getQuarterlyReports(
                unitNumber,
                quarter.year,
                quarter.quarterValue,
                count,
                proxyUnit = proxyUnit,
                proxyUsername = proxyUser ?: devicePrefs.proxyUsername,
            )
            response.body()?.let {
                if (response.isSuccessful) {
                    return it
                }
            }
            Timber.w("Failed to get Quarterly Reports: $unitNumber, $quarter : $count, ${response.code()} : ${response.message()}")
        } catch (t: Exception) {
            Timber.e(t, "Failed to get Quarterly Reports: $unitNumber, $quarter : $count")
        }
        return null
    }

    /**
     * Shared fetch path for the Store methods below: it checks connectivity, runs the supplied
     * call on Dispatchers.IO and maps the outcome to Data, Exception or Message.
     */
    private suspend fun <T> storeExecute(
        networkCall: suspend () -> Response<T>,
        errorMessage: () -> String,
    ): FetcherResult<T> = withContext(Dispatchers.IO) {

        if (!networkUtil.isConnected())
            return@withContext FetcherResult.Error.Exception(NetworkDisconnectedException())

        try {
            val response = networkCall()
            // As in the hand-written calls, a non-null body and a successful status are both
            // required for Data.
            response.body()?.let {
                if (response.isSuccessful)
                    return@withContext FetcherResult.Data(it)
            }
            Timber.w("${errorMessage()} | ${response.code()} ${response.message()}")
        } catch (t: Exception) {
            Timber.e(t, errorMessage())
            return@withContext FetcherResult.Error.Exception(t)
        }
        // The message lambda may be evaluated more than once, once for logging and once for the
        // result, so it should be cheap and side-effect free.
        FetcherResult.Error.Message(errorMessage())
    }

    /**
     * ETag-aware variant of storeExecute that wraps the outcome in EtagData carrying the
     * response's etag alongside the body.
     */
    private suspend fun <T> storeExecuteEtag(
        networkCall: suspend () -> Response<T>,
        errorMessage: () -> String,
    ): FetcherResult<EtagData<T>> = withContext(Dispatchers.IO) {

        if (!networkUtil.isConnected())
            return@withContext FetcherResult.Error.Exception(NetworkDisconnectedException())

        try {
            val response = networkCall()

            // This check runs before the body is read; when isEtagSuccessful holds, Data is
            // returned with a null payload and the response's etag, so callers must handle
            // EtagData whose data is null.
            if (response.isEtagSuccessful()) return@withContext FetcherResult.Data(
                EtagData(
                    null,
                    response.etag
                )
            )

            response.body()?.let {
                if (response.isSuccessful)
                    return@withContext FetcherResult.Data(
                        EtagData(
                            it,
                            response.etag
                        )
                    )
            }
            Timber.w("${errorMessage()} | ${response.code()} ${response.message()}")
        } catch (t: Exception) {
            Timber.e(t, errorMessage())
            return@withContext FetcherResult.Error.Exception(t)
        }
        FetcherResult.Error.Message(errorMessage())
    }

    /**
     * Fetches the current user's personal ministering assignments on Dispatchers.IO; there is no
     * proxy flag, and the device's proxy username is sent unconditionally.
     */
    suspend fun fetchPersonalMinisteringData(): FetcherResult<List<DtoMinisteringMember>> = withContext(Dispatchers.IO) {

        if (!networkUtil.isConnected()) {
            return@withContext FetcherResult.Error.Exception(NetworkDisconnectedException())
        }

        try {
            // DevicePrefs.proxyUsername is passed as is, with no SyncPrefs lookup, unlike the
            // proxied calls above.
            val proxyUsername = devicePrefs.proxyUsername
            val response = toolsService.getPersonalMinistering(proxyUsername)
            val data = response.body()
            if (response.isSuccessful && data != null) {
                FetcherResult.Data(data)
            } else {
                Timber.w("Failed to fetch Personal Ministering: ${response.code()} | ${response.message()}")
                FetcherResult.Error.Message("Failed to fetch Personal Ministering")
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to fetch Personal Ministering")
            return@withContext FetcherResult.Error.Exception(e)
        }
    }

    /**
     * Posts the given names as a prayer roll and returns whether the server accepted them; an
     * empty list is sent as is without a local check.
     */
    suspend fun postPrayerRollNames(names: List<String>): Boolean {
        if (!networkUtil.isConnected()) return false
        try {
            val prayerRoll = DtoPrayerRoll(names = names)
            val proxyUsername = devicePrefs.proxyUsername
            val response = toolsService.postPrayerRollNames(prayerRoll, proxyUsername = proxyUsername)
            if (response.isSuccessful) return true
            // The X-Trace response header is added to the log so a failed submission can be
            // matched with the server's own trace; it prints null when the header is absent.
            Timber.e(
                "Failed to post PrayerRoll Names: ${response.code()} : ${response.message()} | Trace: ${
                    response.headers().get("X-Trace")
                }"
            )
        } catch (t: Exception) {
            Timber.e(t, "Failed to post PrayerRoll Names")
        }
        return false
    }

    /**
     * Household detail fetch routed through storeExecute; the proxy values are read inside the
     * lambda, so they reflect the preferences at the moment the call runs.
     */
    suspend fun getHouseholdInfo(householdUuid: String, proxy: Boolean): FetcherResult<DtoHousehold> =
        storeExecute(
            { toolsService.getHouseholdInfo(householdUuid, syncPrefs.getProxyUnit(proxy), syncPrefs.getProxyUser(proxy) ?: devicePrefs.proxyUsername) },
            { "Failed to fetch Household: $householdUuid" },
        )

    /**
     * The caller's current etag is passed to the service so the server can signal that nothing
     * changed, which storeExecuteEtag turns into EtagData with no payload.
     */
    suspend fun fetchMinisteringData(
        type: MinisteringType,
        unitNumbers: List<Long>,
        etag: String,
        proxy: Boolean
    ): FetcherResult<EtagData<List<DtoMinisteringOrganization>>> =
        storeExecuteEtag(
            { toolsService.getMinisteringOrgs(type, unitNumbers, etag, syncPrefs.getProxyUnit(proxy), syncPrefs.getProxyUser(proxy) ?: devicePrefs.proxyUsername) },
            { "Failed to fetch $type: $unitNumbers, $etag" },
        )

    /**
     * Temple schedule fetch for a unit; needs no proxy values, so only the unit number is sent.
     */
    suspend fun fetchTempleSchedule(unitNumber: Long): FetcherResult<List<DtoTempleSchedule>> =
        storeExecute(
            { toolsService.getTempleSchedule(unitNumber) },
            { "Failed to fetch Temple Schedule for Unit: $unitNumber" },
        )

    /**
     * Fetches the full temple list with no parameters; an empty or failed response becomes an
     * error result, not an empty list.
     */
    suspend fun fetchAllTemples(): FetcherResult<List<DtoTemple>> =
        storeExecute(
            { toolsService.getAllTemples() },
            { "Failed to fetch All Temples" },
        )

    /**
     * Temple detail fetch for one unit, with the same Data, Exception or Message outcomes as the
     * other storeExecute calls.
     */
    suspend fun fetchTempleDetails(unitNumber: Long): FetcherResult<DtoTemple> =
        storeExecute(
            { toolsService.getTempleDetails(unitNumber) },
            { "Failed to fetch Temple details for Unit: $unitNumber" },
        )
}
