/*
 * Declares Retrofit GET calls that return temple details and checksums as Call objects.
 */
package org.valnoria.ldstools.webservice.temple

import retrofit2.Call
import retrofit2.http.GET

interface TempleService {
    @GET("temple/details/list")
    fun templeDetailsList(): Call<DtoTempleDetailsResponse>

    @GET("checksums")
    fun checksums(): Call<DtoChecksums>
}
