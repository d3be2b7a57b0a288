/*
 * Fetches every temple schedule as a raw body; @Streaming leaves it unbuffered, so callers read
 * and close it.
 */
package org.valnoria.ldstools.webservice.temple

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming

interface TempleStreamingService {
    @GET("schedule/all")
    @Streaming
    fun allTempleSchedules(): Call<ResponseBody>
}
