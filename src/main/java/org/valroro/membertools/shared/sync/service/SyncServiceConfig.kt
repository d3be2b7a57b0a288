/*
 * Sync service settings: agent strings, an optional instance id, locales, the base URL and the
 * HTTP log level.
 */
package org.valroro.membertools.shared.sync.service

import io.ktor.client.plugins.logging.LogLevel

interface SyncServiceConfig {
    val appAgent: String
    val appInstanceId: String?
    val userAgent: String
    val locales: String
    val baseUrl: String
    val logLevel: LogLevel

}
