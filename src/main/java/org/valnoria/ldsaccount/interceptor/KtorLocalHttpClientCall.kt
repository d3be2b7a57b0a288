/*
 * Builds a Ktor call that never touches the network. Its request is rebuilt from already-built
 * request data, and its response carries a fixed status, no headers, an empty body and HTTP/1.1.
 */
package org.valnoria.ldsaccount.interceptor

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

class KtorLocalHttpClientCall(
    client: HttpClient,
    callContext: CoroutineContext,
    requestData: HttpRequestData,
    responseCode: HttpStatusCode,
) : HttpClientCall(client) {

    init {
        val call = this
        // Both wrappers need a reference to this call, so they are assigned in init after the call
        // exists rather than passed to the superclass.
        request = requestData.toHttpRequest(call)
        response = HttpResponseData(
            statusCode = responseCode,
            requestTime = GMTDate(),
            headers = headersOf(),
            version = HttpProtocolVersion.HTTP_1_1,
            body = ByteReadChannel.Empty,
            callContext = callContext
        ).toHttpResponse(call)
    }

}
