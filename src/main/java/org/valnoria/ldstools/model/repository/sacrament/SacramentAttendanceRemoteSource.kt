/*
 * Fetches and posts sacrament attendance months through ToolsService, turning HTTP outcomes into
 * plain values instead of thrown exceptions. Both methods follow the same steps: return early when
 * offline, read the first proxy settings value, pick the unit and user to send, then call the
 * service. Fetch results come back as a data and etag pair, and update results come back as a
 * SacramentAttendanceResponse variant.
 */
package org.valnoria.ldstools.model.repository.sacrament

import co.touchlab.kermit.Logger
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import org.valroro.membertools.shared.sync.dto.DtoSacramentAttendanceMonth
import org.valroro.membertools.shared.sync.dto.DtoSacramentAttendanceMonthUpdate
import org.valroro.membertools.shared.sync.dto.DtoSacramentAttendanceRequestError
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource
import org.valnoria.ldstools.model.webservice.HttpStatusCode
import org.valnoria.ldstools.model.webservice.ext.etag
import org.valnoria.ldstools.model.webservice.ext.isEtagSuccessful
import org.valnoria.ldstools.model.webservice.tools.ToolsService
import org.valnoria.mobile.network.NetworkUtil

@Reusable
class SacramentAttendanceRemoteSource @Inject constructor(
    private val toolsService: ToolsService,
    private val networkUtil: NetworkUtil,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val syncPreferenceDataSource: SyncPreferenceDataSource,
    private val json: Json,
) {

    /**
     * Reading the returned pair: both null means offline, a failed response or an exception. Null
     * data with an etag means the etag check passed, so the caller's cached copy still stands.
     * Data with an etag is a freshly fetched list.
     */
    suspend fun getAttendanceForUnit(
        unitNumber: Long,
        etag: String?,
        proxy: Boolean,
    ): Pair<List<DtoSacramentAttendanceMonth>?, String?> = coroutineScope {
        if (!networkUtil.isConnected()) {
            return@coroutineScope null to null
        }

        try {
            // Only the first emission is read, so settings that change during a request take
            // effect on the next call.
            val proxySettings = syncPreferenceDataSource.proxyDataFlow.first()
            val proxyUnit = proxySettings.getProxyUnit(proxy)
            // The proxy user is used when present; otherwise the first value of the device
            // preference flow is used.
            val deviceUuid =
                proxySettings.getProxyUser(proxy) ?: devicePreferenceDataSource.proxyUsernameFlow.first()
            val response = toolsService.fetchSacramentAttendance(unitNumber.toString(), etag, proxyUnit, deviceUuid)
            val data = response.body()

            // The etag check runs before isSuccessful, so a matching etag returns no body even
            // though the pair still carries the response etag.
            return@coroutineScope if (response.isEtagSuccessful()) {
                null to response.etag
            } else if (response.isSuccessful && data != null) {
                data to response.etag
            } else {
                Logger.w("Failed to fetch sacrament attendance for $unitNumber: ${response.code()} ${response.message()}")
                null to null
            }
        } catch (e: Exception) {
            Logger.e("Failed to fetch sacrament attendance for $unitNumber", e)
        }

        // Reached only when the catch block ran, because every path inside the try returns.
        null to null
    }

    suspend fun updateAttendance(
        months: List<DtoSacramentAttendanceMonthUpdate>,
        proxy: Boolean,
    ): SacramentAttendanceResponse = coroutineScope {
        // Offline is reported as its own variant so callers can tell it apart from server or
        // device failures.
        if (!networkUtil.isConnected()) {
            return@coroutineScope SacramentAttendanceResponse.Error.NoNetwork
        }

        try {
            val proxySettings = syncPreferenceDataSource.proxyDataFlow.first()
            val proxyUnit = proxySettings.getProxyUnit(proxy)
            val deviceUuid =
                proxySettings.getProxyUser(proxy) ?: devicePreferenceDataSource.proxyUsernameFlow.first()
            val response = toolsService.postSacramentAttendance(months, proxyUnit, deviceUuid)
            val data = response.body()

            // A successful status with a null body is not treated as success and goes through the
            // status-code mapping below.
            if (response.isSuccessful && data != null) {
                SacramentAttendanceResponse.Success(data)
            } else {
                // Exact codes are checked before the serverError and clientError ranges, and when
                // takes the first match, so a specific code inside a range maps to its own
                // variant.
                when (response.code()) {
                    HttpStatusCode.FORBIDDEN -> SacramentAttendanceResponse.Error.NoPermission
                    HttpStatusCode.NO_TOKEN -> SacramentAttendanceResponse.Error.NoToken
                    HttpStatusCode.REFRESH_FAILED -> SacramentAttendanceResponse.Error.Device
                    in HttpStatusCode.serverError -> SacramentAttendanceResponse.Error.Server
                    in HttpStatusCode.clientError -> {
                        // A missing or unparseable error body still produces Request, with null
                        // details.
                        val details = try {
                            response.errorBody()?.string()?.let {
                                json.decodeFromString<DtoSacramentAttendanceRequestError?>(it)
                            }
                        } catch (e: Exception) {
                            Logger.e("Failed to parse errorBody", e)
                            null
                        }
                        SacramentAttendanceResponse.Error.Request(details)
                    }
                    else -> SacramentAttendanceResponse.Error.Unknown
                }
            }
        } catch (e: Exception) {
            Logger.e("Failed to update sacrament attendance", e)
            // Any thrown exception, including one from reading settings, is reported as Device,
            // the same variant used for REFRESH_FAILED.
            SacramentAttendanceResponse.Error.Device
        }
    }
}
