package org.valnoria.ldstools.model.webservice.tools.source

import co.touchlab.kermit.Logger
import dagger.Reusable
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.valroro.membertools.shared.sync.data.MapLayer
import org.valroro.membertools.shared.sync.dto.DtoLocation
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource
import org.valnoria.ldstools.model.templerecommend.BasicWorkerResponse
import org.valnoria.ldstools.model.webservice.tools.ToolsService
import org.valnoria.mobile.network.NetworkUtil

/**
 * Wraps ToolsService calls so that callers get a plain result object or null instead of a Retrofit
 * response or a thrown exception.
 */
@Reusable
class ToolsRemoteSource @Inject constructor(
    private val toolsService: ToolsService,
    private val networkUtil: NetworkUtil,
    private val toolsConfig: ToolsConfig,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val syncPreferenceDataSource: SyncPreferenceDataSource,
) {

    suspend fun uploadHouseholdPhoto(uuid: String, file: File, proxy: Boolean): BasicWorkerResponse = coroutineScope {
        // The Wi-Fi-only preference is negated before it is passed, so a true setting asks
        // isConnected not to accept a metered connection; when offline, the upload is reported as
        // retryable rather than failed.
        if (!networkUtil.isConnected(!syncPreferenceDataSource.wifiOnlyFlow.first())) {
            return@coroutineScope BasicWorkerResponse(success = false, retry = true)
        }

        try {
            val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
            val proxyUnit = proxyData.getProxyUnit(proxy)
            // An explicit proxy user from proxyData wins; only when it is null does the
            // device-level proxy username fill in.
            val proxyUser = proxyData.getProxyUser(proxy) ?: devicePreferenceDataSource.proxyUsernameFlow.first()

            val multiPart = MultipartBody.Part.createFormData(
                "file",
                "image.jpg",
                file.asRequestBody(toolsConfig.photoUploadType.toMediaTypeOrNull())
            )

            val response = toolsService.uploadHouseholdPhoto(uuid, multiPart, proxyUnit, proxyUser)

            if (response.isSuccessful) {
                return@coroutineScope BasicWorkerResponse(success = true, retry = false)
            }

            // 480 and 403 are treated as permanent failures, so the worker drops the upload
            // instead of retrying; every other non-success code falls through to a retryable
            // result.
            if (response.code() == 480 || response.code() == 403) {
                // these codes are not retried
                return@coroutineScope BasicWorkerResponse(success = false, retry = false)
            }

            Logger.w { "Failed to upload household photo for $uuid:  ${response.code()} ${response.message()}" }
        } catch (e: Exception) {
            // Any exception, including one thrown while reading preferences or building the body,
            // is logged and ends in the same retryable result as an unexpected status code.
            Logger.e(e) { "Failed to upload household photo for $uuid" }
        }

        // Reached after a logged non-success code or a caught exception; both are retried.
        BasicWorkerResponse(success = false, retry = true)
    }

    suspend fun uploadIndividualPhoto(
        householdUuid: String,
        individualUuid: String,
        file: File,
        proxy: Boolean
    ): BasicWorkerResponse = coroutineScope {
        if (!networkUtil.isConnected(!syncPreferenceDataSource.wifiOnlyFlow.first())) {
            return@coroutineScope BasicWorkerResponse(success = false, retry = true)
        }

        try {
            val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
            val proxyUnit = proxyData.getProxyUnit(proxy)
            val proxyUser = proxyData.getProxyUser(proxy) ?: devicePreferenceDataSource.proxyUsernameFlow.first()

            val multiPart = MultipartBody.Part.createFormData(
                "file",
                "image.jpg",
                file.asRequestBody(toolsConfig.photoUploadType.toMediaTypeOrNull())
            )

            val response = toolsService.uploadMemberPhoto(householdUuid, individualUuid, multiPart, proxyUnit, proxyUser)

            if (response.isSuccessful) {
                return@coroutineScope BasicWorkerResponse(success = true, retry = false)
            }

            // Mirrors the household upload: only 480 and 403 stop retries.
            if (response.code() == 480 || response.code() == 403) {
                // these codes are not retried
                return@coroutineScope BasicWorkerResponse(success = false, retry = false)
            }

            Logger.w { "Failed to upload individual photo for $individualUuid:  ${response.code()} ${response.message()}" }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to upload individual photo for $individualUuid" }
        }

        BasicWorkerResponse(success = false, retry = true)
    }

    suspend fun findNearestLocation(coordinates: String, layer: MapLayer, count: Int): List<DtoLocation>? = coroutineScope {
        // Unlike the photo uploads, this lookup ignores the Wi-Fi-only preference.
        if (!networkUtil.isConnected()) {
            return@coroutineScope null
        }

        try {
            val response = toolsService.findNearestLocation(coordinates, layer, count)
            val body = response.body()

            // A successful response with an empty body is treated as a failure, so null means
            // either offline, an error, or no body.
            if (response.isSuccessful && body != null) {
                return@coroutineScope body
            }

            Logger.w { "Failed to get nearest Location for $coordinates, $layer:  ${response.code()} ${response.message()}" }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to get nearest Location for $coordinates, $layer" }
        }

        null
    }

    companion object
}
