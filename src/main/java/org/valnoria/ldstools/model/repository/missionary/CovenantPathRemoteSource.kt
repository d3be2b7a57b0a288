/*
 * Reads and updates covenant path records through the tools web service and turns each HTTP
 * outcome into a result the caller can act on. Every function checks connectivity first. It then
 * reads the stored proxy data and falls back to the device's proxy username. Next it calls a
 * ToolsService endpoint and inspects the response body and status code. Updates report their
 * outcome through UpdateCovenantPathResponse variants, and fetches return null on any failure. The
 * class keeps no mutable state of its own; everything it needs comes from the injected services
 * and preference flows.
 */
package org.valnoria.ldstools.model.repository.missionary

import co.touchlab.kermit.Logger

import dagger.Reusable

import javax.inject.Inject

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecord
import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecordRequestError
import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecordUpdate
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource
import org.valnoria.ldstools.model.webservice.HttpStatusCode
import org.valnoria.ldstools.model.webservice.tools.ToolsService
import org.valnoria.ldstools.model.webservice.tools.toServiceParam
import org.valnoria.mobile.network.NetworkUtil

/**
 * Has no fields other than the injected dependencies, so sharing one instance between callers, as
 * Dagger's reusable scope allows, changes no behaviour.
 */
@Reusable
class CovenantPathRemoteSource @Inject constructor(
    private val toolsService: ToolsService,
    private val networkUtil: NetworkUtil,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val syncPreferenceDataSource: SyncPreferenceDataSource,
    private val json: Json,
) {

    suspend fun updatePersonalCovenantPath(
        record: DtoCovenantPathRecordUpdate,
        proxy: Boolean,
    ): UpdateCovenantPathResponse = coroutineScope {
        // Being offline returns NoNetwork before any preference is read or request is sent.
        if (!networkUtil.isConnected()) return@coroutineScope UpdateCovenantPathResponse.Error.NoNetwork
        try {
            val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
            // The caller's proxy flag is passed unchanged to both lookups on the proxy data.
            val proxyUnit = proxyData.getProxyUnit(proxy)
            // Without a proxy user in the sync data, the device's stored proxy username is used
            val proxyUser = proxyData.getProxyUser(proxy) ?: devicePreferenceDataSource.proxyUsernameFlow.first()
            // This path always uses the member endpoint, addressed by the record's own id.
            val response = toolsService.putMemberCovenantPathRecord(
                record.id,
                record,
                proxyUnit,
                proxyUser
            )
            val newRecord = response.body()
            // A successful status with an empty body is not treated as success, so it goes to the
            // status mapping below.
            if (response.isSuccessful && newRecord != null) {
                UpdateCovenantPathResponse.Success(newRecord)
            } else {
                // The branches are checked in order, so the single codes win over the ranges; any
                // of them that also falls in a range never reaches the range branch.
                when (response.code()) {
                    HttpStatusCode.FORBIDDEN -> UpdateCovenantPathResponse.Error.NoPermission
                    HttpStatusCode.NO_TOKEN -> UpdateCovenantPathResponse.Error.NoToken
                    // A failed token refresh is reported as a device error, the same result a
                    // thrown exception gives.
                    HttpStatusCode.REFRESH_FAILED -> UpdateCovenantPathResponse.Error.Device
                    in HttpStatusCode.serverError -> UpdateCovenantPathResponse.Error.Server
                    in HttpStatusCode.clientError -> {
                        // The nullable serializer lets a body that is JSON null decode to null. A
                        // body that fails to parse is logged and also becomes null, so the caller
                        // still gets a Request error, just without details.
                        val errorResponse = try {
                            response.errorBody()?.string()?.let {
                                json.decodeFromString(DtoCovenantPathRecordRequestError.serializer().nullable, it)
                            }
                        } catch (e: Exception) {
                            Logger.e(e) { "Failed to parse errorBody" }
                            null
                        }
                        UpdateCovenantPathResponse.Error.Request(errorResponse)
                    }

                    else -> UpdateCovenantPathResponse.Error.Unknown
                }
            }
        } catch (e: Exception) {
            // Any exception while reading the preferences, making the call or reading the response
            // ends up here as a Device error.
            Logger.e(e) { "Failed to update Personal One Work" }
            UpdateCovenantPathResponse.Error.Device
        }
    }

    /**
     * Works like the personal update, but the endpoint depends on the path type.
     */
    suspend fun updateCovenantPath(
        record: DtoCovenantPathRecordUpdate,
        proxy: Boolean,
        type: CovenantPathType,
    ): UpdateCovenantPathResponse = coroutineScope {
        if (!networkUtil.isConnected()) return@coroutineScope UpdateCovenantPathResponse.Error.NoNetwork
        try {
            val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
            val proxyUnit = proxyData.getProxyUnit(proxy)
            val proxyUser = proxyData.getProxyUser(proxy) ?: devicePreferenceDataSource.proxyUsernameFlow.first()
            val response = when (type) {
                // These types have no endpoint, so the function returns Unknown without sending a
                // request. The proxy data has already been read by this point.
                CovenantPathType.UNKNOWN, CovenantPathType.RETURNING_MEMBERS -> return@coroutineScope UpdateCovenantPathResponse.Error.Unknown
                CovenantPathType.NEW_MEMBER ->
                    toolsService.putMemberCovenantPathRecord(
                        record.id,
                        record,
                        proxyUnit,
                        proxyUser
                    )

                // Records of people being served go to the investigator endpoint; new members go
                // to the member endpoint.
                CovenantPathType.PERSON_BEING_SERVED ->
                    toolsService.putInvestigatorCovenantPathRecord(
                        record.id,
                        record,
                        proxyUnit,
                        proxyUser
                    )
            }
            val newRecord = response.body()
            if (response.isSuccessful && newRecord != null) {
                UpdateCovenantPathResponse.Success(newRecord)
            } else {
                // The mapping is the same as in the personal update: single codes first, then the
                // server and client ranges.
                when (response.code()) {
                    HttpStatusCode.FORBIDDEN -> UpdateCovenantPathResponse.Error.NoPermission
                    HttpStatusCode.NO_TOKEN -> UpdateCovenantPathResponse.Error.NoToken
                    HttpStatusCode.REFRESH_FAILED -> UpdateCovenantPathResponse.Error.Device
                    in HttpStatusCode.serverError -> UpdateCovenantPathResponse.Error.Server
                    in HttpStatusCode.clientError -> {
                        val errorResponse = try {
                            response.errorBody()?.string()?.let {
                                json.decodeFromString(DtoCovenantPathRecordRequestError.serializer().nullable, it)
                            }
                        } catch (e: Exception) {
                            Logger.e(e) { "Failed to parse errorBody" }
                            null
                        }
                        UpdateCovenantPathResponse.Error.Request(errorResponse)
                    }

                    else -> UpdateCovenantPathResponse.Error.Unknown
                }
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to update One Work" }
            UpdateCovenantPathResponse.Error.Device
        }
    }

    /**
     * Returns null for being offline, an unsupported type, an unsuccessful status, a missing body
     * or an exception. From the result alone, the caller cannot tell these cases apart.
     */
    suspend fun fetchCovenantPathRecords(
        unitNumbers: List<Long>,
        proxy: Boolean,
        type: CovenantPathType,
    ): List<DtoCovenantPathRecord>? = coroutineScope {
        if (!networkUtil.isConnected()) return@coroutineScope null
        try {
            val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
            val proxyUnit = proxyData.getProxyUnit(proxy)
            val proxyUser = proxyData.getProxyUser(proxy) ?: devicePreferenceDataSource.proxyUsernameFlow.first()
            val response = when (type) {
                // Unsupported types return null before any request, the same result as a network
                // failure.
                CovenantPathType.UNKNOWN, CovenantPathType.RETURNING_MEMBERS -> return@coroutineScope null
                // The unit numbers are converted with toServiceParam before they are sent; an
                // empty list is passed through to it as it is.
                CovenantPathType.NEW_MEMBER ->
                    toolsService.getMemberCovenantPathRecords(
                        unitNumbers.toServiceParam(),
                        proxyUnit,
                        proxyUser
                    )

                CovenantPathType.PERSON_BEING_SERVED ->
                    toolsService.getInvestigatorCovenantPathRecords(
                        unitNumbers.toServiceParam(),
                        proxyUnit,
                        proxyUser
                    )
            }
            val records = response.body()
            if (response.isSuccessful && records != null) {
                // The early return means the null at the end is reached only on a failure path.
                return@coroutineScope records
            } else {
                // The failure is logged at warning level with the status code and message, and the
                // null below is returned.
                Logger.w {
                    "Failed to get One Work for $unitNumbers: ${response.code()} ${response.message()}"
                }
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to get One Work for $unitNumbers" }
        }
        // Shared fallback for both the unsuccessful response and the exception path.
        null
    }

    /**
     * Fetches one member record by id through the member endpoint, using the same proxy resolution
     * and null-on-failure rules as the list fetch.
     */
    suspend fun fetchPersonalCovenantPathRecord(proxy: Boolean, recordId: String): DtoCovenantPathRecord? = coroutineScope {
        if (!networkUtil.isConnected()) return@coroutineScope null
        try {
            val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
            val proxyUnit = proxyData.getProxyUnit(proxy)
            val proxyUser = proxyData.getProxyUser(proxy) ?: devicePreferenceDataSource.proxyUsernameFlow.first()
            val response = toolsService.getMemberCovenantPathRecord(
                recordId,
                proxyUnit,
                proxyUser
            )
            val record = response.body()
            if (response.isSuccessful && record != null) {
                return@coroutineScope record
            } else {
                // A successful status with no body also ends here and is logged with its code.
                Logger.w { "Failed to get Personal One Work: ${response.code()} ${response.message()}" }
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to get Personal One Work: " }
        }
        // Reached after any logged failure, so the caller sees only null.
        null
    }

}
