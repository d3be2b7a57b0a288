/*
 * Retrofit interface for raw image transfers: execute fetches a body from any URL, and postPhoto
 * uploads one multipart file.
 */
package org.valnoria.ldstools.webservice.photo

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url

interface LDSPhotoStreamingService {

    @GET
    @Streaming
    fun execute(@Url url: String): Call<ResponseBody>

    @Headers("Connection: close")
    @Multipart
    @POST("upload/{individualID}/{imageType}")
    fun postPhoto(
        @Path("individualID") individualID: Long,
        @Path("imageType") imageType: String,
        @Part("imageFile\"; filename=\"original.jpg") imageFile: RequestBody
    ): Call<ResponseBody>
}
