package org.valnoria.ldstools.model.webservice.tools.source

import co.touchlab.kermit.Logger
import dagger.Reusable
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource
import org.valnoria.ldstools.model.templerecommend.BasicWorkerResponse
import org.valnoria.ldstools.model.webservice.tools.ToolsService
import org.valnoria.mobile.log.CrashLogException
import org.valnoria.mobile.network.NetworkUtil

@Reusable
class ToolsRemoteSource @Inject constructor(
    private val toolsService: ToolsService,
    private val networkUtil: NetworkUtil,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val syncPreferenceDataSource: SyncPreferenceDataSource,
) {
    /**
     * Returns null when offline, on a failed or empty response, or on any exception, so null means
     * "unknown" rather than "closed".
     */
    suspend fun isTempleOpen(unitNumber: Long, date: LocalDate): Boolean? = coroutineScope {
        if (networkUtil.isConnected()) {
            try {
                toolsService.getTempleOpen(unitNumber, date).let { response ->
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        // A successful response with a null body counts as a failure and falls
                        // through to the null result.
                        return@coroutineScope body
                    } else {
                        Logger.e(CrashLogException("TempleOpenStatus")) {
                            "Failed to get Temple Open for $unitNumber | ${response.code()} ${response.message()}"
                        }
                    }
                }
            } catch (e: Exception) {
                // Catching Exception also catches CancellationException, so a cancelled call
                // returns null here instead of propagating the cancellation.
                Logger.e(e) { "Failed to get Temple Open for $unitNumber" }
            }
        }

        null
    }

    /**
     * Like isTempleOpen, null means the check could not be made, which is distinct from a false
     * authorized flag.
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

    suspend fun deleteIndividualPhoto(householdUuid: String, individualUuid: String, proxy: Boolean): BasicWorkerResponse =
        coroutineScope {
            if (networkUtil.isConnected()) {
                try {
                    // Proxy settings are read once per call with first(), so a change after this
                    // point does not affect this request.
                    val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
                    val proxyUnit = proxyData.getProxyUnit(proxy)
                    // A proxy user from the synced proxy data takes precedence; the device-level
                    // proxy username is read only when that lookup gives null.
                    val proxyUser = proxyData.getProxyUser(proxy) ?: devicePreferenceDataSource.proxyUsernameFlow.first()
                    toolsService.deleteIndividualPhoto(householdUuid, individualUuid, proxyUnit, proxyUser).let { response ->
                        if (response.isSuccessful) {
                            return@coroutineScope BasicWorkerResponse(true, false)
                        } else {
                            // Codes 480 and 403 are treated as permanent refusals: the result is
                            // (false, false) so the caller does not retry, and nothing is logged
                            // for them.
                            if (response.code() == 480 || response.code() == 403) {
                                return@coroutineScope BasicWorkerResponse(false, false)
                            } else {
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

            // Reached when offline, on an exception, or on a failed response other than 480 or
            // 403, so these failures report "not done, retryable" as opposed to the terminal
            // (false, false) result.
            BasicWorkerResponse(false, true)
        }

    /**
     * Follows the same result rules as deleteIndividualPhoto: (true, false) on success, (false,
     * false) for 480 or 403, and (false, true) for every other failure.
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
                        // Refusal codes end the attempt with no retry and no log entry.
                        if (response.code() == 480 || response.code() == 403) {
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

    companion object
}
