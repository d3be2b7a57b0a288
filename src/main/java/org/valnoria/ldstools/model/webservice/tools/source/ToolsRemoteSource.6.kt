package org.valnoria.ldstools.model.webservice.tools.source

import co.touchlab.kermit.Logger
import com.dropbox.android.external.store4.ResponseOrigin
import com.dropbox.android.external.store4.StoreResponse
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import org.valroro.membertools.shared.sync.dto.DtoQuarterlyReport
import org.valroro.membertools.shared.sync.dto.DtoUnitLeader
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource
import org.valnoria.ldstools.model.webservice.tools.ToolsService
import org.valnoria.ldstools.model.webservice.tools.toServiceParam
import org.valnoria.mobile.ext.NetworkDisconnectedException
import org.valnoria.mobile.network.NetworkUtil

@Reusable
class ToolsRemoteSource @Inject constructor(
    private val toolsService: ToolsService,
    private val networkUtil: NetworkUtil,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val syncPreferenceDataSource: SyncPreferenceDataSource,
) {

    /**
     * Emits Loading first, then exactly one Data or Error response, all with Fetcher as the
     * origin.
     */
    fun getUnitLeaderDetailsFlow(unitNumber: Long, proxy: Boolean): Flow<StoreResponse<DtoUnitLeader>> = flow {
        emit(StoreResponse.Loading(origin = ResponseOrigin.Fetcher))
        if (networkUtil.isConnected()) {
            try {
                // Proxy values are read fresh from the first emission of each flow on every call,
                // so a change in preferences applies to the next request without restarting.
                val proxyData = syncPreferenceDataSource.getProxyDataFlow().first()
                val proxyUnit = proxyData.getProxyUnit(proxy)
                // A proxy user from the sync data wins; the device preference is only the fallback
                // when that is null.
                val proxyUsername = proxyData.getProxyUser(proxy) ?: devicePreferenceDataSource.getProxyUsernameFlow().first()

                val response = toolsService.unitLeaderDetails(unitNumber = unitNumber, proxyUnitNumber = proxyUnit, proxyMemberName = proxyUsername)
                val body = response.body()
                // A successful response with a null body is treated like an HTTP failure, so Data
                // is never emitted with a null value.
                if (response.isSuccessful && body != null) {
                    emit(StoreResponse.Data(origin = ResponseOrigin.Fetcher, value = body))
                } else {
                    Logger.w { "Failed to get Unit Leader Details, ${response.code()} ${response.message()}" }
                    emit(StoreResponse.Error.Message(message = "Failed to get Unit Leader Details, ${response.code()} ${response.message()}", origin = ResponseOrigin.Fetcher))
                }
            } catch (e: Exception) {
                Logger.e(e) { "Failed to get Unit Leader Details" }
                emit(StoreResponse.Error.Exception(error = e, origin = ResponseOrigin.Fetcher))
            }
        } else {
            // When offline, no request is made and the flow ends with Loading followed by this
            // error.
            emit(StoreResponse.Error.Exception(error = NetworkDisconnectedException(), origin = ResponseOrigin.Fetcher))
        }
    }

    /**
     * Returns null for every failure (offline, HTTP error, null body or exception), so callers
     * cannot tell the causes apart; details go only to the log.
     */
    suspend fun getQuarterlyReports(unitNumbers: List<Long>?, count: Int, proxy: Boolean): List<DtoQuarterlyReport>? = coroutineScope {
        if (!networkUtil.isConnected()) return@coroutineScope null
        try {
            val proxyData = syncPreferenceDataSource.getProxyDataFlow().first()
            val proxyUnit = proxyData.getProxyUnit(proxy)
            val proxyUsername = proxyData.getProxyUser(proxy) ?: devicePreferenceDataSource.getProxyUsernameFlow().first()
            // quarterYear and quarterNumber are left at their defaults
            val response = toolsService.getQuarterlyReports(
                unitNumberList = unitNumbers?.toServiceParam(),
                quarterYearsBack = count,
                proxyUnit = proxyUnit,
                proxyMemberName = proxyUsername,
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

    companion object
}
