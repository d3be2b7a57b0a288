/*
 * Adds tools-specific default headers to a client's DefaultRequest setup; any other ServiceConfig
 * adds nothing.
 */
package org.valroro.membertools.shared.service.client

import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import org.valroro.membertools.shared.service.ServiceConfig
import org.valroro.membertools.shared.sync.service.ToolsServiceConfig
import org.valroro.membertools.shared.sync.webservice.ToolsHeaders

/**
 * The config-specific extras of every request: a tools client names the app, its instance and the
 * device's locales (the headers the OkHttp interceptors add); the values are read per request.
 */
internal fun ServiceConfig.configureDefaultRequest(builder: DefaultRequest.DefaultRequestBuilder) {
    // The smart cast to ToolsServiceConfig is what makes appAgent, appInstanceId and locales
    // readable here.
    if (this is ToolsServiceConfig) {
        builder.header(ToolsHeaders.APP_AGENT, appAgent)
        // A null instance id leaves the header out entirely rather than sending an empty value.
        appInstanceId?.let { builder.header(ToolsHeaders.APP_INSTANCE, it) }
        builder.header(HttpHeaders.AcceptLanguage, locales)
    }
}
