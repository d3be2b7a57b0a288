/*
 * Ktor client plugin that logs the method, URL and elapsed time of each response.
 */
package org.valroro.membertools.shared.sync.webservice

import co.touchlab.kermit.Logger

import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.statement.request

val responseTimePlugin = createClientPlugin("ResponseTimePlugin") {
    // Elapsed time is the difference of the two timestamps, for example 1500 and 1730 give 230 ms.
    onResponse { response ->
        Logger.i(
            "${response.request.method.value} ${response.request.url}" +
                " : ${response.responseTime.timestamp - response.requestTime.timestamp} ms"
        )
    }
}
