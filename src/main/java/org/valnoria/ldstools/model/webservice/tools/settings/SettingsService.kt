/*
 * Retrofit endpoints that read and replace a DtoSettings document at v5/settings, where a null
 * proxyUser leaves X-Proxy-User off the request.
 */
package org.valnoria.ldstools.model.webservice.tools.settings

import org.valroro.membertools.shared.sync.dto.DtoSettings
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT

interface SettingsService {
    @GET("v5/settings")
    suspend fun getSettings(@Header("X-Proxy-User") proxyUser: String? = null): Response<DtoSettings>

    /**
     * The PUT sends the whole DtoSettings, and X-Attempt is always sent, defaulting to 0.
     */
    @PUT("v5/settings")
    suspend fun updateSettings(
        @Body dtoPrivacyAcknowledgments: DtoSettings,
        @Header("X-Proxy-User") proxyUser: String? = null,
        @Header("X-Attempt") attempt: Int = 0,
    ): Response<DtoSettings>
}
