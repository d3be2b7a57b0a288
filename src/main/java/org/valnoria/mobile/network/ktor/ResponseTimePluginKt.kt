/*
 * Ktor client plugin that, on each response, logs the request method, URL and time between the
 * request and response timestamps at Info level, through Kermit's global Logger and its default
 * tag.
 */
package org.valnoria.mobile.network.ktor

import co.touchlab.kermit.BaseLogger
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import io.ktor.client.plugins.api.ClientPlugin
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.http.Url
import io.ktor.util.date.GMTDate

public val ResponseTimePlugin: ClientPlugin<Unit> =
  createClientPlugin("ResponseTimePlugin") {
    onResponse { response: HttpResponse ->
      val logger: Logger = Logger
      val tag: String = logger.tag
      val baseLogger: BaseLogger = logger
      // Skips building the message unless the configured minimum severity is Info or lower.
      if (baseLogger.config.minSeverity.compareTo(Severity.Info) <= 0) {
        val value: String = response.request.method.value
        val url: Url = response.request.url
        val responseTime: GMTDate = response.responseTime
        val requestTime: GMTDate = response.requestTime
        // Elapsed time is the difference of the two millisecond timestamps: request 1000 and
        // response 1250 give "<-- GET url : 250 ms".
        baseLogger.processLog(Severity.Info, tag, null, "<-- $value $url : ${responseTime.timestamp - requestTime.timestamp} ms")
      }
      return@onResponse Unit
    }
    return@createClientPlugin Unit
  }
