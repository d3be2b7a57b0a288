@file:JvmName("NetworkResponseKt")

package org.valnoria.ldstools.model.data.network

import org.valnoria.ldstools.model.webservice.HttpStatusCode

import retrofit2.Response

/**
 * Never yields Success; even a 2xx code maps to Error.Unknown. 403 is tested first so it becomes
 * NoPermission before any range match.
 */
fun <T> Response<T>.toNetworkResponse(): NetworkResponse {

    return when {
        code() == HttpStatusCode.FORBIDDEN -> NetworkResponse.Error.NoPermission
        code() in HttpStatusCode.serverError -> NetworkResponse.Error.Server
        code() in HttpStatusCode.clientError -> NetworkResponse.Error.Request
        else -> NetworkResponse.Error.Unknown
    }

}
