/*
 * Adds a fixed client-app-version header to every request that passes through this OkHttp
 * interceptor and otherwise leaves the request unchanged.
 */
package org.valnoria.ldstools.model.webservice.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class AnnotationHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request()
                .newBuilder()
                .addHeader("client-app-version", "5.0.3-(104611.1464017)")
                .build()
        )
}
