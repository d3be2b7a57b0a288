/*
 * Adds two identifying headers to every request that passes through this interceptor. User-Agent
 * comes from WebServiceCoreModule, and X-App-Agent is a fixed app string that ends with the
 * device's SDK level.
 */
package org.valnoria.ldstools.webservice.core.interceptor

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response
import org.valnoria.ldstools.core.common.ext.stripAccents
import org.valnoria.ldstools.webservice.core.WebServiceCoreModule

class AppInfoInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        request = chain.request()
            .newBuilder()
            .addHeader(USER_AGENT_HEADER, WebServiceCoreModule.USER_AGENT)
            .addHeader(APP_AGENT_HEADER, APP_AGENT)
            .build()
    )

    companion object {
        private const val USER_AGENT_HEADER = "User-Agent"
        private const val APP_AGENT_HEADER = "X-App-Agent"
        // Built once, when the companion object initializes, and passed through stripAccents
        // before use.
        internal val APP_AGENT =
            "android-membertools-5.0.3-(104611.1464017)-SDK ${Build.VERSION.SDK_INT}".stripAccents()
    }
}
