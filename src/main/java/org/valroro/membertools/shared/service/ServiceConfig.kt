/*
 * Groups the base URL, Ktor log level and user agent string used for service calls.
 */
package org.valroro.membertools.shared.service

import io.ktor.client.plugins.logging.LogLevel

interface ServiceConfig {
    val baseUrl: String
    val logLevel: LogLevel
    val userAgent: String
}
