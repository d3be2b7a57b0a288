/*
 * Defines the sync web service and a factory that wires together an HTTP engine, a token source
 * and a configuration. Callers get an instance through createSyncService and then await getData or
 * getFiles, and each call reports only success or error.
 */
package org.valroro.membertools.shared.sync.service

import io.ktor.client.engine.HttpClientEngine

import org.valroro.membertools.shared.sync.SyncFiles
import org.valroro.membertools.shared.sync.dto.DtoSyncRequest
import org.valroro.membertools.shared.sync.webservice.OauthManager
import org.valroro.membertools.shared.sync.webservice.ProxyHeader
import org.valroro.membertools.shared.sync.webservice.getHttpClientEngine

interface SyncService {
    companion object {

        /**
         * The engine default is computed from enableBrotli, so when a caller passes its own engine
         * the brotli flag has no effect.
         */
        fun createSyncService(
            oauthManager: OauthManager,
            syncServiceConfig: SyncServiceConfig,
            enableBrotli: Boolean = false,
            engine: HttpClientEngine = getHttpClientEngine(enableBrotli),
        ): SyncService = SyncServiceImpl(engine, oauthManager, syncServiceConfig)

    }

    suspend fun getData(
        request: DtoSyncRequest?,
        syncFiles: SyncFiles,
        proxy: Boolean,
        proxyHeader: ProxyHeader?,
        trace: String?,
        syncAttempt: Int?,
    ): ServiceResponse

    suspend fun getFiles(
        request: DtoSyncRequest?,
        syncFiles: SyncFiles,
        proxy: Boolean,
        proxyHeader: ProxyHeader?,
        trace: String?,
        syncAttempt: Int?,
    ): ServiceResponse
}
