/*
 * Turns a Ktor request into a result value instead of an exception. Each helper runs the request
 * lambda, reads the status once and takes the first branch that matches, so branch order decides
 * overlapping cases. Success (and 304 in the cached variant) comes first, then the named auth
 * statuses, then Forbidden, then the general 4xx range. CancellationException is rethrown so
 * cancellation still propagates. Every other Exception, including ones thrown inside body or
 * onClientError, becomes a failure.
 */
package org.valroro.membertools.shared.service

import io.ktor.client.HttpClient
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlin.coroutines.cancellation.CancellationException
import org.valroro.membertools.shared.sync.webservice.ClientNotAuthenticated
import org.valroro.membertools.shared.sync.webservice.NotAuthenticated
import org.valroro.membertools.shared.sync.webservice.UnableToRefresh

/**
 * Sends the request and sorts the answer into an ApiResponse instead of throwing: a 2xx reads the
 * data through body; the auth plugin's local no-token answers and a 401 give NoToken, a 403
 * Forbidden, any other 4xx what onClientError makes of it, a 5xx Server and anything else Unknown.
 * A thrown exception (cancellation aside) becomes Failure.Exception.
 */
suspend fun <T, E> HttpClient.executeSafely(
    request: suspend HttpClient.() -> HttpResponse,
    onClientError: suspend (HttpResponse) -> ApiResponse.Failure.Error.Client<E> = { ApiResponse.Failure.Error.Client() },
    body: suspend (HttpResponse) -> T,
): ApiResponse<T, E> =
    try {
        val response = request()
        val status = response.status
        when {
            // Any 2xx, including a 204, goes to body; a body that can't be decoded ends as
            // Failure.Exception.
            status.isSuccess() -> ApiResponse.Success(body(response))
            // Checked before the 4xx range, so these statuses never reach onClientError; e.g. a
            // 401 gives NoToken with the description "Unauthorized".
            status == HttpStatusCode.NotAuthenticated || status == HttpStatusCode.ClientNotAuthenticated ||
                status == HttpStatusCode.UnableToRefresh || status == HttpStatusCode.Unauthorized ->
                ApiResponse.Failure.Error.NoToken(status.description)
            // A 403 must come before the 400..499 branch, which would otherwise take it.
            status == HttpStatusCode.Forbidden -> ApiResponse.Failure.Error.Forbidden(status.description)
            // Every other 4xx, such as 404 or 409, goes to onClientError, which gets the whole
            // response and can read an error body from it.
            status.value in 400..499 -> onClientError(response)
            // Matched by numeric value; 1xx and 3xx codes, and anything outside 100..599, fall to
            // Unknown with the status kept.
            status.value in 500..599 -> ApiResponse.Failure.Error.Server(status.description)
            else -> ApiResponse.Failure.Error.Unknown(status, status.description)
        }
    } catch (e: CancellationException) {
        // Rethrown before the general catch, which would otherwise turn cancellation into a
        // failure.
        throw e
    } catch (e: Exception) {
        ApiResponse.Failure.Exception(e)
    }

/**
 * executeSafely for a cacheable answer: a 2xx reads the data through body and keeps the response's
 * ETag and Last-Modified, a 304 (the request's If-None-Match still holds) is a success with no data
 * and the same validators; the failures sort as in executeSafely.
 */
suspend fun <T, E> HttpClient.executeSafelyCached(
    request: suspend HttpClient.() -> HttpResponse,
    onClientError: suspend (HttpResponse) -> CacheApiResponse.Failure.Error.Client<E> = { CacheApiResponse.Failure.Error.Client(it.status.description) },
    body: suspend (HttpResponse) -> T,
): CacheApiResponse<T?, E> =
    try {
        val response = request()
        val status = response.status
        when {
            // Both validators come from the response headers and are null when the server sent
            // none.
            status.isSuccess() -> CacheApiResponse.Success(body(response), response.headers[HttpHeaders.ETag], response.headers[HttpHeaders.LastModified])
            // 304 is not a 2xx, so it reaches this branch; the null data marks a reply with no new
            // body.
            status == HttpStatusCode.NotModified ->
                CacheApiResponse.Success(null, response.headers[HttpHeaders.ETag], response.headers[HttpHeaders.LastModified])
            status == HttpStatusCode.NotAuthenticated || status == HttpStatusCode.ClientNotAuthenticated ||
                status == HttpStatusCode.UnableToRefresh || status == HttpStatusCode.Unauthorized ->
                CacheApiResponse.Failure.Error.NoToken(status.description)
            status == HttpStatusCode.Forbidden -> CacheApiResponse.Failure.Error.Forbidden(status.description)
            // The default Client error here carries the status description, while executeSafely's
            // default carries none.
            status.value in 400..499 -> onClientError(response)
            status.value in 500..599 -> CacheApiResponse.Failure.Error.Server(status.description)
            else -> CacheApiResponse.Failure.Error.Unknown(status, status.description)
        }
    } catch (e: CancellationException) {
        // Rethrown for the same reason as in executeSafely.
        throw e
    } catch (e: Exception) {
        CacheApiResponse.Failure.Exception(e)
    }
