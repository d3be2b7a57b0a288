/*
 * Downloads sync data and compressed files by posting a sync request and streaming each successful
 * response body into a file chosen by SyncFiles. One Ktor client per instance carries the
 * timeouts, user agent, header-masked logging, typed resource routes, JSON conversion, base URL
 * and the auth plugin. Both public calls share one helper that sets headers and body and one
 * response handler. Any thrown error becomes ServiceResponse.Error instead of escaping to the
 * caller.
 */
package org.valroro.membertools.shared.sync.service

import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.resources.Resources
import io.ktor.client.plugins.resources.preparePost
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.serialization.kotlinx.json.json
import kotlin.time.Duration.Companion.minutes
import kotlin.time.DurationUnit
import okio.FileSystem
import okio.Path
import org.valroro.membertools.shared.sync.SyncFiles
import org.valroro.membertools.shared.sync.dto.DtoSyncRequest
import org.valroro.membertools.shared.sync.ext.saveBodyToFile
import org.valroro.membertools.shared.sync.webservice.responseTimePlugin
import org.valroro.membertools.shared.sync.webservice.OauthManager
import org.valroro.membertools.shared.sync.webservice.installAuthPlugin
import org.valroro.membertools.shared.sync.webservice.ProxyHeader
import org.valroro.membertools.shared.sync.webservice.Sync

class SyncServiceImpl(
    engine: HttpClientEngine,
    oauthManager: OauthManager,
    private val config: SyncServiceConfig
) : SyncService {
    private val client: HttpClient = HttpClient(engine) {
        install(HttpTimeout) {
            // Three minutes becomes 180000 ms, used as the limit for the whole request and for
            // socket inactivity, so large downloads must finish within it.
            val timeout = 3.minutes.toLong(DurationUnit.MILLISECONDS)
            requestTimeoutMillis = timeout
            socketTimeoutMillis = timeout
        }

        install(responseTimePlugin)

        install(UserAgent) {
            agent = config.userAgent
        }

        install(Logging) {
            // Logged requests show the Authorization value masked, keeping tokens out of logs.
            sanitizeHeader { it == HttpHeaders.Authorization }
        }

        install(Resources)
        install(ContentNegotiation) {
            json()
        }

        defaultRequest {
            // Resource routes such as Sync and Sync.Files resolve against this base URL.
            url(config.baseUrl)
        }
    }.installAuthPlugin(oauthManager)

    override suspend fun getData(
        request: DtoSyncRequest?,
        syncFiles: SyncFiles,
        proxy: Boolean,
        proxyHeader: ProxyHeader?,
        trace: String?,
        syncAttempt: Int?
    ): ServiceResponse =
        try {
            // Using prepare and execute keeps the response open only inside the block, so the body
            // is streamed to disk before the connection is released.
            client.preparePost(Sync()) {
                configureSyncPost(proxyHeader, trace, syncAttempt, request)
            }.execute {
                processResponse(syncFiles.fileSystem, syncFiles.getDataPath(proxy), it) { "Failed to get data:" }
            }
        } catch (e: Throwable) {
            co.touchlab.kermit.Logger.e("SyncService", e) {
                "Failed to get data"
            }

            ServiceResponse.Error
        }

    override suspend fun getFiles(
        request: DtoSyncRequest?,
        syncFiles: SyncFiles,
        proxy: Boolean,
        proxyHeader: ProxyHeader?,
        trace: String?,
        syncAttempt: Int?
    ): ServiceResponse =
        try {
            client.preparePost(Sync.Files()) {
                configureSyncPost(proxyHeader, trace, syncAttempt, request)
                // Asks for a zip body, which is saved to the compressed-files path.
                header(HttpHeaders.Accept, ContentType.Application.Zip)
            }.execute {
                processResponse(syncFiles.fileSystem, syncFiles.getCompressedFilesPath(proxy), it) { "Failed to get files:" }
            }
        } catch (e: Throwable) {
            co.touchlab.kermit.Logger.e("SyncService", e) {
                "Failed to get files"
            }

            ServiceResponse.Error
        }

    /**
     * Success needs both a 2xx status and saveBodyToFile returning true; a failing status
     * short-circuits, so nothing is written.
     */
    private suspend fun processResponse(
        fileSystem: FileSystem,
        path: Path,
        httpResponse: HttpResponse,
        logPrefix: () -> String
    ): ServiceResponse =
        if (httpResponse.status.isSuccess() && httpResponse.saveBodyToFile(fileSystem, path)) {
            ServiceResponse.Success
        } else {
            // The prefix lambda runs only here; a 404 on getData logs "Failed to get data: 404 Not
            // Found".
            Logger.i { "${logPrefix()} ${httpResponse.status}" }

            ServiceResponse.Error
        }

    private fun HttpRequestBuilder.configureSyncPost(
        proxyHeader: ProxyHeader?,
        trace: String?,
        syncAttempt: Int?,
        request: DtoSyncRequest?
    ) {
        // At most one proxy header is sent, unit or user, and none when proxyHeader is null.
        when (proxyHeader) {
            is ProxyHeader.Unit -> header("X-Proxy-Unit", proxyHeader.value)
            is ProxyHeader.User -> header("X-Proxy-User", proxyHeader.value)
            else -> {}
        }
        // Trace and attempt headers are left out when their values are null.
        if(trace != null) header("X-Trace", trace)
        if(syncAttempt != null) header("X-Sync-Attempt", syncAttempt)
        setBody(request)
        // The JSON content type makes ContentNegotiation serialize the request as JSON.
        contentType(ContentType.Application.Json)
    }
}
