/*
 * Declares one Retrofit call that fetches member teaching data as DtoMyHtvt, sending only a
 * language query.
 */
package org.valnoria.ldstools.webservice.clerk

import org.valnoria.ldstools.webservice.clerk.myhtvt.DtoMyHtvt
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface LDSMemberService {

    @GET("member/services/htvt/member-data")
    fun myHtvt(@Query("lang") lang: String): Call<DtoMyHtvt>

}
