/*
 * OkHttp interceptor that adds the app instance id from prefs and the device's locale list as
 * Accept-Language to every outgoing request.
 */
package org.valnoria.ldstools.model.webservice

import androidx.core.os.LocaleListCompat
import okhttp3.Interceptor
import okhttp3.Response
import org.valnoria.ldstools.model.prefs.UserPrefs

class ToolsServiceInterceptor(private val userPrefs: UserPrefs) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends rather than replaces, so a request that already has these headers
        // carries both values.
        val request = chain.request().newBuilder().addHeader("X-App-Instance", userPrefs.appInstanceId)
        // Locales are joined in preference order as comma-separated tags, e.g. en-US,fr-FR.
        val languageTags = LocaleListCompat.getDefault().toLanguageTags()
        return chain.proceed(
            request.addHeader("Accept-Language", languageTags).build()
        )
    }
}
