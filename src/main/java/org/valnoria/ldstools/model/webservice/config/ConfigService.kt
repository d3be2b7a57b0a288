package org.valnoria.ldstools.model.webservice.config

import org.valnoria.ldstools.model.config.DtoAppSettings
import org.valnoria.ldstools.model.config.DtoAuthConfig
import org.valnoria.ldstools.model.config.DtoConfig

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

/**
 * Every call takes a full url, so the placeholder base url of this Retrofit instance is never
 * used.
 */
interface ConfigService {

    /**
     * Does not cache, gets the latest configuration.
     */
    @GET
    @Headers("Cache-Control: max-age=0")
    fun getConfig(@Url url: String): Call<DtoConfig>

    /**
     * Does not cache, gets the latest auth configuration.
     */
    @GET
    @Headers("Cache-Control: max-age=0")
    fun getAuthConfig(@Url url: String): Call<DtoAuthConfig>

    /**
     * Uses caching, gets the app settings configuration.
     */
    @GET
    fun getAppSettings(@Url url: String): Call<DtoAppSettings>

}
