/*
 * Puts the mission leader opt-in id list to the tools service on the IO dispatcher and maps the
 * outcome to a BasicWorkerResponse. The proxy unit and user are read from stored proxy data, and
 * the device's stored proxy username is used when that user is null. A successful response yields
 * (true, false) and a no-token status yields (false, false). No connection, any other error status
 * or a thrown exception yields (false, true).
 */
package org.valnoria.ldstools.model.repository.missionary

import co.touchlab.kermit.Logger
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource
import org.valnoria.ldstools.model.templerecommend.BasicWorkerResponse
import org.valnoria.ldstools.model.webservice.HttpStatusCode
import org.valnoria.ldstools.model.webservice.tools.ToolsService
import org.valnoria.mobile.network.NetworkUtil

@Reusable
class MissionLeaderRemoteSource @Inject constructor(
    private val toolsService: ToolsService,
    private val networkUtil: NetworkUtil,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val syncPreferenceDataSource: SyncPreferenceDataSource,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    suspend fun postMissionLeaderOptIn(
        optedIn: List<String>,
        proxy: Boolean,
        runAttemptCount: Int,
    ): BasicWorkerResponse = withContext(ioDispatcher) {
        // Offline returns before any preference read or request is made.
        if (!networkUtil.isConnected()) return@withContext BasicWorkerResponse(false, true)

        try {
            // These preference reads sit inside the try, so a failure here also ends in the final
            // (false, true) result.
            val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
            val unitNumber = proxyData.getProxyUnit(proxy)
            val username = proxyData.getProxyUser(proxy)
            val proxyUsername = username ?: devicePreferenceDataSource.proxyUsernameFlow.first()
            val response = toolsService.putMissionLeaderOptIns(
                eraUuids = optedIn,
                proxyUnit = unitNumber,
                proxyUser = proxyUsername,
                attempt = runAttemptCount,
            )

            if (response.isSuccessful) return@withContext BasicWorkerResponse(true, false)

            Logger.w { "Failed to update Mission Leader Opt In: ${response.code()} ${response.message()}" }
            if (response.code() == HttpStatusCode.NO_TOKEN) return@withContext BasicWorkerResponse(false, false)
        } catch (e: Exception) {
            Logger.e(e) { "Failed to update Mission Leader Opt In" }
        }

        BasicWorkerResponse(false, true)
    }
}
