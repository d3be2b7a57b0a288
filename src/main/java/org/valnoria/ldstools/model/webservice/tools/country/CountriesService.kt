/*
 * Declares a Retrofit endpoint that returns the country list. The optional proxy user header is
 * omitted when it is null.
 */
package org.valnoria.ldstools.model.webservice.tools.country

import org.valroro.membertools.shared.sync.dto.DtoCountry
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface CountriesService {

    @GET("v5/countries")
    suspend fun getCountries(
        @Header("X-Proxy-User") proxyUser: String? = null,
    ): Response<List<DtoCountry>>
}
