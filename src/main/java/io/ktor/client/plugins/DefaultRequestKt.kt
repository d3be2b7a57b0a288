/*
 * Declares a configuration shortcut that installs the DefaultRequest plugin with a caller-supplied
 * builder block, plus a shared logger.
 */
package io.ktor.client.plugins

import io.ktor.client.HttpClientConfig
import io.ktor.util.logging.KtorSimpleLogger
import org.slf4j.Logger

public inline fun HttpClientConfig<*>.defaultRequest(noinline block: DefaultRequest.DefaultRequestBuilder.() -> Unit) {
        install(DefaultRequest) {
            block()
        }
    }

val LOGGER: Logger = KtorSimpleLogger("io.ktor.client.plugins.DefaultRequest")
