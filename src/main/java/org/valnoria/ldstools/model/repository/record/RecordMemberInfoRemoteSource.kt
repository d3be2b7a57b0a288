/*
 * Sends member-record requests to the remote tools service and turns every HTTP outcome into a
 * sealed result value instead of throwing. The requests cover officiator lookups, ordination and
 * recommendation writes, moves, household searches and location lookups. Each method first checks
 * connectivity, then calls ToolsService. If the body and status allow, it returns Success;
 * otherwise it maps the status code to an error case, decoding the JSON error body for client
 * errors and treating any exception as a Device error. The write and search methods also take one
 * snapshot of the proxy unit and user from the sync and device preferences before calling. All
 * methods but one switch to the injected IO dispatcher, and no state is kept between calls.
 */
package org.valnoria.ldstools.model.repository.record

import co.touchlab.kermit.Logger
import com.dropbox.android.external.store4.FetcherResult
import com.google.android.gms.maps.model.LatLng
import dagger.Reusable
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import org.valroro.membertools.shared.sync.data.Sex
import org.valroro.membertools.shared.sync.dto.DtoMoveError
import org.valroro.membertools.shared.sync.dto.DtoMoveInUpdate
import org.valroro.membertools.shared.sync.dto.DtoMoveOutUpdate
import org.valroro.membertools.shared.sync.dto.DtoOfficiatorError
import org.valroro.membertools.shared.sync.dto.DtoOrdinationRecommendation
import org.valroro.membertools.shared.sync.dto.DtoOrdinationRecommendationUpdate
import org.valroro.membertools.shared.sync.dto.DtoRecordOrdinationError
import org.valroro.membertools.shared.sync.dto.DtoRecordOrdinationUpdate
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource
import org.valnoria.ldstools.model.repository.record.data.GeocodeResponse
import org.valnoria.ldstools.model.repository.record.data.HouseholdSearchResponse
import org.valnoria.ldstools.model.repository.record.data.MoveInResponse
import org.valnoria.ldstools.model.repository.record.data.MoveOutResponse
import org.valnoria.ldstools.model.repository.record.data.OfficiatorResponse
import org.valnoria.ldstools.model.repository.record.data.RecordOrdinationResponse
import org.valnoria.ldstools.model.repository.record.data.UnitSearchResponse
import org.valnoria.ldstools.model.security.AuditManager
import org.valnoria.ldstools.model.webservice.HttpStatusCode
import org.valnoria.ldstools.model.webservice.tools.ToolsService
import org.valnoria.ldstools.ui.compose.text.MrnFormatter
import org.valnoria.ldstools.util.MapUtil
import org.valnoria.mobile.ext.NetworkDisconnectedException
import org.valnoria.mobile.log.CrashLogException
import org.valnoria.mobile.network.NetworkUtil

@Reusable
class RecordMemberInfoRemoteSource @Inject constructor(
    private val toolsService: ToolsService,
    private val networkUtil: NetworkUtil,
    private val json: Json,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val syncPreferenceDataSource: SyncPreferenceDataSource,
    private val auditManager: AuditManager,
    private val mapUtil: MapUtil,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Returns Success only when the status is successful and the body carries a non-null mrn; a
     * 2xx whose body lacks an mrn drops through to the status mapping. Unlike the write methods,
     * it reads no proxy preferences and sends the mrn exactly as given.
     */
    suspend fun lookUpOfficiatorByMrn(mrn: String): OfficiatorResponse = withContext(ioDispatcher) {
        // The offline check runs before any request, so NoNetwork means nothing was sent.
        if (!networkUtil.isConnected()) {
            return@withContext OfficiatorResponse.Error.NoNetwork
        }

        try {
            val response = toolsService.findOfficiatorByMrn(mrn)
            val officiatorByMrn = response.body()
            if (response.isSuccessful && officiatorByMrn?.mrn != null) {
                return@withContext OfficiatorResponse.Success(officiatorByMrn)
            }

            Logger.w { "Failed to get Officiator ${response.code()}: ${response.message()}" }
            when (response.code()) {
                // Both UNAUTHORIZED and FORBIDDEN become NoPermission here. Because when takes the
                // first matching branch, these win over the clientError range even if that range
                // contains them.
                HttpStatusCode.UNAUTHORIZED, HttpStatusCode.FORBIDDEN -> return@withContext OfficiatorResponse.Error.NoPermission
                in HttpStatusCode.serverError -> return@withContext OfficiatorResponse.Error.Server
                in HttpStatusCode.clientError -> {
                    // Decoding has its own guard, so a malformed or non-JSON error body still
                    // yields an Mrn error with type UNKNOWN instead of reaching the outer Device
                    // case.
                    val error = try {
                        response.errorBody()?.string()?.let { json.decodeFromString<DtoOfficiatorError?>(it) }
                    } catch (e: Exception) {
                        Logger.e(e) { "Failed to parse errorBody" }
                        null
                    }
                    return@withContext OfficiatorResponse.Error.Mrn(
                        type = error?.data?.type?.let {
                            // valueOf matches an enum constant name exactly and throws
                            // IllegalArgumentException otherwise. A type string that names no
                            // RecordValidationType constant becomes null here and then UNKNOWN
                            // through the elvis, as does a missing body, data or type.
                            try {
                                RecordValidationType.valueOf(it)
                            } catch (e: IllegalArgumentException) {
                                null
                            }
                        } ?: RecordValidationType.UNKNOWN
                    )
                }
                else -> return@withContext OfficiatorResponse.Error.Unknown
            }
        } catch (e: Exception) {
            // Any exception from the call or from reading the response is reported as a Device
            // error, not rethrown.
            Logger.e(e) { "Failed to get Officiator" }
            return@withContext OfficiatorResponse.Error.Device
        }
    }

    /**
     * Records an ordination for the resolved proxy unit and user, passing attempt through
     * unchanged; Success carries the returned body.
     */
    suspend fun postOrdination(
        dto: DtoRecordOrdinationUpdate,
        proxy: Boolean,
        attempt: Int,
    ): RecordOrdinationResponse =
        withContext(ioDispatcher) {
            if (!networkUtil.isConnected()) {
                return@withContext RecordOrdinationResponse.Error.NoNetwork
            }

            try {
                // first() suspends until each preference flow emits, then uses that one value, so
                // preference changes during the request do not affect it. The username comes from
                // the proxy data when getProxyUser returns non-null, and otherwise from the
                // device-level proxy username.
                val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
                val proxyUnit = proxyData.getProxyUnit(proxy)
                val proxyUsername = proxyData.getProxyUser(proxy) ?: devicePreferenceDataSource.proxyUsernameFlow.first()

                val response = toolsService.postOrdination(dto, proxyUnit, proxyUsername, attempt)
                // Success needs both a non-null body and a successful status. A successful
                // response with an empty body skips this and is classified by its code below.
                response.body()?.let { ordination ->
                    if (response.isSuccessful) {
                        return@withContext RecordOrdinationResponse.Success(ordination)
                    }
                }

                Logger.w { "Failed to post ordination ${response.code()}: ${response.message()}" }
                // Branch order matters: CONFLICT, NO_TOKEN, REFRESH_FAILED and FORBIDDEN are
                // tested before the serverError and clientError ranges, so any of them inside a
                // range get their own case instead of Server or Request. REFRESH_FAILED is
                // reported as Device, the same case used for exceptions.
                when (response.code()) {
                    HttpStatusCode.CONFLICT -> return@withContext RecordOrdinationResponse.Error.AlreadyRecorded
                    HttpStatusCode.NO_TOKEN -> return@withContext RecordOrdinationResponse.Error.NoToken
                    HttpStatusCode.REFRESH_FAILED -> return@withContext RecordOrdinationResponse.Error.Device
                    HttpStatusCode.FORBIDDEN -> return@withContext RecordOrdinationResponse.Error.NoPermission
                    in HttpStatusCode.serverError -> return@withContext RecordOrdinationResponse.Error.Server
                    in HttpStatusCode.clientError -> return@withContext RecordOrdinationResponse.Error.Request(
                        type = try {
                            val error = response.errorBody()?.string()?.let { json.decodeFromString<DtoRecordOrdinationError?>(it) }
                            error?.data?.type?.let {
                                try {
                                    RecordValidationType.valueOf(it)
                                } catch (e: IllegalArgumentException) {
                                    null
                                }
                            } ?: RecordValidationType.UNKNOWN
                        } catch (e: Exception) {
                            Logger.e(e) { "Failed to parse errorBody" }
                            RecordValidationType.UNKNOWN
                        }
                    )
                    else -> return@withContext RecordOrdinationResponse.Error.Unknown
                }
            } catch (e: Exception) {
                Logger.e(e) { "Failed to post ordination" }
                return@withContext RecordOrdinationResponse.Error.Device
            }
        }

    /**
     * Follows the same flow as postOrdination, but success depends only on the status: the body is
     * never read and Success holds null.
     */
    suspend fun postOrdinationRecommendation(
        dto: DtoOrdinationRecommendationUpdate,
        proxy: Boolean,
        attempt: Int,
    ): RecordOrdinationResponse =
        withContext(ioDispatcher) {
            if (!networkUtil.isConnected()) {
                return@withContext RecordOrdinationResponse.Error.NoNetwork
            }

            try {
                val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
                val proxyUnit = proxyData.getProxyUnit(proxy)
                val proxyUsername = proxyData.getProxyUser(proxy) ?: devicePreferenceDataSource.proxyUsernameFlow.first()

                val response = toolsService.postOrdinationRecommendation(dto, proxyUnit, proxyUsername, attempt)
                // There is no body check here, so any successful status counts as success whether
                // or not a body came back.
                if (response.isSuccessful) {
                    return@withContext RecordOrdinationResponse.Success(null)
                }

                Logger.w { "Failed to post ordination recommendation ${response.code()}: ${response.message()}" }
                // This mapping matches postOrdination's exactly, including AlreadyRecorded for
                // CONFLICT and DtoRecordOrdinationError for decoding client errors. As a result,
                // all three ordination writes produce the same RecordOrdinationResponse cases.
                when (response.code()) {
                    HttpStatusCode.CONFLICT -> return@withContext RecordOrdinationResponse.Error.AlreadyRecorded
                    HttpStatusCode.NO_TOKEN -> return@withContext RecordOrdinationResponse.Error.NoToken
                    HttpStatusCode.REFRESH_FAILED -> return@withContext RecordOrdinationResponse.Error.Device
                    HttpStatusCode.FORBIDDEN -> return@withContext RecordOrdinationResponse.Error.NoPermission
                    in HttpStatusCode.serverError -> return@withContext RecordOrdinationResponse.Error.Server
                    in HttpStatusCode.clientError -> return@withContext RecordOrdinationResponse.Error.Request(
                        type = try {
                            val error = response.errorBody()?.string()?.let { json.decodeFromString<DtoRecordOrdinationError?>(it) }
                            error?.data?.type?.let {
                                try {
                                    RecordValidationType.valueOf(it)
                                } catch (e: IllegalArgumentException) {
                                    null
                                }
                            } ?: RecordValidationType.UNKNOWN
                        } catch (e: Exception) {
                            Logger.e(e) { "Failed to parse errorBody" }
                            RecordValidationType.UNKNOWN
                        }
                    )
                    else -> return@withContext RecordOrdinationResponse.Error.Unknown
                }
            } catch (e: Exception) {
                Logger.e(e) { "Failed to post ordination recommendation" }
                return@withContext RecordOrdinationResponse.Error.Device
            }
        }

    /**
     * Deletes the recommendation for the given individual UUID. Proxy resolution, status handling
     * and the Success(null) result mirror postOrdinationRecommendation.
     */
    suspend fun deleteOrdinationRecommendation(
        individualUuid: String,
        proxy: Boolean,
        attempt: Int,
    ): RecordOrdinationResponse =
        withContext(ioDispatcher) {
            if (!networkUtil.isConnected()) {
                return@withContext RecordOrdinationResponse.Error.NoNetwork
            }

            try {
                val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
                val proxyUnit = proxyData.getProxyUnit(proxy)
                val proxyUsername = proxyData.getProxyUser(proxy) ?: devicePreferenceDataSource.proxyUsernameFlow.first()

                val response = toolsService.deleteOrdinationRecommendation(individualUuid, proxyUnit, proxyUsername, attempt)
                if (response.isSuccessful) {
                    return@withContext RecordOrdinationResponse.Success(null)
                }

                // Even for a delete, CONFLICT is reported as AlreadyRecorded, because the shared
                // RecordOrdinationResponse cases are reused unchanged.
                Logger.w { "Failed to delete ordination recommendation ${response.code()}: ${response.message()}" }
                when (response.code()) {
                    HttpStatusCode.CONFLICT -> return@withContext RecordOrdinationResponse.Error.AlreadyRecorded
                    HttpStatusCode.NO_TOKEN -> return@withContext RecordOrdinationResponse.Error.NoToken
                    HttpStatusCode.REFRESH_FAILED -> return@withContext RecordOrdinationResponse.Error.Device
                    HttpStatusCode.FORBIDDEN -> return@withContext RecordOrdinationResponse.Error.NoPermission
                    in HttpStatusCode.serverError -> return@withContext RecordOrdinationResponse.Error.Server
                    in HttpStatusCode.clientError -> return@withContext RecordOrdinationResponse.Error.Request(
                        type = try {
                            val error = response.errorBody()?.string()?.let { json.decodeFromString<DtoRecordOrdinationError?>(it) }
                            error?.data?.type?.let {
                                try {
                                    RecordValidationType.valueOf(it)
                                } catch (e: IllegalArgumentException) {
                                    null
                                }
                            } ?: RecordValidationType.UNKNOWN
                        } catch (e: Exception) {
                            Logger.e(e) { "Failed to parse errorBody" }
                            RecordValidationType.UNKNOWN
                        }
                    )
                    else -> return@withContext RecordOrdinationResponse.Error.Unknown
                }
            } catch (e: Exception) {
                Logger.e(e) { "Failed to delete ordination recommendation" }
                return@withContext RecordOrdinationResponse.Error.Device
            }
        }

    /**
     * Returns a Store FetcherResult rather than a sealed response type. It is not wrapped in
     * withContext, so the request runs in the caller's coroutine context. It takes no attempt
     * argument.
     */
    suspend fun fetchRecommendations(
        proxy: Boolean,
    ): FetcherResult<List<DtoOrdinationRecommendation>> {
        // Offline returns an Exception result wrapping NetworkDisconnectedException, not a
        // Message, and no request is made.
        if (!networkUtil.isConnected()) {
            return FetcherResult.Error.Exception(NetworkDisconnectedException())
        }

        try {
            val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
            val proxyUnit = proxyData.getProxyUnit(proxy)
            val proxyUsername = proxyData.getProxyUser(proxy) ?: devicePreferenceDataSource.proxyUsernameFlow.first()

            val response = toolsService.getOrdinationRecommendations(proxyUnit, proxyUsername)
            response.body()?.let {
                if (response.isSuccessful) {
                    return FetcherResult.Data(it)
                }
            }

            // Failures are logged at error level with a CrashLogException attached, unlike the
            // warnings logged by the other methods for unsuccessful responses.
            Logger.e(CrashLogException("Ordination Recommendation")) { "Failed to fetch ordination recommendations ${response.code()} ${response.message()}" }

            // A FORBIDDEN status becomes an Exception result carrying IllegalAccessError, so a
            // missing permission can be told apart by type. Every other failure becomes a Message
            // result. For example, code 500 with message "Server Error" yields "Failed to fetch
            // ordination recommendations 500: Server Error". An empty successful body also ends
            // here.
            return if (response.code() == HttpStatusCode.FORBIDDEN) FetcherResult.Error.Exception(IllegalAccessError()) else FetcherResult.Error.Message("Failed to fetch ordination recommendations ${response.code()}: ${response.message()}")
        } catch (e: Exception) {
            Logger.e(e) { "Failed to fetch ordination recommendations" }
            // The caught exception itself is wrapped in the result rather than replaced by a
            // generic error.
            return FetcherResult.Error.Exception(e)
        }
    }

    /**
     * Submits a move-in. Success carries the returned body, and client errors keep the candidate
     * data the server sends back.
     */
    suspend fun postMoveIn(
        dto: DtoMoveInUpdate,
        proxy: Boolean,
        attempt: Int,
    ): MoveInResponse = withContext(ioDispatcher) {
        if (!networkUtil.isConnected()) {
            return@withContext MoveInResponse.Error.NoNetwork
        }

        try {
            val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
            val proxyUnit = proxyData.getProxyUnit(proxy)
            val proxyUsername = proxyData.getProxyUser(proxy) ?: devicePreferenceDataSource.proxyUsernameFlow.first()

            // The same attempt value is forwarded as-is. Counting retries is left to the caller,
            // since this method never retries on its own.
            val response = toolsService.postMoveIn(dto, proxyUnit, proxyUsername, attempt)
            response.body()?.let { moveIn ->
                if (response.isSuccessful) {
                    return@withContext MoveInResponse.Success(moveIn)
                }
            }

            Logger.w { "Failed to Post Move In request ${response.code()}: ${response.message()}" }
            when (response.code()) {
                // CONFLICT maps to AlreadyMoved here; the other specific codes map as in the
                // ordination writes.
                HttpStatusCode.CONFLICT -> return@withContext MoveInResponse.Error.AlreadyMoved
                HttpStatusCode.NO_TOKEN -> return@withContext MoveInResponse.Error.NoToken
                HttpStatusCode.REFRESH_FAILED -> return@withContext MoveInResponse.Error.Device
                HttpStatusCode.FORBIDDEN -> return@withContext MoveInResponse.Error.NoPermission
                in HttpStatusCode.serverError -> return@withContext MoveInResponse.Error.Server
                in HttpStatusCode.clientError -> {
                    // If decoding fails, error is null, so the Request below is still returned
                    // with type UNKNOWN and all four candidate fields null.
                    val error = try {
                        response.errorBody()?.string()?.let { json.decodeFromString<DtoMoveError?>(it) }
                    } catch (e: Exception) {
                        Logger.e(e) { "Failed to parse move errorBody" }
                        null
                    }
                    // Besides the validation type, the decoded DtoMoveError supplies candidate
                    // households, units, an address and a mailing address. Each is passed through
                    // unchanged and is null when absent.
                    return@withContext MoveInResponse.Error.Request(
                        type = error?.data?.type?.let {
                            try {
                                RecordValidationType.valueOf(it)
                            } catch (e: IllegalArgumentException) {
                                null
                            }
                        } ?: RecordValidationType.UNKNOWN,
                        foundHouseholds = error?.data?.households,
                        foundUnits = error?.data?.units,
                        address = error?.data?.address,
                        mailingAddress = error?.data?.mailingAddress,
                    )
                }
                else -> return@withContext MoveInResponse.Error.Unknown
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to Post Move In request." }
            return@withContext MoveInResponse.Error.Device
        }
    }

    /**
     * Mirrors postMoveIn for moving a record out: the same proxy resolution, status mapping and
     * DtoMoveError decoding, with MoveOutResponse cases in place of MoveInResponse.
     */
    suspend fun postMoveOut(
        dto: DtoMoveOutUpdate,
        proxy: Boolean,
        attempt: Int,
    ): MoveOutResponse = withContext(ioDispatcher) {
        if (!networkUtil.isConnected()) {
            return@withContext MoveOutResponse.Error.NoNetwork
        }

        try {
            val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
            val proxyUnit = proxyData.getProxyUnit(proxy)
            val proxyUsername = proxyData.getProxyUser(proxy) ?: devicePreferenceDataSource.proxyUsernameFlow.first()

            val response = toolsService.postMoveOut(dto, proxyUnit, proxyUsername, attempt)
            response.body()?.let { moveOut ->
                if (response.isSuccessful) {
                    return@withContext MoveOutResponse.Success(moveOut)
                }
            }

            Logger.w { "Failed to Post Move Out request ${response.code()}: ${response.message()}" }
            when (response.code()) {
                HttpStatusCode.CONFLICT -> return@withContext MoveOutResponse.Error.AlreadyMoved
                HttpStatusCode.NO_TOKEN -> return@withContext MoveOutResponse.Error.NoToken
                HttpStatusCode.REFRESH_FAILED -> return@withContext MoveOutResponse.Error.Device
                HttpStatusCode.FORBIDDEN -> return@withContext MoveOutResponse.Error.NoPermission
                in HttpStatusCode.serverError -> return@withContext MoveOutResponse.Error.Server
                in HttpStatusCode.clientError -> {
                    val error = try {
                        response.errorBody()?.string()?.let { json.decodeFromString<DtoMoveError?>(it) }
                    } catch (e: Exception) {
                        Logger.e(e) { "Failed to parse move errorBody" }
                        null
                    }
                    return@withContext MoveOutResponse.Error.Request(
                        type = error?.data?.type?.let {
                            try {
                                RecordValidationType.valueOf(it)
                            } catch (e: IllegalArgumentException) {
                                null
                            }
                        } ?: RecordValidationType.UNKNOWN,
                        foundHouseholds = error?.data?.households,
                        foundUnits = error?.data?.units,
                        address = error?.data?.address,
                        mailingAddress = error?.data?.mailingAddress,
                    )
                }
                else -> return@withContext MoveOutResponse.Error.Unknown
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to Post Move Out request." }
            return@withContext MoveOutResponse.Error.Device
        }
    }

    /**
     * Searches households using any combination of the nullable criteria, together with the
     * resolved proxy unit and user. It takes no attempt argument.
     */
    suspend fun searchHouseholds(
        proxy: Boolean,
        mrn: String?,
        name: String?,
        birthDate: LocalDate?,
        sex: Sex?,
        country: Int?,
        unit: Long?,
    ): HouseholdSearchResponse = withContext(ioDispatcher) {
        if (!networkUtil.isConnected()) {
            return@withContext HouseholdSearchResponse.Error.NoNetwork
        }

        try {
            val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
            val proxyUnit = proxyData.getProxyUnit(proxy)
            val proxyUsername = proxyData.getProxyUser(proxy) ?: devicePreferenceDataSource.proxyUsernameFlow.first()

            // Criteria are sent as given, with two exceptions: mrn goes through
            // MrnFormatter.formatNullable, and sex is sent as its enum constant name, or null when
            // absent.
            val response = toolsService.getHouseholds(
                mrn = MrnFormatter.formatNullable(mrn),
                name = name,
                birthDate = birthDate,
                sex = sex?.name,
                country = country,
                unit = unit,
                proxyUnit = proxyUnit,
                proxyUser = proxyUsername,
            )

            // The audit counter is incremented on success, on FORBIDDEN and on client errors. It
            // is not incremented on server errors, the else branch, offline returns or exceptions,
            // so a 403 still counts as a search while a 500 does not.
            response.body()?.let { householdSearch ->
                if (response.isSuccessful) {
                    auditManager.incrementMoveSearchCount()
                    return@withContext HouseholdSearchResponse.Success(householdSearch)
                }
            }

            Logger.w { "Failed to Find Households ${response.code()}: ${response.message()}" }
            when (response.code()) {
                HttpStatusCode.FORBIDDEN -> {
                    auditManager.incrementMoveSearchCount()
                    return@withContext HouseholdSearchResponse.Error.NoPermission
                }
                in HttpStatusCode.serverError -> return@withContext HouseholdSearchResponse.Error.Server
                in HttpStatusCode.clientError -> {
                    auditManager.incrementMoveSearchCount()

                    // Client errors reuse DtoMoveError, but only the type and the first listed
                    // unit are kept. An empty or missing units list gives a null unit.
                    val error = try {
                        response.errorBody()?.string()?.let { json.decodeFromString<DtoMoveError?>(it) }
                    } catch (e: Exception) {
                        Logger.e(e) { "Failed to parse move errorBody" }
                        null
                    }
                    return@withContext HouseholdSearchResponse.Error.Request(
                        type = error?.data?.type?.let {
                            try {
                                RecordValidationType.valueOf(it)
                            } catch (e: IllegalArgumentException) {
                                null
                            }
                        } ?: RecordValidationType.UNKNOWN,
                        unit = error?.data?.units?.firstOrNull(),
                    )
                }
                else -> return@withContext HouseholdSearchResponse.Error.Unknown
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to Find Households" }
            return@withContext HouseholdSearchResponse.Error.Device
        }
    }

    /**
     * Converts the point to a query parameter with MapUtil and asks identifyLocations for units,
     * passing the fixed "WARD" argument. No proxy data is involved.
     */
    suspend fun lookUpUnitsForLatLng(latLng: LatLng): UnitSearchResponse = withContext(ioDispatcher) {
        if (!networkUtil.isConnected()) {
            return@withContext UnitSearchResponse.Error.NoNetwork
        }

        try {
            val coordinates = mapUtil.buildCoordinatesQueryParam(latLng)
            val response = toolsService.identifyLocations(coordinates, "WARD")
            response.body()?.let { units ->
                if (response.isSuccessful) {
                    return@withContext UnitSearchResponse.Success(units)
                }
            }

            // Every unsuccessful response or empty body collapses into Other, with no per-status
            // mapping. Callers therefore cannot tell a permission failure from a server failure
            // here.
            Logger.w { "Failed to find units ${response.code()}: ${response.message()}" }
            return@withContext UnitSearchResponse.Error.Other
        } catch (e: Exception) {
            Logger.e(e) { "Failed to find units" }
            return@withContext UnitSearchResponse.Error.Device
        }
    }

    /**
     * Geocodes free-form address text, passing null for the two other geoCode arguments. As in the
     * unit lookup, every failure without an exception becomes Other, and exceptions become Device.
     */
    suspend fun geocodeAddress(
        address: String,
    ): GeocodeResponse = withContext(ioDispatcher) {
        if (!networkUtil.isConnected()) {
            return@withContext GeocodeResponse.Error.NoNetwork
        }

        try {
            val response = toolsService.geoCode(address, null, null)
            response.body()?.let { geoCoordEs ->
                if (response.isSuccessful) {
                    return@withContext GeocodeResponse.Success(geoCoordEs)
                }
            }

            Logger.w { "Failed to geocode address ${response.code()}: ${response.message()}" }
            return@withContext GeocodeResponse.Error.Other
        } catch (e: Exception) {
            Logger.e(e) { "Failed to geocode address" }
            return@withContext GeocodeResponse.Error.Device
        }
    }
}
