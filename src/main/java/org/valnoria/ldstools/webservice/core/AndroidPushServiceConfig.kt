/*
 * Supplies the push service client with its settings, each recomputed on every read: the base URL
 * from ToolsConfig, the shared agent constants, and an HTTP log level taken from the dev tool's
 * settings for this app.
 */
package org.valnoria.ldstools.webservice.core

import android.app.Application
import io.ktor.client.plugins.logging.LogLevel
import org.valroro.membertools.shared.service.push.PushServiceConfig
import org.valnoria.dev.library.MobileDevUtil
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.webservice.core.interceptor.AppInfoInterceptor

class AndroidPushServiceConfig(
    private val application: Application,
    private val toolsConfig: ToolsConfig
) : PushServiceConfig {

    override val baseUrl: String
        get() = toolsConfig.pushBaseUrl

    val appAgent: String
        get() = AppInfoInterceptor.APP_AGENT

    override val userAgent: String
        get() = WebServiceCoreModule.USER_AGENT

    override val logLevel: LogLevel
        // Mapped by position of the dev tool's HttpLogLevel entries; no dev info means INFO
        get() = when (MobileDevUtil.requestDevInfo(application)?.httpLogLevel?.ordinal) {
            // Ordinals 0 and 1 share INFO with the no-dev-info case, so only ordinals 2 and 3
            // raise logging detail.
            null,
            0,
            1 -> LogLevel.INFO

            2 -> LogLevel.HEADERS
            // Any ordinal above 3 reaches the else branch and throws, so a new dev-tool level
            // needs its own branch here.
            3 -> LogLevel.ALL
            else -> throw NoWhenBranchMatchedException()
        }
}
