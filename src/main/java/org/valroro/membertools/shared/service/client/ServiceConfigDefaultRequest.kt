package org.valroro.membertools.shared.service.client

import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import org.valroro.membertools.shared.service.ServiceConfig
import org.valroro.membertools.shared.sync.service.ToolsServiceConfig

/**
 * The config-specific extras of every request: a tools client names the app, its instance and the
 * device's locales (the headers the OkHttp interceptors add); the values are read per request.
 */
internal fun ServiceConfig.configureDefaultRequest(builder: DefaultRequest.DefaultRequestBuilder) {
    if (this is ToolsServiceConfig) {
        builder.header(APP_AGENT_HEADER, appAgent)
        appInstanceId?.let { builder.header(APP_INSTANCE_HEADER, it) }
        builder.header(HttpHeaders.AcceptLanguage, locales)
    }
}

private const val APP_AGENT_HEADER = "X-App-Agent"
private const val APP_INSTANCE_HEADER = "X-App-Instance"
