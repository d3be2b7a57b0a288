/*
 * Builds the OkHttp engine for the client and, when asked, adds the Brotli interceptor so
 * brotli-compressed responses are decoded.
 */
package org.valroro.membertools.shared.sync.webservice

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp

import okhttp3.brotli.BrotliInterceptor

internal fun getHttpClientEngine(enableBrotli: Boolean): HttpClientEngine = OkHttp.create {
    if (enableBrotli) {
        addInterceptor(BrotliInterceptor)
    }
}
