/*
 * Wraps the remote tools service for syncing custom lists and reports, turning each network result
 * into a Boolean or a sealed response type. Downloads in getLists and getReports go through
 * executeSyncSafely, which checks the wifi-only preference and current connectivity before
 * executing the Retrofit call. On success they stream the body to a file. sendList and deleteList
 * check only general connectivity, then map HTTP status codes to typed errors. Every public method
 * catches exceptions so that callers get a value rather than a throw.
 */
package org.valnoria.ldstools.model.webservice.sync

import co.touchlab.kermit.Logger
import dagger.Reusable
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.FileSystem
import okio.Path.Companion.toOkioPath
import org.valroro.membertools.shared.sync.dto.DtoCustomList
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource
import org.valnoria.ldstools.model.webservice.HttpStatusCode
import org.valnoria.ldstools.model.webservice.tools.ToolsService
import org.valnoria.ldstools.model.webservice.tools.toServiceParam
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.mobile.network.ext.saveToFile
import retrofit2.Call
import retrofit2.Response

@Reusable
class SyncRemoteSource @Inject constructor(
    private val toolsService: ToolsService,
    private val syncPreferenceDataSource: SyncPreferenceDataSource,
    private val networkUtil: NetworkUtil,
    private val fileSystem: FileSystem,
) {

    /**
     * The elvis branch runs only when errorBody() is null, because Logger.w returns Unit and so
     * run never yields null.
     */
    private fun Response<*>.logResponseError(customMessage: String) {
        errorBody()?.run {
            Logger.w("$customMessage $this : ${message()}")
        } ?: Logger.w("$customMessage : ${message()}")
    }

    private suspend fun <T> Call<T>.executeSyncSafely(allowMobile: Boolean): Response<T> {
        // Shadows the parameter: mobile data is allowed if the caller forces it or the user has
        // not chosen wifi-only. For example, force=false with wifiOnly=true gives false, and
        // force=false with wifiOnly=false gives true.
        val allowMobile = allowMobile || syncPreferenceDataSource.wifiOnlyFlow.first().not()
        val isConnected = networkUtil.isConnected(allowMobile)

        // Check sync preferences for connection to proceed
        return if (!isConnected) {
            // Builds a synthetic error response instead of throwing, so callers see isSuccessful
            // false and a null body, log it and return false like any other HTTP failure.
            Response.error(499, "No Network".toResponseBody(null))
        } else {
            execute()
        }
    }

    /**
     * Returns true only when the download succeeded and saveToFile reported success; force lets
     * the request run over mobile data even under a wifi-only preference.
     */
    suspend fun getLists(force: Boolean, trace: String?, outputFile: File, proxyUser: String?, runAttemptCount: Int): Boolean = coroutineScope {
        try {
            val call = toolsService.getLists(trace, proxyUser, runAttemptCount)
            val response = call.executeSyncSafely(allowMobile = force)
            val body = response.body()
            if (response.isSuccessful && body != null) {
                // The Boolean from saveToFile becomes the method's result, so a failed write also
                // yields false.
                body.saveToFile(fileSystem, outputFile.toOkioPath())
            } else {
                response.logResponseError("Failed to get lists")
                false
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to get lists" }
            false
        }
    }

    suspend fun sendList(listDto: DtoCustomList, uuid: String, trace: String?, proxyUser: String?, runAttemptCount: Int): UpdateCustomListResponse = coroutineScope {
        // Unlike the downloads, this checks connectivity without the wifi-only preference, so
        // uploads may use mobile data.
        if (!networkUtil.isConnected()) return@coroutineScope UpdateCustomListResponse.Error.NoNetwork

        try {
            val response = toolsService.putList(
                uuid = uuid,
                listDto = listDto,
                trace = trace,
                proxyUser = proxyUser,
                syncAttempt = runAttemptCount,
            )
            val body = response.body()
            if (response.isSuccessful && body != null) {
                UpdateCustomListResponse.Success(body)
            } else {
                // Exact codes are matched before the serverError and clientError ranges, so
                // FORBIDDEN, NO_TOKEN and REFRESH_FAILED get their specific errors even if they
                // fall inside a range.
                when (response.code()) {
                    HttpStatusCode.FORBIDDEN -> UpdateCustomListResponse.Error.NoPermission
                    HttpStatusCode.NO_TOKEN -> UpdateCustomListResponse.Error.NoToken
                    HttpStatusCode.REFRESH_FAILED -> UpdateCustomListResponse.Error.Device
                    in HttpStatusCode.serverError -> UpdateCustomListResponse.Error.Server
                    in HttpStatusCode.clientError -> UpdateCustomListResponse.Error.Request
                    else -> UpdateCustomListResponse.Error.Unknown
                }
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to send lists" }
            // Any thrown exception, whether network, parsing or other, is reported as a Device
            // error.
            UpdateCustomListResponse.Error.Device
        }
    }

    suspend fun deleteList(uuid: String, trace: String?, proxyUser: String?, runAttemptCount: Int): DeleteCustomListResponse {
        if (!networkUtil.isConnected()) return DeleteCustomListResponse.Error.NoNetwork

        return try {
            val response = toolsService.deleteList(
                uuid = uuid,
                trace = trace,
                proxyUser = proxyUser,
                syncAttempt = runAttemptCount,
            )
            // Success needs no body here, unlike sendList, so an empty 2xx reply still counts as a
            // deletion.
            if (response.isSuccessful) {
                DeleteCustomListResponse.Success
            } else {
                when (response.code()) {
                    HttpStatusCode.FORBIDDEN -> DeleteCustomListResponse.Error.NoPermission
                    HttpStatusCode.NO_TOKEN -> DeleteCustomListResponse.Error.NoToken
                    HttpStatusCode.REFRESH_FAILED -> DeleteCustomListResponse.Error.Device
                    in HttpStatusCode.serverError -> DeleteCustomListResponse.Error.Server
                    in HttpStatusCode.clientError -> DeleteCustomListResponse.Error.Request
                    else -> DeleteCustomListResponse.Error.Unknown
                }
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to send lists" }
            DeleteCustomListResponse.Error.Device
        }
    }

    suspend fun getReports(
        unitNumbers: List<Long>,
        force: Boolean?,
        manual: Boolean?,
        trace: String?,
        runAttempt: Int,
        outputFile: File,
        proxyUnit: Long? = null,
        proxyUser: String? = null,
    ): Boolean = coroutineScope {
        try {
            val call =
                toolsService.getReports(unitNumbers.toServiceParam(), trace = trace, syncAttempt = runAttempt, proxyUnit = proxyUnit, proxyUser = proxyUser)
            // A null force or manual counts as false; either one being true lets the request use
            // mobile data.
            val response = call.executeSyncSafely(allowMobile = force == true || manual == true)
            val body = response.body()
            if (response.isSuccessful && body != null) {
                body.saveToFile(fileSystem, outputFile.toOkioPath())
            } else {
                // unitNumbers is included so the log shows which units failed.
                response.logResponseError("Failed to get Report for $unitNumbers")
                false
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to get Report for $unitNumbers" }
            false
        }
    }
}
