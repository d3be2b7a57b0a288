/*
 * Sends class and quorum attendance updates to the tools web service and fetches attendance for
 * the given units. Both methods return early when there is no network connection. Otherwise they
 * read the proxy unit and user from the sync preferences, fall back to the device's stored proxy
 * username when no user is found, and pass these along with the request. Updates turn every
 * failure into a typed error, while fetches log failures and return null.
 */
package org.valnoria.ldstools.model.repository.attendance.classquorum

import co.touchlab.kermit.Logger
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import org.valroro.membertools.shared.sync.dto.DtoClassQuorumAttendance
import org.valroro.membertools.shared.sync.dto.DtoClassQuorumAttendanceRequestError
import org.valroro.membertools.shared.service.dto.attendance.classquorum.DtoClassQuorumAttendanceUpdate
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource
import org.valnoria.ldstools.model.webservice.HttpStatusCode
import org.valnoria.ldstools.model.webservice.tools.ToolsService
import org.valnoria.ldstools.model.webservice.tools.toServiceParam
import org.valnoria.mobile.network.NetworkUtil

@Reusable
class ClassQuorumAttendanceRemoteSource @Inject constructor(
    private val toolsService: ToolsService,
    private val networkUtil: NetworkUtil,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val syncPreferenceDataSource: SyncPreferenceDataSource,
    private val json: Json,
) {
    /**
     * Returns Success only when the call succeeds and the body is not null. Otherwise the status
     * code selects the error. Any thrown exception, including one from the preference reads,
     * becomes Error.Device.
     */
    suspend fun updateAttendance(
        attendance: List<DtoClassQuorumAttendanceUpdate>,
        proxy: Boolean,
    ): ClassQuorumAttendanceResponse = coroutineScope {
        if (!networkUtil.isConnected()) return@coroutineScope ClassQuorumAttendanceResponse.Error.NoNetwork

        try {
            val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
            val proxyUnit = proxyData.getProxyUnit(proxy)
            // Both lookups take the proxy flag. When the user lookup yields null, the device's
            // stored proxy username is sent instead.
            val proxyUser = proxyData.getProxyUser(proxy)
                ?: devicePreferenceDataSource.proxyUsernameFlow.first()

            val response = toolsService.postClassQuorumAttendance(
                attendance,
                proxyUnit,
                proxyUser,
            )

            val responseBody = response.body()
            // A successful status with a null body is not counted as success and falls through to
            // the status-code mapping below.
            if (response.isSuccessful && responseBody != null) {
                ClassQuorumAttendanceResponse.Success(responseBody)
            } else {
                // The specific codes are checked before the server and client ranges. Because when
                // takes the first match, a code that is also in a range resolves to its specific
                // error.
                when (response.code()) {
                    HttpStatusCode.FORBIDDEN -> ClassQuorumAttendanceResponse.Error.NoPermission
                    HttpStatusCode.NO_TOKEN -> ClassQuorumAttendanceResponse.Error.NoToken
                    HttpStatusCode.REFRESH_FAILED -> ClassQuorumAttendanceResponse.Error.Device
                    in HttpStatusCode.serverError -> ClassQuorumAttendanceResponse.Error.Server
                    in HttpStatusCode.clientError -> {
                        // Parsing the error body is best-effort. A missing body, a JSON null or a
                        // read or parse exception all give Request(null) instead of reaching the
                        // outer catch.
                        val error = try {
                            response.errorBody()?.string()?.let {
                                json.decodeFromString(DtoClassQuorumAttendanceRequestError.serializer().nullable, it)
                            }
                        } catch (e: Exception) {
                            Logger.e(e) { "Failed to parse errorBody" }
                            null
                        }
                        ClassQuorumAttendanceResponse.Error.Request(error)
                    }

                    else -> ClassQuorumAttendanceResponse.Error.Unknown
                }
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to Update Class Quorum Attendance" }
            ClassQuorumAttendanceResponse.Error.Device
        }
    }

    /**
     * Returns the response body on success. It returns null when offline, on a non-success status,
     * on a null body or on any exception. The weeks value is passed through as given and may be
     * null.
     */
    suspend fun fetchAttendance(unitNumbers: List<Long>, proxy: Boolean, weeks: Long? = null): List<DtoClassQuorumAttendance>? = coroutineScope {
        if (!networkUtil.isConnected()) return@coroutineScope null

        try {
            val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
            val proxyUnit = proxyData.getProxyUnit(proxy)
            val proxyUser = proxyData.getProxyUser(proxy)
                ?: devicePreferenceDataSource.proxyUsernameFlow.first()

            val response = toolsService.getClassQuorumAttendance(
                unitNumbers.toServiceParam(),
                weeks,
                proxyUnit,
                proxyUser,
            )

            val responseBody = response.body()
            if (response.isSuccessful && responseBody != null) {
                responseBody
            } else {
                // The caller gets only null, so this log of the code and message is where the
                // cause of the failure can be seen.
                Logger.w { "Failed to get Class Quorum Attendance for $unitNumbers: ${response.code()} ${response.message()}" }
                null
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to get Class Quorum Attendance for $unitNumbers" }
            null
        }
    }
}
