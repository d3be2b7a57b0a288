/*
 * Builds an HTTP call locally with no network exchange, so code that expects a ktor call can
 * receive one holding a chosen status. The request copies the given request data. The response has
 * an empty body, no headers and HTTP/1.1.
 */
package org.valroro.membertools.shared.service

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequestData
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.ByteReadChannel
import kotlin.coroutines.CoroutineContext

class LocalHttpClientCall(client: HttpClient, context: CoroutineContext, data: HttpRequestData, code: HttpStatusCode): HttpClientCall(client) {
    init {
        // The request points back at this call, sharing its coroutine context.
        request = LocalHttpRequest(this, data.url, data.method, data.headers, data.body, data.attributes)
        // Both times are taken at construction, so the call appears to take no time.
        response = LocalHttpResponse(this, ByteReadChannel.Empty, GMTDate(), GMTDate(), code, HttpProtocolVersion.HTTP_1_1, context)
    }
}
