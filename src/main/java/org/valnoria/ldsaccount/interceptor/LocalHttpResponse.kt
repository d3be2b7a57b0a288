/*
 * Implements Ktor's abstract HttpResponse as a plain holder: the call, body channel, request and
 * response times, status, protocol version, headers and coroutine context are all passed to the
 * constructor and returned unchanged.
 */
package org.valnoria.ldsaccount.interceptor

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
 * The opt-in is required because Ktor marks HttpResponse's content member as internal API.
 */
@OptIn(InternalAPI::class)
internal class LocalHttpResponse(
    override val call: HttpClientCall,
    override val content: ByteReadChannel,
    override val requestTime: GMTDate,
    override val responseTime: GMTDate,
    override val status: HttpStatusCode,
    override val version: HttpProtocolVersion,
    override val headers: Headers,
    override val coroutineContext: CoroutineContext
) : HttpResponse()
