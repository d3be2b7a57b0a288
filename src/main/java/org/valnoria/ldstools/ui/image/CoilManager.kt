/*
 * Builds the Coil image loader on an OkHttp client copied from the authenticated client, adding
 * interceptors for service headers, proxy headers, a photo-maintenance short-circuit, 403 tracking
 * and logging. Each request passes through the added interceptors in the order they are added,
 * after any the authenticated client already has. When photos are in maintenance,
 * PhotoMaintenanceInterceptor answers without calling proceed, so the later 403 tracking and
 * logging never see that request. clearCache works on the loader that Coil.imageLoader returns for
 * the application context.
 */
package org.valnoria.ldstools.ui.image

import android.content.Context

import coil.Coil
import coil.ImageLoader
import coil.ImageLoaderFactory

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.model.webservice.interceptor.ToolsServiceInterceptor
import org.valnoria.ldstools.webservice.core.UserAuthenticated

@Singleton
class CoilManager @Inject constructor(
    @param:ApplicationContext private val context: Context,
    @param:UserAuthenticated
    authenticatedOkHttpClient: OkHttpClient,
    devicePreferenceDataSource: DevicePreferenceDataSource,
    syncPreferenceDataSource: SyncPreferenceDataSource,
    userPreferenceDataSource: UserPreferenceDataSource,
    httpLoggingInterceptor: HttpLoggingInterceptor,
    photoAuthorizationInterceptor: PhotoAuthorizationInterceptor,
    toolsConfig: ToolsConfig,
) : ImageLoaderFactory {
    companion object {
        /**
         * Non-standard status code, used only for the synthetic response
         * PhotoMaintenanceInterceptor builds while photos are in maintenance.
         */
        const val HTTP_ENHANCE_YOUR_CALM = 420
    }

    /**
     * Built once, on first use, and shared by every loader newImageLoader returns. Moving
     * PhotoMaintenanceInterceptor later in the list would let the 403 tracker and logger see
     * maintenance responses. Moving ImageProxyInterceptor after logging would hide its headers
     * from the log.
     */
    private val okHttpClient by lazy {
        authenticatedOkHttpClient
            .newBuilder()
            .addInterceptor(ToolsServiceInterceptor(userPreferenceDataSource))
            .addInterceptor(ImageProxyInterceptor(devicePreferenceDataSource, syncPreferenceDataSource))
            .addInterceptor(PhotoMaintenanceInterceptor(toolsConfig))
            .addInterceptor(photoAuthorizationInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .build()
    }

    /**
     * Each call builds a new ImageLoader, but all of them use the same OkHttpClient.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(context)
            .okHttpClient(okHttpClient)
            .build()
    }

    /**
     * With clearDisk set to false, only the memory cache is emptied. A cache the loader was built
     * without is null and is skipped by the safe call.
     */
    fun clearCache(clearDisk: Boolean = true) {
        with(Coil.imageLoader(context)) {
            memoryCache?.clear()
            if (clearDisk) {
                diskCache?.clear()
            }
        }
    }

    /**
     * While photos are in maintenance, return an HTTP 420 error to indicate the images are temporarily unavailable
     */
    class PhotoMaintenanceInterceptor(
        private val toolsConfig: ToolsConfig
    ) : Interceptor {
        /**
         * runBlocking holds the OkHttp call thread until the maintenance flag has been read. This
         * happens once per image request.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            return chain.request().let { request ->
                if (runBlocking { toolsConfig.isPhotosInMaintenance() }) {
                    // The synthetic response has an empty text/plain body, so Coil gets a failed
                    // response instead of a network error.
                    Response.Builder()
                        .protocol(Protocol.HTTP_1_0)
                        .request(request)
                        .code(HTTP_ENHANCE_YOUR_CALM)
                        .message("Photo Service Temporarily Unavailable")
                        .body("".toResponseBody("text/plain".toMediaType()))
                        .build()
                } else {
                    chain.proceed(request)
                }
            }
        }
    }

    /**
     * Adds at most one proxy header to each image request and removes the "proxy" query marker
     * before the request is sent.
     */
    private class ImageProxyInterceptor(
        private val devicePreferenceDataSource: DevicePreferenceDataSource,
        private val syncPreferenceDataSource: SyncPreferenceDataSource,
    ) : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val builder = request.newBuilder()

            // Takes the current value of both preference flows on every request and blocks the
            // calling thread while it waits.
            val (proxyData, proxyUsername) = runBlocking {
                syncPreferenceDataSource.proxyDataFlow.first() to devicePreferenceDataSource.proxyUsernameFlow.first()
            }


            // The marker counts even when it has an empty value. A unit takes precedence over a
            // user. For example, ".../photos/members/abc?proxy=1" with unit 42 is sent to
            // ".../photos/members/abc" with the header "X-Proxy-Unit: 42".
            if (request.url.queryParameter("proxy") != null) {
                val unit = proxyData.getProxyUnit(proxy = true)
                val proxyUser = proxyData.getProxyUser(proxy = true)

                if (unit != null) {
                    builder.addHeader("X-Proxy-Unit", unit.toString())
                } else if (!proxyUser.isNullOrBlank()) {
                    builder.addHeader("X-Proxy-User", proxyUser)
                }

                builder.url(request.url.newBuilder().removeAllQueryParameters("proxy").build())
            } else if (!proxyUsername.isNullOrBlank()) {
                builder.addHeader("X-Proxy-User", proxyUsername)
            }

            return chain.proceed(builder.build())
        }
    }
}
