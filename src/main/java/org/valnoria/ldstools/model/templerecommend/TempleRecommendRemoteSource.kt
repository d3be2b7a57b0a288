/*
 * Posts a signed temple recommend to the tools service and turns the outcome into a
 * BasicWorkerResponse saying whether it worked and whether to retry. It checks connectivity, then
 * reads the proxy username from device preferences and sends it, then maps the HTTP status.
 */
package org.valnoria.ldstools.model.templerecommend

import co.touchlab.kermit.Logger
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.webservice.HttpStatusCode
import org.valnoria.ldstools.model.webservice.tools.ToolsService
import org.valnoria.mobile.network.NetworkUtil

@Reusable
class TempleRecommendRemoteSource @Inject constructor(
    private val toolsService: ToolsService,
    private val networkUtil: NetworkUtil,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
) {

    /**
     * The only failure that is not retried is a NO_TOKEN status, and success never asks for a
     * retry.
     */
    suspend fun signRecommend(): BasicWorkerResponse {
        // When offline, it returns before reading preferences or calling the service.
        if (!networkUtil.isConnected()) return BasicWorkerResponse(success = false, retry = true)

        val response = try {
            // first() suspends until the flow emits, then takes that one value.
            val proxyUsername = devicePreferenceDataSource.proxyUsernameFlow.first()
            toolsService.postRecommendSigned(proxyUser = proxyUsername)
        } catch (e: Exception) {
            Logger.e(e) { "Failed to put recommend signed" }
            return BasicWorkerResponse(success = false, retry = true)
        }

        try {
            if (response.isSuccessful) {
                return BasicWorkerResponse(success = true, retry = false)
            } else {
                Logger.w { "Failed to put recommend signed: ${response.code()} ${response.message()}" }
                // Any other unsuccessful code, for example 500, falls to the else branch and is
                // retried.
                return when (response.code()) {
                    HttpStatusCode.NO_TOKEN -> {
                        // 480 is not retried
                        BasicWorkerResponse(success = false, retry = false)
                    }

                    else -> {
                        BasicWorkerResponse(success = false, retry = true)
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to put recommend signed" }
            return BasicWorkerResponse(success = false, retry = true)
        }
    }
}
