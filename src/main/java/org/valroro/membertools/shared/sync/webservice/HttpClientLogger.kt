/*
 * Forwards every Ktor HTTP client log message to Kermit at info level.
 */
package org.valroro.membertools.shared.sync.webservice

import io.ktor.client.plugins.logging.Logger

object HttpClientLogger: Logger {
    override fun log(message: String) {
        co.touchlab.kermit.Logger.i(message)
    }
}
