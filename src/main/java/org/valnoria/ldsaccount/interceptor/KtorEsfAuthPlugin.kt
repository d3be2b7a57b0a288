/*
 * Installs an HttpSend interceptor on this Ktor client that rewrites each outgoing Authorization
 * header. The new value is the existing OAuth value, a comma, then a Basic credential built from
 * the client username and password.
 */
package org.valnoria.ldsaccount.interceptor

import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.client.request.headers
import io.ktor.http.HttpHeaders
import io.ktor.util.encodeBase64

/**
 * Appends a second Authorization Request Header.  That header, therefore, needs to be added after
 * the Oauth Authorization Token.
 */
fun HttpClient.installEsfAuthPlugin(
    clientUsername: String,
    clientPassword: String,
): HttpClient = apply {
    plugin(HttpSend).intercept { context ->
        val oAuthToken = context.headers[HttpHeaders.Authorization]
        if (oAuthToken.isNullOrBlank()) {
            Logger.e { "Missing 'bearerToken' Oauth token.  NOTE: EsfInterceptor MUST be added AFTER OauthInterceptor" }
        }

        // The old header is removed first so that only the single combined value is sent; when the
        // OAuth value is missing, it is still written, with only the log entry marking that case.
        context.headers {
            remove(HttpHeaders.Authorization)
            val basicAuth = "Basic " + "$clientUsername:$clientPassword".encodeBase64()
            append(HttpHeaders.Authorization, "$oAuthToken,$basicAuth")
        }

        execute(context)
    }
}
