/*
 * A Retrofit GET to a full or relative URL that returns the raw response body.
 */
package org.valnoria.ldstools.webservice.basic

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface LDSAuthenticatedService {

    @GET
    fun serviceCall(@Url url: String): Call<ResponseBody>

}
