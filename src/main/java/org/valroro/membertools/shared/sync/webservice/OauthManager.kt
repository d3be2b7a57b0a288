/*
 * Adds bearer-token authentication to a Ktor client: every send first asks the OauthManager for a
 * token, and without one the request is answered locally with an error status instead of reaching
 * the server. The mapping helpers turn built data into the request and response that such local
 * calls expose.
 */
package org.valroro.membertools.shared.sync.webservice

import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.client.request.HttpRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.HttpResponseData
import io.ktor.client.request.bearerAuth
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

interface OauthManager {
    suspend fun getToken(): TokenResponse
    val notAuthenticatedStatusCode: HttpStatusCode
}

/**
 * Returns the same client; each call registers another interceptor, so a token is fetched once per
 * registration on every send.
 */
fun HttpClient.installAuthPlugin(oauthManager: OauthManager): HttpClient = apply {
    // Builds a local call carrying the given status instead of sending the request
    fun createFailedResponse(requestBuilder: HttpRequestBuilder, statusCode: HttpStatusCode): HttpClientCall {
        Logger.i { "No Token $statusCode" }
        // A fresh SupervisorJob with no parent gives the call a context that is not tied to the
        // client's job.
        return LocalHttpClientCall(this, Dispatchers.Unconfined + SupervisorJob(), requestBuilder.build(), statusCode)
    }

    plugin(HttpSend).intercept { request ->
        when (val response = oauthManager.getToken()) {
            // The signed-out status comes from the manager, while a failed refresh always yields
            // 482.
            TokenResponse.SignedOut -> createFailedResponse(request, oauthManager.notAuthenticatedStatusCode)
            TokenResponse.UnableToRefresh -> createFailedResponse(request, HttpStatusCode.UnableToRefresh)
            is TokenResponse.Token -> {
                request.bearerAuth(response.value)
                execute(request)
            }
        }
    }
}

internal fun HttpRequestData.toHttpRequest(call: HttpClientCall): HttpRequest =
    LocalHttpRequest(call, url, method, headers, body, attributes)

/**
 * A body that is not a ByteReadChannel becomes an empty channel.
 */
internal fun HttpResponseData.toHttpResponse(call: HttpClientCall): HttpResponse =
    LocalHttpResponse(
        call,
        body as? ByteReadChannel ?: ByteReadChannel.Empty,
        requestTime,
        responseTime,
        statusCode,
        version,
        headers,
        callContext
    )
