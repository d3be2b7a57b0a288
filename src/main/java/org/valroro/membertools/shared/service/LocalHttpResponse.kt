/*
 * A response with a fixed status and body, owned by a LocalHttpClientCall.
 */
package org.valroro.membertools.shared.service

import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.ByteReadChannel
import kotlin.coroutines.CoroutineContext

class LocalHttpResponse(
    override val call: LocalHttpClientCall,
    override val rawContent: ByteReadChannel,
    override val requestTime: GMTDate,
    override val responseTime: GMTDate,
    override val status: HttpStatusCode,
    override val version: HttpProtocolVersion,
    override val coroutineContext: CoroutineContext
): HttpResponse() {
    /**
     * Always empty, whatever the request sent, so any header lookup finds nothing.
     */
    override val headers = Headers.Empty
}
