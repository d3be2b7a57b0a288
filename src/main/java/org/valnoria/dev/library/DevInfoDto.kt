/*
 * Serializable dev settings holding an expiry time, a dev-mode flag and an HTTP log level that
 * HttpLogLevelSerializer decodes, defaulting to NONE.
 */
package org.valnoria.dev.library

import kotlinx.serialization.Serializable

@Serializable
class DevInfoDto(
    val expireTs: Long,
    val devModeEnabled: Boolean,
    @Serializable(with = HttpLogLevelSerializer::class)
    val httpLogLevel: HttpLogLevel = DEFAULT_HTTP_LOG_LEVEL,
) {
    /**
     * Only expired once current epoch millis strictly exceed expireTs.
     */
    val isExpired: Boolean
        get() = System.currentTimeMillis() > expireTs

    companion object {
        val DEFAULT_HTTP_LOG_LEVEL = HttpLogLevel.NONE
        val HTTP_LOG_LEVELS: List<String> = HttpLogLevel.values().toList().map { it.name }
    }
}
