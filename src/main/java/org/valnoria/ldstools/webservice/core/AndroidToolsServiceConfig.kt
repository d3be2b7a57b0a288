/*
 * Supplies the sync tools service client with its settings, each recomputed on every read: the
 * base URL from ToolsConfig, the agent strings from shared constants, the HTTP log level from the
 * dev tool, the device locales and a stored app instance id.
 */
package org.valnoria.ldstools.webservice.core

import android.app.Application
import io.ktor.client.plugins.logging.LogLevel
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import org.valroro.membertools.shared.sync.service.ToolsServiceConfig
import org.valnoria.dev.library.MobileDevUtil
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.webservice.core.interceptor.AppInfoInterceptor

class AndroidToolsServiceConfig(
    private val application: Application,
    private val toolsConfig: ToolsConfig,
    internal val userPreferenceDataSource: UserPreferenceDataSource
) : ToolsServiceConfig {

    override val baseUrl: String
        get() = toolsConfig.toolsBaseUrl

    override val appAgent: String
        get() = AppInfoInterceptor.APP_AGENT

    override val userAgent: String
        get() = WebServiceCoreModule.USER_AGENT

    override val logLevel: LogLevel
        // Mapped by position of the dev tool's HttpLogLevel entries; no dev info means INFO
        get() = when (MobileDevUtil.requestDevInfo(application)?.httpLogLevel?.ordinal) {
            null,
            0,
            1 -> LogLevel.INFO

            2 -> LogLevel.HEADERS
            // As in the push config, an ordinal above 3 throws instead of falling back to a level.
            3 -> LogLevel.ALL
            else -> throw NoWhenBranchMatchedException()
        }

    /**
     * Gives every configured locale as one comma-separated list of BCP 47 tags in the device's
     * preference order, for example "en-US,es-MX".
     */
    override val locales: String
        get() = application.resources.configuration.locales.toLanguageTags()

    /**
     * Blocks the calling thread until the preference flow emits its first value, so each read
     * waits for the stored preference.
     */
    override val appInstanceId: String?
        get() = runBlocking {
            // A missing or blank id comes back as null, so callers never receive an empty id.
            userPreferenceDataSource.appInstanceIdFlow.firstOrNull().takeIf { !it.isNullOrBlank() }
        }
}
