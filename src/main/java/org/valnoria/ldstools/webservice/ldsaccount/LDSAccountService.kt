/*
 * Retrofit endpoint that fetches account info, with the username placed in the URL path; the
 * caller must execute or enqueue the returned Call.
 */
package org.valnoria.ldstools.webservice.ldsaccount

import org.valnoria.ldstools.webservice.ldsaccount.accountinfo.DtoAccountInfo

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface LDSAccountService {

    @GET("restprotected/ldsa/account/{username}")
    fun accountInfo(@Path("username") username: String): Call<DtoAccountInfo>
}
