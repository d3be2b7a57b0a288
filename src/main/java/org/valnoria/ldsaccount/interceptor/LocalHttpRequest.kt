/*
 * A plain immutable HttpRequest, so a synthetic call can expose the request it never sent.
 */
package org.valnoria.ldsaccount.interceptor

import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequest
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.util.Attributes

/**
 * Holds the given values unchanged; content is the outgoing body taken from the built request
 * data.
 */
class LocalHttpRequest(
    override val call: HttpClientCall,
    override val url: Url,
    override val method: HttpMethod,
    override val headers: Headers,
    override val content: OutgoingContent,
    override val attributes: Attributes,
) : HttpRequest
