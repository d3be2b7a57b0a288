/*
 * Declares the directory web service calls for Retrofit, which builds the implementation at
 * runtime. Each method only returns a Call, and nothing is sent until the caller executes or
 * enqueues it. Annotated paths resolve against the base URL of the Retrofit instance. Responses
 * are turned into the Dto types by whatever converter that instance was built with.
 */
package org.valnoria.ldstools.webservice.directory

import org.valnoria.ldstools.webservice.directory.currentuserdetail.DtoUserDetail
import org.valnoria.ldstools.webservice.directory.directoryprofile.DtoEditProfile
import org.valnoria.ldstools.webservice.directory.directoryprofile.DtoEditProfileItem
import org.valnoria.ldstools.webservice.directory.initialize.DtoInitializeResponse
import org.valnoria.ldstools.webservice.directory.missionary.DtoMissionaryInfo
import org.valnoria.ldstools.webservice.directory.unitsearch.DtoUnitSearchResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface LDSDirectoryService {

    @GET("current-user-detail")
    fun currentUserDetails(@Query("lang") languageCode: String): Call<DtoUserDetail>

    @GET
    fun endOfLife(@Url url: String): Call<Long>

    @GET("householdProfile/{individualLdsId}")
    fun householdProfile(@Path("individualLdsId") individualLdsId: Long): Call<DtoEditProfile>

    /**
     * The Boolean is written into the path as true or false, and the item is sent as the request
     * body.
     */
    @POST("editableProfile/{forHousehold}")
    fun editProfile(@Path("forHousehold") forHousehold: Boolean, @Body `object`: DtoEditProfileItem): Call<Boolean>

    @GET("initialize")
    fun initialize(): Call<DtoInitializeResponse>

    @GET("missionaryDetails/{unitId}")
    fun missionaryDetails(@Path("unitId") unitNumber: Long, @Query("lang") languageCode: String): Call<DtoMissionaryInfo>

    @GET("unitsWith")
    fun searchUnitsByName(@Query("nameLike") name: String): Call<List<DtoUnitSearchResponse>>

    /**
     * This call shares the unitsWith endpoint with searchUnitsByName, and only the query parameter
     * differs.
     */
    @GET("unitsWith")
    fun searchUnitsByUnitNumber(@Query("unitNbr") unitNumber: Long): Call<List<DtoUnitSearchResponse>>
}
