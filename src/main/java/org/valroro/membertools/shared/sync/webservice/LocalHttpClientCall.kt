/*
 * A client call that never goes over the network: it pairs the original request with a synthetic
 * response that carries only a status code.
 */
package org.valroro.membertools.shared.sync.webservice

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.HttpResponseData
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.http.headersOf
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.ByteReadChannel

import kotlin.coroutines.CoroutineContext

class LocalHttpClientCall(
    client: HttpClient,
    callContext: CoroutineContext,
    requestData: HttpRequestData,
    responseCode: HttpStatusCode
) : HttpClientCall(client) {
    init {
        this.request = requestData.toHttpRequest(this)

        // The response has no headers and an empty body, and its request time is the moment of
        // construction, so readers see nothing but the status.
        this.response = HttpResponseData(
            statusCode = responseCode,
            requestTime = GMTDate(),
            headers = headersOf(),
            version = HttpProtocolVersion.HTTP_1_1,
            body = ByteReadChannel.Empty,
            callContext = callContext,
        ).toHttpResponse(this)

    }

}
