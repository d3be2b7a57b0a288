/*
 * A request object built from existing request data, owned by a LocalHttpClientCall.
 */
package org.valroro.membertools.shared.service

import io.ktor.client.request.HttpRequest
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.util.Attributes
import kotlin.coroutines.CoroutineContext

class LocalHttpRequest(
    override val call: LocalHttpClientCall,
    override val url: Url,
    override val method: HttpMethod,
    override val headers: Headers,
    override val content: OutgoingContent,
    override val attributes : Attributes
): HttpRequest {
    /**
     * Read from the owning call on each access, so request and call always agree.
     */
    override val coroutineContext: CoroutineContext
        get() = call.coroutineContext
}
