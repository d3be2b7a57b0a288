/*
 * Declares one Retrofit call that posts with no request body and returns the raw response body.
 */
package org.valnoria.ldstools.webservice.temple

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.POST

interface DigitalRecommendService {

    @POST("v5/temple-recommends/sign")
    suspend fun postRecommendSigned(
        @Header("X-Proxy-User") proxyUser: String? = null,
    ): Response<ResponseBody>
}
