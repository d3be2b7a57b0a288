@file:JvmName("NetworkResponseKt")

package org.valnoria.ldstools.model.data.network

import org.valnoria.ldstools.model.webservice.HttpStatusCode

import retrofit2.Response

/**
 * A 2xx code yields Success. 403 is tested first so it becomes NoPermission before any range
 * match.
 */
fun <T> Response<T>.toNetworkResponse(): NetworkResponse {

    return when {
        code() == HttpStatusCode.FORBIDDEN -> NetworkResponse.Error.NoPermission
        code() in HttpStatusCode.serverError -> NetworkResponse.Error.Server
        code() in HttpStatusCode.clientError -> NetworkResponse.Error.Request
        isSuccessful -> NetworkResponse.Success
        else -> NetworkResponse.Error.Unknown
    }

}
