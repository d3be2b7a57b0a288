/*
 * Wraps calls to the tools web service and turns each HTTP outcome into a value callers can act
 * on: a sealed response type, a BasicWorkerResponse with a retry flag, a Store FetcherResult or
 * StoreResponse, or a nullable or empty result. Almost every method checks connectivity first and
 * returns its offline value without touching the service. Methods that act for a proxy read the
 * proxy data from the sync preferences on each call. They take the proxy user from that data, or
 * the device proxy username when it gives none. Fetcher-style reads go through storeExecute or
 * storeExecuteEtag, which switch to the IO dispatcher and treat a non-successful or bodyless
 * response as an error. Exceptions from the service calls are caught, logged and mapped to an
 * error value rather than thrown.
 */
package org.valnoria.ldstools.model.webservice.tools.source

import co.touchlab.kermit.Logger
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import org.valroro.membertools.shared.sync.dto.DtoHouseholdPrivacy
import org.valroro.membertools.shared.sync.dto.DtoHouseholdUpdate
import org.valroro.membertools.shared.sync.dto.DtoIndividualUpdate
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.core.member.household.HouseholdPrivacy
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource
import org.valnoria.ldstools.model.webservice.HttpStatusCode
import org.valnoria.ldstools.model.webservice.tools.ToolsService
import org.valnoria.mobile.log.CrashLogException
import org.valnoria.mobile.network.NetworkUtil
import com.dropbox.android.external.store4.FetcherResult
import com.dropbox.android.external.store4.ResponseOrigin
import com.dropbox.android.external.store4.StoreResponse
import java.io.File
import java.time.LocalDate
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.database.home.entities.Tile
import org.valnoria.ldstools.model.network.EtagData
import org.valnoria.ldstools.model.templerecommend.BasicWorkerResponse
import org.valnoria.ldstools.model.webservice.ext.etag
import org.valnoria.ldstools.model.webservice.ext.isEtagSuccessful
import org.valnoria.ldstools.model.webservice.tools.ministering.dto.DtoMinisteringMember
import org.valnoria.ldstools.model.webservice.tools.tile.toDtoTile
import org.valnoria.ldstools.model.webservice.tools.toServiceParam
import org.valnoria.mobile.ext.NetworkDisconnectedException
import org.valroro.membertools.shared.sync.data.MapLayer
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.dto.DtoCoordinateRequestError
import org.valroro.membertools.shared.sync.dto.DtoCoordinates
import org.valroro.membertools.shared.sync.dto.DtoCountry
import org.valroro.membertools.shared.sync.dto.DtoTempleRecommendInterviewQuestions
import org.valroro.membertools.shared.sync.dto.DtoLocation
import org.valroro.membertools.shared.sync.dto.DtoMinisterInterviews
import org.valroro.membertools.shared.sync.dto.DtoMinisteringInterviewUpdate
import org.valroro.membertools.shared.sync.dto.DtoMinisteringOrganization
import org.valroro.membertools.shared.sync.dto.DtoPrayerRollUpdate
import org.valroro.membertools.shared.sync.dto.DtoPrivacyAcknowledgement
import org.valroro.membertools.shared.sync.dto.DtoQuarterlyReport
import org.valroro.membertools.shared.sync.dto.DtoQuarterlyReportUpdate
import org.valroro.membertools.shared.sync.dto.DtoSettings
import org.valroro.membertools.shared.sync.dto.DtoTemple
import org.valroro.membertools.shared.sync.dto.DtoTempleDedication
import org.valroro.membertools.shared.sync.dto.DtoTempleSchedule
import org.valroro.membertools.shared.sync.dto.DtoUnit
import org.valroro.membertools.shared.sync.dto.DtoUnitLeader
import org.valroro.membertools.shared.sync.dto.DtoUserSearchResult
import retrofit2.Response

/**
 * Holds only injected collaborators and no mutable state, so every call reads the current proxy
 * and Wi-Fi preferences afresh. toolsService and networkUtil are internal rather than private, so
 * other code in the same module can reach them directly.
 */
@Reusable
class ToolsRemoteSource @Inject constructor(
    internal val toolsService: ToolsService,
    internal val networkUtil: NetworkUtil,
    private val toolsConfig: ToolsConfig,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val syncPreferenceDataSource: SyncPreferenceDataSource,
    private val json: Json,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @ApplicationScope private val appScope: CoroutineScope,
) {


    /**
     * Sends the household's privacy levels and maps the outcome to UpdateHouseholdResponse, with
     * the whole body on the IO dispatcher. attempt is passed to the service unchanged. When
     * offline it returns NoNetwork before any preference is read.
     */
    suspend fun updateHouseholdPrivacy(
        householdUuid: String,
        unitNumber: Long,
        householdPrivacy: HouseholdPrivacy,
        proxy: Boolean,
        attempt: Int,
    ): UpdateHouseholdResponse = withContext(ioDispatcher) {
        if (!networkUtil.isConnected()) return@withContext UpdateHouseholdResponse.Error.NoNetwork

        try {

            // The proxy data is read once, so unit and user come from the same snapshot; first()
            // suspends until the preference flow yields its current value.
            val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
            val proxyUnit = proxyData.getProxyUnit(proxy)
            // When the proxy data has no user for this proxy flag, the device-level proxy username
            // is used instead; the proxy unit has no such fallback.
            val proxyUsername = proxyData.getProxyUser(proxy)
                ?: devicePreferenceDataSource.proxyUsernameFlow.first()

            // The household uuid is sent both as the path argument and inside the DTO, together
            // with the unit number.
            val response = toolsService.updateHousehold(
                householdUuid = householdUuid,
                dtoHouseholdUpdate = DtoHouseholdUpdate(
                    uuid = householdUuid,
                    unitNumber = unitNumber,
                    privacy = householdPrivacy.toDtoPrivacy()
                ),
                proxyUnit = proxyUnit,
                proxyUser = proxyUsername,
                attempt = attempt
            )

            // A successful status with a null body is not treated as success; it falls through to
            // the logging and status-code mapping below.
            val body = response.body()
            if (response.isSuccessful && body != null) return@withContext UpdateHouseholdResponse.Success(body)
            // Every non-success path is logged as a crash-log error before it is mapped, including
            // an empty successful response.
            Logger.e(CrashLogException("HouseholdInfo")) { "Failed to update household info for $householdUuid: ${response.message()}" }
            // Branches are tried in order, so the named codes win over the serverError and
            // clientError ranges even if those ranges contain them. REFRESH_FAILED is reported as
            // a device problem, not a server one.
            when (response.code()) {
                HttpStatusCode.FORBIDDEN -> UpdateHouseholdResponse.Error.NoPermission
                HttpStatusCode.NO_TOKEN -> UpdateHouseholdResponse.Error.NoToken
                HttpStatusCode.REFRESH_FAILED -> UpdateHouseholdResponse.Error.Device
                HttpStatusCode.UPGRADE_REQUIRED -> UpdateHouseholdResponse.Error.UpgradeRequired
                in HttpStatusCode.serverError -> UpdateHouseholdResponse.Error.Server
                in HttpStatusCode.clientError -> UpdateHouseholdResponse.Error.Request
                else -> UpdateHouseholdResponse.Error.Unknown
            }
        } catch (e: Exception) {
            // A thrown exception, whether from the preference reads or the call, is reported as
            // Device, the same result as a REFRESH_FAILED status.
            Logger.e(e) { "Failed to update household info for $householdUuid" }
            UpdateHouseholdResponse.Error.Device
        }
    }

    /**
     * Same flow and status mapping as updateHouseholdPrivacy, but it sends the caller-built DTO as
     * is, with both uuids as path arguments, and returns UpdateIndividualResponse.
     */
    suspend fun updateIndividual(
        individualUuid: String,
        householdUuid: String,
        dto: DtoIndividualUpdate,
        proxy: Boolean,
        attempt: Int,
    ): UpdateIndividualResponse = withContext(ioDispatcher) {
        if (!networkUtil.isConnected()) return@withContext UpdateIndividualResponse.Error.NoNetwork

        try {

            val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
            // Despite its name this holds the proxy unit from the preferences, not a unit
            // belonging to the individual, and is sent only as proxyUnit.
            val unitNumber = proxyData.getProxyUnit(proxy)
            val proxyUsername = proxyData.getProxyUser(proxy)
                ?: devicePreferenceDataSource.proxyUsernameFlow.first()

            val response = toolsService.updateIndividual(
                householdUuid = householdUuid,
                individualUuid = individualUuid,
                dtoIndividualUpdate = dto,
                proxyUnit = unitNumber,
                proxyUser = proxyUsername,
                attempt = attempt
            )

            val body = response.body()
            if (response.isSuccessful && body != null) return@withContext UpdateIndividualResponse.Success(body)
            Logger.e(CrashLogException("IndividualInfo")) { "Failed to update individual info for $individualUuid: ${response.message()}" }
            when (response.code()) {
                HttpStatusCode.FORBIDDEN -> UpdateIndividualResponse.Error.NoPermission
                HttpStatusCode.NO_TOKEN -> UpdateIndividualResponse.Error.NoToken
                HttpStatusCode.REFRESH_FAILED -> UpdateIndividualResponse.Error.Device
                HttpStatusCode.UPGRADE_REQUIRED -> UpdateIndividualResponse.Error.UpgradeRequired
                in HttpStatusCode.serverError -> UpdateIndividualResponse.Error.Server
                in HttpStatusCode.clientError -> UpdateIndividualResponse.Error.Request
                else -> UpdateIndividualResponse.Error.Unknown
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to update individual info for $individualUuid" }
            UpdateIndividualResponse.Error.Device
        }
    }

    /**
     * Each privacy level is sent as its enum constant name, so renaming a constant in those enums
     * changes the strings the server receives.
     */
    private fun HouseholdPrivacy.toDtoPrivacy(): DtoHouseholdPrivacy =
        DtoHouseholdPrivacy(
            address = addressPrivacy.name,
            coordinates = coordinatesPrivacy.name,
            photo = photoPrivacy.name,
        )

    /**
     * Returns the server's answer, or null when offline, on a failed or empty response, or on an
     * exception, so callers can tell an unknown state from a real false. It uses coroutineScope,
     * not withContext, so it runs on the caller's dispatcher.
     */
    suspend fun isTempleOpen(unitNumber: Long, date: LocalDate): Boolean? = coroutineScope {
        if (networkUtil.isConnected()) {
            try {
                toolsService.getTempleOpen(unitNumber, date).let { response ->
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        // The labelled return leaves the scope with the body; every other path
                        // falls through to the null at the end.
                        return@coroutineScope body
                    } else {
                        Logger.e(CrashLogException("TempleOpenStatus")) {
                            "Failed to get Temple Open for $unitNumber | ${response.code()} ${response.message()}"
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.e(e) { "Failed to get Temple Open for $unitNumber" }
            }
        }

        null
    }

    /**
     * Only the authorized flag of the returned user is used. null means the check could not be
     * made, not that access was refused.
     */
    suspend fun isAuthorized(): Boolean? = coroutineScope {
        if (networkUtil.isConnected()) {
            try {
                toolsService.getUser().let { response ->

                    val user = response.body()
                    if (response.isSuccessful && user != null) {
                        return@coroutineScope user.authorized

                    } else {
                        Logger.e(CrashLogException("Authorized")) {
                            "Failed to check authorized ${response.code()} ${response.message()}"
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.e(e) { "Failed to check authorization" }
            }
        }

        null
    }

    /**
     * Shares its result convention with the other photo methods. Any success status gives
     * success=true, retry=false. NO_TOKEN or FORBIDDEN gives success=false, retry=false. Being
     * offline, any other failure status or an exception gives success=false, retry=true, so the
     * worker may try again.
     */
    suspend fun deleteIndividualPhoto(householdUuid: String, individualUuid: String, proxy: Boolean): BasicWorkerResponse =
        coroutineScope {
            if (networkUtil.isConnected()) {
                try {
                    val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
                    val proxyUnit = proxyData.getProxyUnit(proxy)
                    val proxyUser = proxyData.getProxyUser(proxy) ?: devicePreferenceDataSource.proxyUsernameFlow.first()
                    toolsService.deleteIndividualPhoto(householdUuid, individualUuid, proxyUnit, proxyUser).let { response ->
                        if (response.isSuccessful) {
                            return@coroutineScope BasicWorkerResponse(true, false)
                        } else {
                            // Authentication failures are returned at once as not retryable and
                            // are not logged here.
                            if (response.code() == HttpStatusCode.NO_TOKEN || response.code() == HttpStatusCode.FORBIDDEN) {
                                return@coroutineScope BasicWorkerResponse(false, false)
                            } else {
                                // Other failure codes are only warned about and then fall through
                                // to the retryable result at the end.
                                Logger.w {
                                    "Failed to delete individual photo for $individualUuid:  ${response.code()} ${response.message()}"
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    Logger.e(e) { "Failed to delete individual photo for $individualUuid" }
                }
            }

            // Reached when offline, after an exception, or after a failure status other than
            // NO_TOKEN and FORBIDDEN.
            BasicWorkerResponse(false, true)
        }

    /**
     * Household counterpart of deleteIndividualPhoto, with the same success and retry rules and
     * the same proxy resolution.
     */
    suspend fun deleteHouseholdPhoto(uuid: String, proxy: Boolean): BasicWorkerResponse = coroutineScope {
        if (networkUtil.isConnected()) {
            try {
                val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
                val proxyUnit = proxyData.getProxyUnit(proxy)
                val proxyUser = proxyData.getProxyUser(proxy) ?: devicePreferenceDataSource.proxyUsernameFlow.first()

                toolsService.deleteHouseholdPhoto(uuid, proxyUnit, proxyUser).let { response ->
                    if (response.isSuccessful) {
                        return@coroutineScope BasicWorkerResponse(true, false)
                    } else {
                        if (response.code() == HttpStatusCode.NO_TOKEN || response.code() == HttpStatusCode.FORBIDDEN) {
                            return@coroutineScope BasicWorkerResponse(false, false)
                        } else {
                            Logger.w {
                                "Failed to delete household photo for $uuid:  ${response.code()} ${response.message()}"
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.e(e) { "Failed to delete household photo for $uuid" }
            }
        }

        BasicWorkerResponse(false, true)
    }

    /**
     * Uploads the file as one multipart part and reports success plus a retry decision. Unlike the
     * delete methods, its connectivity check depends on the Wi-Fi-only preference.
     */
    suspend fun uploadHouseholdPhoto(uuid: String, file: File, proxy: Boolean): BasicWorkerResponse = coroutineScope {
        // The Wi-Fi-only preference is negated into the isConnected argument: wifiOnly true calls
        // isConnected(false), wifiOnly false calls isConnected(true). A failed check gives a
        // retryable failure before any proxy data is read.
        if (!networkUtil.isConnected(!syncPreferenceDataSource.wifiOnlyFlow.first())) {
            return@coroutineScope BasicWorkerResponse(success = false, retry = true)
        }

        try {
            val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
            val proxyUnit = proxyData.getProxyUnit(proxy)
            val proxyUser = proxyData.getProxyUser(proxy) ?: devicePreferenceDataSource.proxyUsernameFlow.first()

            // The form field is file and the file name is always image.jpg, whatever the local
            // file is called. If photoUploadType cannot be parsed as a media type,
            // toMediaTypeOrNull gives null and the part carries no content type.
            val multiPart = MultipartBody.Part.createFormData(
                "file",
                "image.jpg",
                file.asRequestBody(toolsConfig.photoUploadType.toMediaTypeOrNull())
            )

            val response = toolsService.uploadHouseholdPhoto(uuid, multiPart, proxyUnit, proxyUser)

            if (response.isSuccessful) {
                return@coroutineScope BasicWorkerResponse(success = true, retry = false)
            }

            if (response.code() == HttpStatusCode.NO_TOKEN || response.code() == HttpStatusCode.FORBIDDEN) {
                // these codes are not retried
                return@coroutineScope BasicWorkerResponse(success = false, retry = false)
            }

            // Any status other than success, NO_TOKEN and FORBIDDEN is warned about and ends in
            // the retryable result below.
            Logger.w { "Failed to upload household photo for $uuid:  ${response.code()} ${response.message()}" }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to upload household photo for $uuid" }
        }

        BasicWorkerResponse(success = false, retry = true)
    }

    /**
     * Member photo version of uploadHouseholdPhoto, with the same Wi-Fi check, multipart part and
     * retry rules, sent to uploadMemberPhoto with both uuids.
     */
    suspend fun uploadIndividualPhoto(
        householdUuid: String,
        individualUuid: String,
        file: File,
        proxy: Boolean
    ): BasicWorkerResponse = coroutineScope {
        if (!networkUtil.isConnected(!syncPreferenceDataSource.wifiOnlyFlow.first())) {
            return@coroutineScope BasicWorkerResponse(success = false, retry = true)
        }

        try {
            val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
            val proxyUnit = proxyData.getProxyUnit(proxy)
            val proxyUser = proxyData.getProxyUser(proxy) ?: devicePreferenceDataSource.proxyUsernameFlow.first()

            val multiPart = MultipartBody.Part.createFormData(
                "file",
                "image.jpg",
                file.asRequestBody(toolsConfig.photoUploadType.toMediaTypeOrNull())
            )

            val response = toolsService.uploadMemberPhoto(householdUuid, individualUuid, multiPart, proxyUnit, proxyUser)

            if (response.isSuccessful) {
                return@coroutineScope BasicWorkerResponse(success = true, retry = false)
            }

            if (response.code() == HttpStatusCode.NO_TOKEN || response.code() == HttpStatusCode.FORBIDDEN) {
                // these codes are not retried
                return@coroutineScope BasicWorkerResponse(success = false, retry = false)
            }

            Logger.w { "Failed to upload individual photo for $individualUuid:  ${response.code()} ${response.message()}" }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to upload individual photo for $individualUuid" }
        }

        BasicWorkerResponse(success = false, retry = true)
    }

    /**
     * coordinates, layer and count are passed to the service unchanged. null means offline, a
     * failed or empty response or an exception, while an empty list from the server is returned as
     * is.
     */
    suspend fun findNearestLocation(coordinates: String, layer: MapLayer, count: Int): List<DtoLocation>? = coroutineScope {
        if (!networkUtil.isConnected()) {
            return@coroutineScope null
        }

        try {
            val response = toolsService.findNearestLocation(coordinates, layer, count)
            val body = response.body()

            if (response.isSuccessful && body != null) {
                return@coroutineScope body
            }

            Logger.w { "Failed to get nearest Location for $coordinates, $layer:  ${response.code()} ${response.message()}" }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to get nearest Location for $coordinates, $layer" }
        }

        null
    }

    /**
     * Never returns null. Being offline, a failed or empty response and an exception all give an
     * empty list, which callers cannot tell apart from a search with no matches.
     */
    suspend fun searchUnits(
        searchText: String,
        primary: Boolean? = null
    ): List<DtoUnit> = coroutineScope {
        if (!networkUtil.isConnected()) {
            return@coroutineScope emptyList()
        }

        try {
            val response = toolsService.searchUnits(searchText, primary)
            val body = response.body()
            if (response.isSuccessful && body != null) {
                body
            } else {
                Logger.w { "Failed to search for Units: $searchText, ${response.code()} : ${response.message()}" }
                emptyList()
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to search for Units: $searchText" }
            emptyList()
        }
    }

    /**
     * Store fetcher variant of searchUnits that reports failures as FetcherResult errors instead
     * of an empty list. It does not switch dispatchers itself.
     */
    suspend fun fetchUnits(
        searchText: String,
        primary: Boolean? = null
    ): FetcherResult<List<DtoUnit>> {
        // A blank query, for example three spaces, returns empty data at once, without checking
        // the network or calling the service.
        if (searchText.isBlank()) {
            return FetcherResult.Data(emptyList())
        }

        // Offline is reported as an exception error, so the Store sees a failure rather than empty
        // data.
        if (!networkUtil.isConnected()) {
            return FetcherResult.Error.Exception(NetworkDisconnectedException())
        }

        try {
            val response = toolsService.searchUnits(searchText, primary)
            val body = response.body()

            return if (response.isSuccessful && body != null) {
                FetcherResult.Data(body)
            } else {
                Logger.w { "Failed to search for Units: $searchText, ${response.code()} : ${response.message()}" }
                return FetcherResult.Error.Message("Failed to search for Units: $searchText")
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to search for Units: $searchText" }
            return FetcherResult.Error.Exception(e)
        }
    }

    /**
     * layers are converted with toServiceParam for the request. The raw array is logged through
     * toList() so the message shows its elements rather than an array reference.
     */
    suspend fun searchUnitsByLocation(latLongString: String, layers: Array<MapLayer>): List<DtoLocation> = coroutineScope {
        if (!networkUtil.isConnected()) {
            return@coroutineScope emptyList()
        }

        try {
            val response = toolsService.identifyLocations(latLongString, layers.toServiceParam())
            val body = response.body()
            if (response.isSuccessful && body != null) {
                return@coroutineScope body
            } else {
                Logger.w { "Failed to identify locations: $latLongString ${layers.toList()}, ${response.code()} : ${response.message()}" }
                return@coroutineScope emptyList()
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to identify locations: $latLongString ${layers.toList()}" }
            return@coroutineScope emptyList()
        }
    }

    /**
     * A successful response with no body also yields null, so null does not tell "no such user"
     * apart from offline or a failure.
     */
    suspend fun searchUserByUsername(username: String): DtoUserSearchResult? = coroutineScope {
        if (!networkUtil.isConnected()) {
            return@coroutineScope null
        }

        try {
            val response = toolsService.searchUser(username)
            if (response.isSuccessful) {
                return@coroutineScope response.body()
            } else {
                Logger.w { "Failed to search for user: $username, ${response.code()} : ${response.message()}" }
                return@coroutineScope null
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to search for user: $username" }
            return@coroutineScope null
        }
    }

    /**
     * Fetches brothers or sisters organizations for the given units, sending the cached etag, and
     * returns EtagData through storeExecuteEtag. The proxy values are read before the network
     * check and outside any try, so an exception there reaches the caller instead of becoming an
     * error result.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchMinisteringData(
        type: MinisteringType,
        unitNumbers: List<Long>,
        etag: String?,
        proxy: Boolean,
    ): FetcherResult<EtagData<List<DtoMinisteringOrganization>>> {
        val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
        val proxyUnitNumber = proxyData.getProxyUnit(proxy)
        val proxyUsername = proxyData.getProxyUser(proxy) ?: devicePreferenceDataSource.proxyUsernameFlow.first()

        // storeExecuteEtag switches to the IO dispatcher itself
        return storeExecuteEtag(
            networkCall = {
                when (type) {
                    MinisteringType.BROTHERS -> toolsService.getMinisteringBrothers(unitNumbers.toServiceParam(), etag, proxyUnitNumber, proxyUsername)
                    MinisteringType.SISTERS -> toolsService.getMinisteringSisters(unitNumbers.toServiceParam(), etag, proxyUnitNumber, proxyUsername)
                    // UNKNOWN makes no request. The null response skips both success branches in
                    // storeExecuteEtag and becomes Error.Message, with the logged code and message
                    // shown as null.
                    MinisteringType.UNKNOWN -> null
                }
            },
            errorMessage = { "Failed to get Ministering $type Orgs for $unitNumbers [$etag]" }
        )
    }

    /**
     * Posts an interview update for one individual to the brothers or sisters endpoint and returns
     * the server's interviews. It returns null when offline, for UNKNOWN, on a failure status or
     * on an exception, and it runs on the caller's dispatcher.
     */
    suspend fun postMinisteringInterviews(
        type: MinisteringType,
        individualUuid: String,
        dto: DtoMinisteringInterviewUpdate,
        proxy: Boolean,
    ): DtoMinisterInterviews? {
        if (!networkUtil.isConnected()) return null

        return try {
            val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
            val unit = proxyData.getProxyUnit(proxy)
            val proxyUsername = proxyData.getProxyUser(proxy) ?: devicePreferenceDataSource.proxyUsernameFlow.first()

            val result = when (type) {
                MinisteringType.BROTHERS -> toolsService.postBrothersInterview(individualUuid, dto, unit, proxyUsername)
                MinisteringType.SISTERS -> toolsService.postSistersInterview(individualUuid, dto, unit, proxyUsername)
                // Returns from the whole function, skipping the request and the status check.
                MinisteringType.UNKNOWN -> return null
            }
            if (result.isSuccessful) {
                // A successful response with an empty body also gives null here.
                result.body()
            } else {
                Logger.w { "Failed to post ministering $type interviews: ${result.code()} ${result.message()}" }
                null
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to post ministering $type interviews" }
            null
        }
    }

    /**
     * Sends the new latitude and longitude and maps the result to
     * UpdateHouseholdCoordinatesResponse. Only the client-error case carries detail, parsed from
     * the error body.
     */
    suspend fun updateHouseholdCoordinates(
        householdUuid: String,
        lat: Double,
        lng: Double,
        proxy: Boolean,
    ): UpdateHouseholdCoordinatesResponse = coroutineScope {
        if (!networkUtil.isConnected()) return@coroutineScope UpdateHouseholdCoordinatesResponse.Error.NoNetwork

        try {
            val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
            val unit = proxyData.getProxyUnit(proxy)
            val proxyUsername = proxyData.getProxyUser(proxy) ?: devicePreferenceDataSource.proxyUsernameFlow.first()

            val result = toolsService.updateHouseholdCoordinates(householdUuid, DtoCoordinates(lat, lng), unit, proxyUsername)
            val dtoCoordinates = result.body()
            if (result.isSuccessful && dtoCoordinates != null) {
                UpdateHouseholdCoordinatesResponse.Success(dtoCoordinates)
            } else {
                // Named codes are matched before the ranges, so only a client-error code other
                // than NO_TOKEN and FORBIDDEN reads the error body.
                when (result.code()) {
                    HttpStatusCode.NO_TOKEN -> UpdateHouseholdCoordinatesResponse.Error.NoToken
                    HttpStatusCode.FORBIDDEN -> UpdateHouseholdCoordinatesResponse.Error.NoPermission
                    HttpStatusCode.REFRESH_FAILED -> UpdateHouseholdCoordinatesResponse.Error.Device

                    in HttpStatusCode.serverError -> UpdateHouseholdCoordinatesResponse.Error.Server

                    in HttpStatusCode.clientError -> {
                        // Parse failures are logged and swallowed, so this branch always yields
                        // Request. Its error is null when the body is absent, unreadable or not
                        // valid DtoCoordinateRequestError JSON.
                        val error = try {
                            // string() reads and consumes the error body, so it is read only once,
                            // here.
                            val jsonString = result.errorBody()?.string()
                            if (jsonString != null) {
                                json.decodeFromString<DtoCoordinateRequestError?>(jsonString)
                            } else {
                                null
                            }
                        } catch (e: Exception) {
                            Logger.e(e) { "Failed to parse errorBody" }
                            null
                        }
                        UpdateHouseholdCoordinatesResponse.Error.Request(error)
                    }

                    else -> UpdateHouseholdCoordinatesResponse.Error.Unknown
                }
            }
        } catch (e: Exception) {
            // Exceptions from the preference reads or the call itself map to Device.
            Logger.e(e) { "Failed to update Location: $householdUuid" }
            UpdateHouseholdCoordinatesResponse.Error.Device
        }
    }

    /**
     * Cold flow: each collection emits Loading, then exactly one Data or Error, all with Fetcher
     * origin, and then completes. The network check and the preference reads run at collection
     * time, not when the flow is created.
     */
    fun getUnitLeaderDetailsFlow(unitNumber: Long, proxy: Boolean): Flow<StoreResponse<DtoUnitLeader>> = flow {
        emit(StoreResponse.Loading(origin = ResponseOrigin.Fetcher))
        if (networkUtil.isConnected()) {
            val result: StoreResponse<DtoUnitLeader> = try {
                val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
                val proxyUnit = proxyData.getProxyUnit(proxy)
                val proxyUsername = proxyData.getProxyUser(proxy) ?: devicePreferenceDataSource.proxyUsernameFlow.first()

                val response = toolsService.unitLeaderDetails(unit = unitNumber, proxyUnit = proxyUnit, proxyUser = proxyUsername)
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    StoreResponse.Data(origin = ResponseOrigin.Fetcher, value = body)
                } else {
                    Logger.w { "Failed to get Unit Leader Details, ${response.code()} ${response.message()}" }
                    StoreResponse.Error.Message(message = "Failed to get Unit Leader Details, ${response.code()} ${response.message()}", origin = ResponseOrigin.Fetcher)
                }
            } catch (e: Exception) {
                Logger.e(e) { "Failed to get Unit Leader Details" }
                StoreResponse.Error.Exception(error = e, origin = ResponseOrigin.Fetcher)
            }
            emit(result)
        } else {
            // Offline produces the same NetworkDisconnectedException error the fetcher methods
            // use, emitted after the Loading state.
            emit(StoreResponse.Error.Exception(error = NetworkDisconnectedException(), origin = ResponseOrigin.Fetcher))
        }
    }

    /**
     * A null unitNumbers is sent as a null units parameter rather than converted. The result is
     * null when offline, on a failed or empty response, or on an exception.
     */
    suspend fun getQuarterlyReports(unitNumbers: List<Long>?, count: Int, proxy: Boolean): List<DtoQuarterlyReport>? = coroutineScope {
        if (!networkUtil.isConnected()) return@coroutineScope null
        try {
            val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
            val proxyUnit = proxyData.getProxyUnit(proxy)
            val proxyUsername = proxyData.getProxyUser(proxy) ?: devicePreferenceDataSource.proxyUsernameFlow.first()
            // quarterYear and quarterNumber are left at their defaults
            val response = toolsService.getQuarterlyReports(
                units = unitNumbers?.toServiceParam(),
                count = count,
                proxyUnit = proxyUnit,
                proxyUser = proxyUsername,
            )
            val quarterlyReportList = response.body()
            if (response.isSuccessful && quarterlyReportList != null) {
                quarterlyReportList
            } else {
                Logger.w { "Failed to get Quarterly Reports: $unitNumbers, $count, ${response.code()} : ${response.message()}" }
                null
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to get Quarterly Reports: $unitNumbers, $count" }
            null
        }
    }

    // Runs the call on the IO dispatcher and maps the response to a FetcherResult
    private suspend fun <T : Any> storeExecute(
        networkCall: suspend () -> Response<T>,
        errorMessage: () -> String,
    ): FetcherResult<T> {
        // Both the connectivity check and networkCall run on the IO dispatcher inside the try.
        // Suspension points in the lambda, such as the preference read in fetchRecommendQuestions,
        // are therefore covered by the exception mapping too.
        return withContext(ioDispatcher) {
            if (!networkUtil.isConnected()) {
                return@withContext FetcherResult.Error.Exception(NetworkDisconnectedException())
            }
            try {
                val response = networkCall()
                // A successful response with a null body does not return here; it falls through to
                // the warning and Error.Message.
                if (response.isSuccessful) {
                    response.body()?.let { body ->
                        return@withContext FetcherResult.Data(body)
                    }
                }
                // errorMessage is evaluated lazily, and twice on this path: once for the log and
                // once for the result.
                Logger.w { "${errorMessage()} | ${response.code()} ${response.message()}" }
                FetcherResult.Error.Message(errorMessage())
            } catch (e: Exception) {
                Logger.e(e) { errorMessage() }
                FetcherResult.Error.Exception(e)
            }
        }
    }

    // Like storeExecute, but keeps the response etag; an etag match yields data without a body
    private suspend fun <T> storeExecuteEtag(
        networkCall: suspend () -> Response<T>?,
        errorMessage: () -> String,
    ): FetcherResult<EtagData<T>> {
        return withContext<FetcherResult<EtagData<T>>>(ioDispatcher) {
            if (!networkUtil.isConnected()) {
                return@withContext FetcherResult.Error.Exception(NetworkDisconnectedException())
            }
            try {
                // networkCall may return null, as fetchMinisteringData does for UNKNOWN. The safe
                // calls then make both conditions false.
                val response = networkCall()
                // The etag check runs before isSuccessful, so a response that isEtagSuccessful
                // accepts is returned as EtagData with a null value and its etag, without reading
                // the body.
                if (response?.isEtagSuccessful() == true) {
                    return@withContext FetcherResult.Data(EtagData(null, response.etag))
                } else if (response?.isSuccessful == true) {
                    response.body()?.let { body ->
                        return@withContext FetcherResult.Data(EtagData(body, response.etag))
                    }
                }
                Logger.w { "${errorMessage()} | ${response?.code()} ${response?.message()}" }
                FetcherResult.Error.Message(errorMessage())
            } catch (e: Exception) {
                Logger.e(e) { errorMessage() }
                FetcherResult.Error.Exception(e)
            }
        }
    }

    /**
     * Uses only the device proxy username, with no proxy unit or proxy-data lookup. Being offline,
     * a failed or empty response and an exception all become FetcherResult errors.
     */
    suspend fun fetchPersonalMinisteringData(): FetcherResult<List<DtoMinisteringMember>> = withContext(ioDispatcher) {
        if (!networkUtil.isConnected()) {
            return@withContext FetcherResult.Error.Exception(NetworkDisconnectedException())
        }
        try {
            val response = toolsService.getPersonalMinistering(devicePreferenceDataSource.proxyUsernameFlow.first())
            val dtoMinisteringMembers = response.body()
            if (response.isSuccessful && dtoMinisteringMembers != null) {
                return@withContext FetcherResult.Data(dtoMinisteringMembers)
            }
            Logger.w { "Failed to fetch Personal Ministering: ${response.code()} | ${response.message()}" }
            FetcherResult.Error.Message("Failed to fetch Personal Ministering")
        } catch (e: Exception) {
            Logger.e(e) { "Failed to fetch Personal Ministering" }
            FetcherResult.Error.Exception(e)
        }
    }

    /**
     * Returns true only on a success status; the response body is not examined. Failures are
     * logged with the X-Trace response header, which reads null when the server sends none.
     */
    suspend fun postPrayerRollNames(names: List<String>): Boolean = coroutineScope {
        if (!networkUtil.isConnected()) return@coroutineScope false

        try {
            val result = toolsService.postPrayerRollNames(
                DtoPrayerRollUpdate(names = names),
                proxyUser = devicePreferenceDataSource.proxyUsernameFlow.first(),
            )

            if (result.isSuccessful) {
                return@coroutineScope true
            } else {
                Logger.e(CrashLogException("PrayerRoll")) {
                    "Failed to post PrayerRoll Names: ${result.code()} : ${result.message()} | Trace: ${result.headers()["X-Trace"]}"
                }
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to post PrayerRoll Names" }
        }

        false
    }

    /**
     * Maps the quarterly report submission to SubmitQuarterlyReportResponse on the IO dispatcher,
     * with attempt passed through unchanged.
     */
    suspend fun submitQuarterlyReport(
        dto: DtoQuarterlyReportUpdate,
        proxy: Boolean,
        attempt: Int,
    ): SubmitQuarterlyReportResponse = withContext(ioDispatcher) {
        if (!networkUtil.isConnected()) return@withContext SubmitQuarterlyReportResponse.Error.NoNetwork

        try {
            val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
            val unitNumber = proxyData.getProxyUnit(proxy)
            val proxyUsername = proxyData.getProxyUser(proxy) ?: devicePreferenceDataSource.proxyUsernameFlow.first()

            // The path's unitNumber, year and quarter come from the DTO itself. The local
            // unitNumber is the proxy unit and is sent only as proxyUnit.
            val response = toolsService.putQuarterlyReport(
                unitNumber = dto.unitNumber,
                year = dto.year,
                quarter = dto.quarter,
                dtoQuarterlyReportUpdate = dto,
                proxyUnit = unitNumber,
                proxyUser = proxyUsername,
                attempt = attempt,
            )
            val body = response.body()
            // The first true condition wins, so success is tested before any code. A successful
            // response with a null body goes on to the code checks.
            when {
                response.isSuccessful && body != null -> SubmitQuarterlyReportResponse.Success(body)
                response.code() == HttpStatusCode.FORBIDDEN -> SubmitQuarterlyReportResponse.Error.NoPermission
                response.code() == HttpStatusCode.NO_TOKEN -> SubmitQuarterlyReportResponse.Error.NoToken
                response.code() == HttpStatusCode.REFRESH_FAILED -> SubmitQuarterlyReportResponse.Error.Device
                response.code() in HttpStatusCode.serverError -> SubmitQuarterlyReportResponse.Error.Server
                response.code() in HttpStatusCode.clientError -> SubmitQuarterlyReportResponse.Error.Request
                else -> SubmitQuarterlyReportResponse.Error.Unknown
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to submit QuarterlyReport" }
            SubmitQuarterlyReportResponse.Error.Device
        }
    }

    /**
     * Sends a settings update holding exactly one privacy acknowledgement and maps the result the
     * same way submitQuarterlyReport does. proxyUser is supplied by the caller rather than read
     * from preferences.
     */
    suspend fun sendVisibilityOnboardingComplete(
        uuid: String,
        name: String,
        date: PartialDate,
        attempt: Int,
        proxyUser: String,
    ): VisibilityOnboardingCompleteResponse = coroutineScope {
        if (!networkUtil.isConnected()) return@coroutineScope VisibilityOnboardingCompleteResponse.Error.NoNetwork

        try {
            // Sends a single privacy acknowledgement inside the settings update; the name argument
            // is sent as acknowledgedBy.
            val response = toolsService.updateSettings(
                dtoPrivacyAcknowledgments = DtoSettings(
                    privacyAcknowledgements = listOf(
                        DtoPrivacyAcknowledgement(
                            uuid = uuid,
                            date = date,
                            acknowledgedBy = name,
                        )
                    )
                ),
                proxyUser = proxyUser,
                attempt = attempt,
            )
            val body = response.body()
            when {
                response.isSuccessful && body != null -> VisibilityOnboardingCompleteResponse.Success(body)
                response.code() == HttpStatusCode.FORBIDDEN -> VisibilityOnboardingCompleteResponse.Error.NoPermission
                response.code() == HttpStatusCode.NO_TOKEN -> VisibilityOnboardingCompleteResponse.Error.NoToken
                response.code() == HttpStatusCode.REFRESH_FAILED -> VisibilityOnboardingCompleteResponse.Error.Device
                response.code() in HttpStatusCode.serverError -> VisibilityOnboardingCompleteResponse.Error.Server
                response.code() in HttpStatusCode.clientError -> VisibilityOnboardingCompleteResponse.Error.Request
                else -> VisibilityOnboardingCompleteResponse.Error.Unknown
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to post Acknowledgement" }
            VisibilityOnboardingCompleteResponse.Error.Device
        }
    }

    /**
     * proxyUser may be null and is passed on unchanged. Any failure gives null after logging, with
     * the X-Trace header included for HTTP failures.
     */
    suspend fun getSettings(proxyUser: String?): DtoSettings? = coroutineScope {
        if (!networkUtil.isConnected()) return@coroutineScope null

        try {
            val response = toolsService.getSettings(proxyUser)
            val settings = response.body()
            if (response.isSuccessful && settings != null) {
                settings
            } else {
                Logger.e(CrashLogException("Acknowledgement")) { "Failed to get Acknowledgement: ${response.code()} : ${response.message()} | Trace: ${response.headers()["X-Trace"]}" }
                null
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to get Acknowledgement" }
            null
        }
    }

    /**
     * Converts every tile to a DTO before the request, so an exception during conversion maps to
     * Device without any request being sent. Success needs only a success status; the body is
     * ignored.
     */
    suspend fun sendTiles(tiles: List<Tile>, attempt: Int): TileResponse = coroutineScope {
        when {
            !networkUtil.isConnected() -> TileResponse.Error.NoNetwork
            else -> {
                try {
                    val dtoTiles = tiles.map { tile -> tile.toDtoTile() }

                    val proxyUser = devicePreferenceDataSource.proxyUsernameFlow.first()
                    val response = toolsService.putTiles(
                        dtoTiles,
                        proxyUser,
                        attempt,
                    )

                    when {
                        response.isSuccessful -> TileResponse.Success

                        else -> {
                            when (response.code()) {
                                HttpStatusCode.FORBIDDEN -> TileResponse.Error.NoPermission
                                HttpStatusCode.NO_TOKEN -> TileResponse.Error.NoToken
                                HttpStatusCode.REFRESH_FAILED -> TileResponse.Error.Device
                                in HttpStatusCode.serverError -> TileResponse.Error.Server
                                in HttpStatusCode.clientError -> TileResponse.Error.Request
                                else -> TileResponse.Error.Unknown
                            }
                        }
                    }
                } catch (e: Exception) {
                    Logger.e(e) { "Failed to post Tiles" }
                    TileResponse.Error.Device
                }
            }
        }
    }

    /**
     * Each of these fetch wrappers switches to the IO dispatcher and delegates to a private
     * storeExecute helper, which switches to the same dispatcher again itself.
     */
    suspend fun fetchTempleSchedule(unitNumber: Long): FetcherResult<List<DtoTempleSchedule>> = withContext(ioDispatcher) {
        storeExecuteTempleSchedule(unitNumber, unitNumber)
    }

    suspend fun fetchAllTemples(): FetcherResult<List<DtoTemple>> = withContext(ioDispatcher) {
        storeExecuteAllTemples()
    }

    suspend fun fetchTempleDetails(unitNumber: Long): FetcherResult<DtoTemple> = withContext(ioDispatcher) {
        storeExecuteTempleDetails(unitNumber, unitNumber)
    }

    suspend fun fetchTempleDedication(unitNumber: Long): FetcherResult<DtoTempleDedication> = withContext(ioDispatcher) {
        storeExecuteTempleDedication(unitNumber, unitNumber)
    }

    suspend fun fetchCountries(): FetcherResult<List<DtoCountry>> = withContext(ioDispatcher) {
        storeExecuteCountries()
    }

    /**
     * The device proxy username is read inside the lambda, so it is fetched on every call, and a
     * failure reading it becomes an exception error.
     */
    suspend fun fetchRecommendQuestions(): FetcherResult<DtoTempleRecommendInterviewQuestions> = withContext(ioDispatcher) {
        storeExecute({ toolsService.getRecommendInterviewQuestions(devicePreferenceDataSource.proxyUsernameFlow.first()) }) {
            "Failed to get Temple Recommend Interview Questions"
        }
    }

    /**
     * key appears only in the error message; fetchTempleSchedule passes the unit number as both
     * arguments.
     */
    private suspend fun storeExecuteTempleSchedule(unitNumber: Long, key: Long) =
        storeExecute({ toolsService.getTempleSchedule(unitNumber) }) { "Failed to get Temple Schedule $key" }

    private suspend fun storeExecuteAllTemples() =
        storeExecute({ toolsService.getTemples() }) { "Failed to get Temples" }

    /**
     * As with the schedule helper, key only labels the error message and the callers here pass the
     * unit number for it.
     */
    private suspend fun storeExecuteTempleDetails(unitNumber: Long, key: Long) =
        storeExecute({ toolsService.getTempleDetails(unitNumber) }) { "Failed to get Temple Details $key" }

    private suspend fun storeExecuteTempleDedication(unitNumber: Long, key: Long) =
        storeExecute({ toolsService.getTempleDedication(unitNumber) }) { "Failed to get Temple Dedication $key" }

    private suspend fun storeExecuteCountries() =
        storeExecute({ toolsService.getCountries() }) { "Failed to get Countries" }


    companion object {
        const val UPGRADE_HEADER = "Upgrade"
    }
}
