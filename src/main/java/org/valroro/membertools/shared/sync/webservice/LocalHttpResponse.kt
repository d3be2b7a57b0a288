/*
 * Plain HttpResponse built from response data and attached to a call, used for responses produced
 * locally rather than by the engine.
 */
package org.valroro.membertools.shared.sync.webservice

import io.ktor.client.call.HttpClientCall
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.util.InternalAPI
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.ByteReadChannel

import kotlin.coroutines.CoroutineContext

/**
 * Subclassing HttpResponse means overriding members that Ktor marks as internal API, hence the
 * opt-in.
 */
@OptIn(InternalAPI::class)
class LocalHttpResponse(
    override val call: HttpClientCall,
    override val content: ByteReadChannel,
    override val requestTime: GMTDate,
    override val responseTime: GMTDate,
    override val status: HttpStatusCode,
    override val version: HttpProtocolVersion,
    override val headers: Headers,
    override val coroutineContext: CoroutineContext,
) : HttpResponse()
