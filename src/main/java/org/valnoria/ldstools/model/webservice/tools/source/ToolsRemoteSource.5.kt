package org.valnoria.ldstools.model.webservice.tools.source

import co.touchlab.kermit.Logger
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import org.valroro.membertools.shared.sync.dto.DtoCoordinateRequestError
import org.valroro.membertools.shared.sync.dto.DtoCoordinates
import org.valroro.membertools.shared.sync.dto.DtoMinisterInterviews
import org.valroro.membertools.shared.sync.dto.DtoMinisteringInterviewUpdate
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource
import org.valnoria.ldstools.model.webservice.HttpStatusCode
import org.valnoria.ldstools.model.webservice.tools.ToolsService
import org.valnoria.mobile.network.NetworkUtil

@Reusable
class ToolsRemoteSource @Inject constructor(
    private val toolsService: ToolsService,
    private val networkUtil: NetworkUtil,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val syncPreferenceDataSource: SyncPreferenceDataSource,
    private val json: Json,
) {
    suspend fun postMinisteringInterviews(
        type: MinisteringType,
        individualUuid: String,
        dto: DtoMinisteringInterviewUpdate,
        proxy: Boolean,
    ): DtoMinisterInterviews? {
        // With no connection, nothing is sent and null is returned, so null covers offline,
        // unknown type, error status and thrown exceptions alike.
        if (!networkUtil.isConnected()) return null

        return try {
            val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
            val unit = proxyData.getProxyUnit(proxy)
            // The stored proxy user takes precedence; the device-level proxy username is only read
            // when the stored one is null.
            val proxyUsername = proxyData.getProxyUser(proxy) ?: devicePreferenceDataSource.proxyUsernameFlow.first()

            val result = when (type) {
                MinisteringType.BROTHERS -> toolsService.postBrothersInterview(individualUuid, dto, unit, proxyUsername)
                MinisteringType.SISTERS -> toolsService.postSistersInterview(individualUuid, dto, unit, proxyUsername)
                // UNKNOWN returns null straight from the function without calling the service, the
                // same result as a failed request.
                MinisteringType.UNKNOWN -> return null
            }
            if (result.isSuccessful) {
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

    suspend fun updateHouseholdCoordinates(
        householdUuid: String,
        lat: Double,
        lng: Double,
        proxy: Boolean,
    ): UpdateHouseholdCoordinatesResponse = coroutineScope {
        // Offline returns NoNetwork before any preferences are read.
        if (!networkUtil.isConnected()) return@coroutineScope UpdateHouseholdCoordinatesResponse.Error.NoNetwork

        try {
            val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
            val unit = proxyData.getProxyUnit(proxy)
            val proxyUsername = proxyData.getProxyUser(proxy) ?: devicePreferenceDataSource.proxyUsernameFlow.first()

            val result = toolsService.updateHouseholdCoordinates(householdUuid, DtoCoordinates(lat, lng), unit, proxyUsername)
            // A successful status with a null body is not treated as success; it falls through to
            // the status-code mapping.
            val dtoCoordinates = result.body()
            if (result.isSuccessful && dtoCoordinates != null) {
                UpdateHouseholdCoordinatesResponse.Success(dtoCoordinates)
            } else {
                when (result.code()) {
                    480 -> UpdateHouseholdCoordinatesResponse.Error.NoToken
                    403 -> UpdateHouseholdCoordinatesResponse.Error.NoPermission
                    // Order matters: 480, 403 and 482 are matched before the range checks, so 403
                    // never falls into the generic client-error branch and the nonstandard 480 and
                    // 482 codes get their own results.
                    482 -> UpdateHouseholdCoordinatesResponse.Error.Device

                    in HttpStatusCode.serverError -> UpdateHouseholdCoordinatesResponse.Error.Server

                    in HttpStatusCode.clientError -> {
                        // A missing, empty or unparsable error body still yields Request, just
                        // with a null error, so callers always get a Request result for other 4xx
                        // codes.
                        val error = try {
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
            // Any exception thrown while reading preferences or making the call is reported as
            // Device, not Unknown, and the household UUID is logged.
            Logger.e(e) { "Failed to update Location: $householdUuid" }
            UpdateHouseholdCoordinatesResponse.Error.Device
        }
    }

    companion object
}
