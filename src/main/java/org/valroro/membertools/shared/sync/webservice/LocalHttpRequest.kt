/*
 * Plain HttpRequest holding request data that is already built, so a locally created call can
 * expose the request it would have sent; each property is just the constructor value.
 */
package org.valroro.membertools.shared.sync.webservice

import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequest
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.util.Attributes

class LocalHttpRequest constructor(
    override val call: HttpClientCall,
    override val url: Url,
    override val method: HttpMethod,
    override val headers: Headers,
    override val content: OutgoingContent,
    override val attributes: Attributes,
) : HttpRequest
