/*
 * Declares directory calls that return raw response bodies. @Streaming makes Retrofit hand back
 * the ResponseBody without buffering it into memory, so the caller reads the stream itself and
 * must close it.
 */
package org.valnoria.ldstools.webservice.directory

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface LDSDirectoryStreamingService {

    @GET("member-detaillist-with-callings/{unitId}")
    @Streaming
    fun memberDetailsAndCallings(@Path("unitId") unitNumber: Long, @Query("lang") languageCode: String): Call<ResponseBody>

    @GET("missionaryPhoto/{individualLdsId}")
    @Streaming
    fun missionaryPhoto(@Path("individualLdsId") individualLdsId: Long): Call<ResponseBody>

}
