/*
 * Dagger module that builds the shared networking singletons. The OAuth configuration is picked by
 * network environment and given decrypted client credentials. That configuration feeds one
 * AuthenticationManager, which both OkHttpClients share. The two clients are set up the same way
 * except for their authentication interceptor, and qualifiers let callers ask for one or the
 * other. A file-backed HTTP logging interceptor is also provided.
 */
package org.valnoria.ldstools.webservice.core

import android.app.Application
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.brotli.BrotliInterceptor
import okhttp3.logging.HttpLoggingInterceptor
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.config.OauthConfiguration
import org.valnoria.ldstools.core.common.config.NetworkEnvironment
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.webservice.core.interceptor.AppInfoInterceptor
import org.valnoria.ldstools.webservice.core.interceptor.ClientAuthenticationInterceptor
import org.valnoria.ldstools.webservice.core.interceptor.UserAuthenticationInterceptor
import org.valnoria.mobile.log.FileLogWriter
import org.valnoria.mobile.network.UserAgentUtil
import org.valnoria.mobile.util.EncryptUtil

@Module
class WebServiceCoreModule {

    @Provides
    @Singleton
    fun provideHttpLoggingInterceptor(
        fileLogWriter: FileLogWriter,
    ): HttpLoggingInterceptor {
        // Level NONE means nothing is logged until a holder of this singleton raises the level.
        return HttpLoggingInterceptor(
            OkHttpFileLogger(fileLogWriter),
        ).apply { level = HttpLoggingInterceptor.Level.NONE }
    }

    @Provides
    @Singleton
    fun provideOauthConfiguration(encryptUtil: EncryptUtil, toolsConfig: ToolsConfig): OauthConfiguration =
        (if (toolsConfig.networkEnvironment == NetworkEnvironment.TEST) OauthConfiguration.testWithCmisId else OauthConfiguration.prodWithCmisId).copy(
            userAgent = USER_AGENT,
            clientId = encryptUtil.decrypt(toolsConfig.oktaClientId) ?: "",
            clientSecret = encryptUtil.decrypt(toolsConfig.oktaClientSecret) ?: ""
        )

    @Provides
    @Singleton
    fun provideAuthenticationManager(
        application: Application,
        oauthConfiguration: OauthConfiguration,
    ): AuthenticationManager {
        return AuthenticationManager(application, oauthConfiguration)
    }

    /**
     * Use this client to perform requests that need only client authentication
     */
    @Provides
    @Singleton
    @ClientAuthenticated
    fun getClientAuthenticatedClient(authenticationManager: AuthenticationManager): OkHttpClient {
        // Application interceptors run in the order added, so app info goes on first, then client
        // authentication, then Brotli handles the compressed response.
        return OkHttpClient.Builder()
            .addInterceptor(AppInfoInterceptor())
            .addInterceptor(ClientAuthenticationInterceptor(authenticationManager))
            .addInterceptor(BrotliInterceptor)
            .readTimeout(TIMEOUT, TimeUnit.MINUTES)
            .connectTimeout(TIMEOUT, TimeUnit.MINUTES)
            .build()
    }

    /**
     * Use this client to perform authenticated requests
     */
    @Provides
    @Singleton
    @UserAuthenticated
    fun getUserAuthenticatedClient(authenticationManager: AuthenticationManager): OkHttpClient {
        // Same chain and timeouts as the client-authenticated client, with only the authentication
        // interceptor changed; both use the one AuthenticationManager.
        return OkHttpClient.Builder()
            .addInterceptor(AppInfoInterceptor())
            .addInterceptor(UserAuthenticationInterceptor(authenticationManager))
            .addInterceptor(BrotliInterceptor)
            .readTimeout(TIMEOUT, TimeUnit.MINUTES)
            .connectTimeout(TIMEOUT, TimeUnit.MINUTES)
            .build()
    }

    companion object {
        /**
         * Built once, and the same value is used as the OAuth configuration's userAgent.
         */
        val USER_AGENT = UserAgentUtil.createUserAgent("Member Tools", "5.0.3-(104611.1464017)")

        /**
         * Counted in minutes at both clients' timeout settings.
         */
        const val TIMEOUT = 3L
    }
}
