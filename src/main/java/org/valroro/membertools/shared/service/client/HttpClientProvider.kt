/*
 * Lazily builds and caches two process-wide Ktor HTTP clients, one for the push service and one
 * for the tools service, using one shared setup routine. Both getters synchronize on the same
 * lock, so only the first call creates a client. Later calls return the cached instance and ignore
 * their arguments. Each client gets timeout, response-time, user agent, logging, resources, JSON
 * and cache plugins plus its config's request defaults, then an auth plugin. The tools client also
 * gets a maintenance plugin, installed before auth.
 */
package org.valroro.membertools.shared.service.client

import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.cache.HttpCache
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.resources.Resources
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import org.valroro.membertools.shared.service.MaintenanceManager
import org.valroro.membertools.shared.service.ServiceConfig
import org.valroro.membertools.shared.service.installMaintenancePlugin
import org.valroro.membertools.shared.sync.service.ToolsServiceConfig
import org.valroro.membertools.shared.sync.webservice.HttpClientLogger
import org.valroro.membertools.shared.sync.webservice.installAuthPlugin
import org.valroro.membertools.shared.sync.webservice.OauthManager
import org.valroro.membertools.shared.sync.webservice.responseTimePlugin
import org.valnoria.ldstools.webservice.core.AndroidPushServiceConfig
import org.valnoria.ldstools.webservice.core.ClientOauthManager

object HttpClientProvider {

    /**
     * Assigned once under the lock; lateinit lets isInitialized act as the "already created" flag.
     */
    private lateinit var pushAuthenticatedClient: HttpClient
    private lateinit var toolsAuthenticatedClient: HttpClient
    /**
     * One monitor guards both clients, so building either one blocks callers of the other getter.
     */
    private val lock = Any()

    @JvmStatic
    fun getPushClient(
        oauthManager: ClientOauthManager,
        config: AndroidPushServiceConfig,
        httpClientEngine: HttpClientEngine,
    ): HttpClient = synchronized(lock) {
        // Only the first call's oauthManager, config and engine take effect; a later call with
        // different ones still gets the original client.
        if (!::pushAuthenticatedClient.isInitialized) {
            pushAuthenticatedClient = httpClientEngine.createHttpClient(config) { config.configureDefaultRequest(this) }
                .apply {
                    installAuthPlugin(oauthManager)
                }
        }
        pushAuthenticatedClient
    }

    @JvmStatic
    fun getToolsClient(
        oauthManager: OauthManager,
        toolsMaintenanceManager: MaintenanceManager,
        webserviceConfig: ToolsServiceConfig,
        engine: HttpClientEngine
    ): HttpClient = synchronized(lock) {
        if (!::toolsAuthenticatedClient.isInitialized) {
            toolsAuthenticatedClient = engine.createHttpClient(webserviceConfig) { webserviceConfig.configureDefaultRequest(this) }
                .apply {
                    // Unlike the push client, the tools client gets the maintenance plugin, and it
                    // goes in ahead of the auth plugin.
                    installMaintenancePlugin(toolsMaintenanceManager)
                    installAuthPlugin(oauthManager)
                }
        }
        toolsAuthenticatedClient
    }

    // Shared client setup; every request defaults to the config's base URL plus the config-specific extras
    private fun HttpClientEngine.createHttpClient(
        config: ServiceConfig,
        defaultRequestBlock: DefaultRequest.DefaultRequestBuilder.() -> Unit,
    ): HttpClient = HttpClient(this) {
        install(HttpTimeout)
        install(responseTimePlugin)
        install(UserAgent) {
            agent = config.userAgent
        }
        install(Logging) {
            logger = HttpClientLogger
            level = config.logLevel
            // Authorization header values are masked in log output, so tokens are not written to
            // logs.
            sanitizeHeader { header -> header == HttpHeaders.Authorization }
        }
        install(Resources)
        install(ContentNegotiation) {
            json()
        }
        install(HttpCache)
        // The config-specific block runs after the base URL is set, so it can add to or change
        // that default.
        defaultRequest {
            url(config.baseUrl)
            defaultRequestBlock()
        }
    }
}
