/*
 * Adds two headers to each request that passes through this OkHttp interceptor: the stored app
 * instance id and the device's locale list. The modified request then goes on down the chain.
 */
package org.valnoria.ldstools.model.webservice.interceptor

import androidx.core.os.LocaleListCompat
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import okhttp3.Interceptor
import okhttp3.Response
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource

class ToolsServiceInterceptor(private val userPreferenceDataSource: UserPreferenceDataSource) : Interceptor {
    /**
     * runBlocking holds the calling network thread until the preference flow emits once, and a
     * missing id is sent as an empty header.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        // Add Android Locale
        // Add appInstanceId in header
        val requestBuilder = chain.request().newBuilder()
            .addHeader("X-App-Instance", runBlocking { userPreferenceDataSource.appInstanceIdFlow.first() ?: "" })
            .addHeader("Accept-Language", LocaleListCompat.getDefault().toLanguageTags())
        return chain.proceed(requestBuilder.build())
    }
}
