/*
 * A Retrofit call that PUTs a DtoSyncList to rest/sync/lists and reads a DtoSyncList back.
 */
package org.valnoria.ldstools.webservice.annotation

import org.valnoria.ldstools.webservice.annotation.customlist.DtoSyncList

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.PUT

interface LDSAnnotationService {

    @PUT("rest/sync/lists")
    fun lists(@Body dtoSyncList: DtoSyncList?): Call<DtoSyncList>

}
