/*
 * Retrofit interface for photo lookups and deletes, where each method returns an unexecuted Call
 * for the caller to run; paths resolve against Retrofit's base URL.
 */
package org.valnoria.ldstools.webservice.photo

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface LDSPhotoService {

    /**
     * ?MEDIUM is sent as a fixed query string on every request.
     */
    @GET("url/{individualID}/{imageType}?MEDIUM")
    fun photoInfo(@Path("individualID") individualID: Long,
                  @Path("imageType") imageType: String): Call<DtoPhotoInfos>

    @GET("unitThumbnails/{unitId}")
    fun thumbnailUrl(@Path("unitId") unitId: Long): Call<DtoThumbnailTokenUrl>

    @Headers("Content-Type: application/json")
    @POST("delete-photo-ml/{photoID}")
    fun deletePhoto(@Path("photoID") photoID: String, @Body body: String): Call<ResponseBody>

}
