/*
 * Declares Retrofit suspend endpoints that load the current user, post audit updates and search
 * users by name. HTTP failures come back as Response values rather than thrown exceptions.
 */
package org.valnoria.ldstools.model.webservice.tools.user

import okhttp3.ResponseBody
import org.valroro.membertools.shared.sync.dto.DtoAuditUpdate
import org.valroro.membertools.shared.sync.dto.DtoUser
import org.valroro.membertools.shared.sync.dto.DtoUserSearchResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface UserService {


    @GET("v5/user")
    suspend fun getUser(): Response<DtoUser>


    /**
     * Null proxy headers are left off the request, while X-Attempt is always sent and defaults to
     * 0.
     */
    @POST("v5/user/audit")
    suspend fun postAudit(
        @Body body: DtoAuditUpdate,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
        @Header("X-Attempt") attempt: Int = 0,
    ): Response<ResponseBody>


    @GET("v5/user/search")
    suspend fun searchUser(@Query("query") username: String): Response<DtoUserSearchResult>

}
