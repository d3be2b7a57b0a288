/*
 * Declares the Retrofit interface for custom lists under v5/lists: fetching all of them, and
 * replacing or deleting one by uuid. Each method takes the same three headers. X-Trace and
 * X-Proxy-User are dropped when null, while X-Sync-Attempt is always sent and defaults to 0.
 */
package org.valnoria.ldstools.model.webservice.tools.list

import okhttp3.ResponseBody

import org.valroro.membertools.shared.sync.dto.DtoCustomList

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

interface ListsService {

    /**
     * Unlike the other two methods, this one is not suspending and returns a Call, which does
     * nothing until the caller runs execute or enqueue.
     */
    @GET("v5/lists")
    fun getLists(
        @Header(value = "X-Trace") trace: String? = null,
        @Header(value = "X-Proxy-User") proxyUser: String? = null,
        @Header(value = "X-Sync-Attempt") syncAttempt: Int = 0,
    ): Call<ResponseBody>

    @PUT("v5/lists/{uuid}")
    suspend fun putList(
        @Path("uuid") uuid: String,
        @Body listDto: DtoCustomList,
        @Header(value = "X-Trace") trace: String? = null,
        @Header(value = "X-Proxy-User") proxyUser: String? = null,
        @Header(value = "X-Sync-Attempt") syncAttempt: Int = 0,
    ): Response<DtoCustomList>

    @DELETE("v5/lists/{uuid}")
    suspend fun deleteList(
        @Path("uuid") uuid: String,
        @Header(value = "X-Trace") trace: String? = null,
        @Header(value = "X-Proxy-User") proxyUser: String? = null,
        @Header(value = "X-Sync-Attempt") syncAttempt: Int = 0,
    ): Response<ResponseBody>
}
