/*
 * Turns a request that will not be sent into a finished call carrying a chosen error status, so
 * callers of the client get an ordinary response instead of an exception. The two mappers wrap
 * Ktor's request and response data in local implementations bound to that call.
 */
@file:JvmName("KtorLocalHttpClientCallKt")

package org.valnoria.ldsaccount.interceptor

import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.HttpResponseData
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

fun HttpClient.createFailedResponse(
    requestBuilder: HttpRequestBuilder,
    code: HttpStatusCode,
): HttpClientCall {
    Logger.i { "No Token $code" }
    return KtorLocalHttpClientCall(
        client = this,
        callContext = Dispatchers.Unconfined + SupervisorJob(),
        requestData = requestBuilder.build(),
        responseCode = code,
    )
}


internal fun HttpRequestData.toHttpRequest(call: HttpClientCall): HttpRequest = LocalHttpRequest(
    call = call,
    url = url,
    method = method,
    headers = headers,
    content = body,
    attributes = attributes,
)

internal fun HttpResponseData.toHttpResponse(call: HttpClientCall): HttpResponse =
    LocalHttpResponse(
        call,
        body as? ByteReadChannel ?: ByteReadChannel.Empty,
        requestTime,
        responseTime,
        statusCode,
        version,
        headers,
        callContext,
    )
