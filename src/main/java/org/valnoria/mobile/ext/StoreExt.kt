/*
 * Helpers for Store responses: checks for a response's type and origin, and a fresh request whose
 * flow ends once the fetcher has answered.
 */
package org.valnoria.mobile.ext

import com.dropbox.android.external.store4.ResponseOrigin
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformWhile

val StoreResponse<*>.isLoading: Boolean
    get() = this is StoreResponse.Loading

/**
 * The isLoading property getter and this function share a JVM signature, so the function is given
 * another JVM name.
 */
@JvmName("isLoadingResponse")
fun StoreResponse<*>.isLoading(): Boolean = this is StoreResponse.Loading

val StoreResponse<*>.isData: Boolean
    get() = this is StoreResponse.Data

val StoreResponse<*>.isError: Boolean
    get() = this is StoreResponse.Error

val ResponseOrigin.isFetcher: Boolean
    get() = this == ResponseOrigin.Fetcher

/**
 * True while the fetcher (the network) is loading, not while the cache or database is read.
 */
val StoreResponse<*>.isLoadingFromFetcher: Boolean
    get() = isLoading && origin.isFetcher

/**
 * The same JVM signature clash as for isLoading is avoided here.
 */
@JvmName("isLoadingFromFetcherResponse")
fun StoreResponse<*>.isLoadingFromFetcher(): Boolean = isLoadingFromFetcher

/**
 * Fetches the key fresh from the fetcher; the flow ends with the fetcher's answer (data, no new
 * data or error), after its loading response.
 */
fun <Key : Any, Output : Any> Store<Key, Output>.refreshFlow(key: Key): Flow<StoreResponse<Output>> =
    stream(StoreRequest.fresh(key)).transformWhile { response ->
        emit(response)
        // transformWhile emits before checking, so the fetcher's final response is included.
        // Responses from other origins pass through without ending the flow.
        !(response.origin.isFetcher && response !is StoreResponse.Loading)
    }

/**
 * Collects a refresh flow, handing each response (loading, then the fetcher's answer) to block.
 */
suspend fun <T> Flow<StoreResponse<T>>.collectRefreshFlow(block: suspend (StoreResponse<T>) -> Unit) {
    collect { block(it) }
}
