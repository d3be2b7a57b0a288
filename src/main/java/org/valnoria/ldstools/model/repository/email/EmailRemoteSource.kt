/*
 * Posts a mission leader email update to the remote tools service on the IO dispatcher and maps
 * the outcome to a NetworkResponse. It checks connectivity first, then reads the proxy unit and
 * user from stored preferences and sends them with the message and attempt count.
 */
package org.valnoria.ldstools.model.repository.email

import co.touchlab.kermit.Logger
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.valroro.membertools.shared.sync.dto.DtoEmailMessageUpdate
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.model.data.network.NetworkResponse
import org.valnoria.ldstools.model.data.network.toNetworkResponse
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource
import org.valnoria.ldstools.model.webservice.tools.ToolsService
import org.valnoria.mobile.network.NetworkUtil

@Reusable
class EmailRemoteSource @Inject constructor(
    private val toolsService: ToolsService,
    private val networkUtil: NetworkUtil,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val syncPreferenceDataSource: SyncPreferenceDataSource,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Returns NoNetwork without calling the service when offline, Success for a successful
     * response, the converted error otherwise, and Device when anything throws.
     */
    suspend fun postMissionLeaderEmail(
        dtoMessage: DtoEmailMessageUpdate,
        proxy: Boolean,
        attempt: Int,
    ): NetworkResponse = withContext(ioDispatcher) {
        if (!networkUtil.isConnected()) return@withContext NetworkResponse.Error.NoNetwork

        return@withContext try {
            // Only the first emitted value is taken, so this is a snapshot of the stored proxy
            // data, not a subscription.
            val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
            val proxyUnit = proxyData.getProxyUnit(proxy)
            // fall back to the username stored on the device when the proxy data has none
            val proxyUser = proxyData.getProxyUser(proxy) ?: devicePreferenceDataSource.proxyUsernameFlow.first()

            // The attempt number is forwarded unchanged, and this method does not retry.
            val response = toolsService.postMissionLeaderEmail(dtoMessage, proxyUnit, proxyUser, attempt)

            if (response.isSuccessful) {
                NetworkResponse.Success
            } else {
                Logger.w("Failed to post email: ${response.code()}: ${response.message()}")
                response.toNetworkResponse()
            }
        } catch (e: Exception) {
            Logger.e("Failed to post email", e)

            NetworkResponse.Error.Device
        }
    }
}
