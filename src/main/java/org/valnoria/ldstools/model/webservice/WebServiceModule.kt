/*
 * Provides Dagger singletons for three Retrofit service interfaces. The tools and push services
 * each extend an injected authenticated OkHttp client with a URL-rewriting interceptor, a
 * service-specific header interceptor and logging, then use a placeholder base URL that the
 * rewrite swaps for the configured host. The config service gets a standalone client with long
 * timeouts, a disk cache and a JSON converter, and its calls pass full URLs.
 */
package org.valnoria.ldstools.model.webservice

import android.app.Application

import dagger.Module
import dagger.Provides

import java.io.File
import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import kotlinx.serialization.json.Json

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.model.webservice.config.ConfigService
import org.valnoria.ldstools.model.webservice.interceptor.AnnotationHeaderInterceptor
import org.valnoria.ldstools.model.webservice.interceptor.ToolsServiceInterceptor
import org.valnoria.ldstools.model.webservice.push.MobilePushService
import org.valnoria.ldstools.model.webservice.tools.ToolsService
import org.valnoria.ldstools.webservice.core.ClientAuthenticated
import org.valnoria.ldstools.webservice.core.UserAuthenticated
import org.valnoria.ldstools.webservice.core.interceptor.AppInfoInterceptor
import retrofit2.converter.kotlinx.serialization.asConverterFactory

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class WebServiceModule {

    @Provides
    @Singleton
    fun getToolsService(
        @UserAuthenticated okHttpClient: OkHttpClient,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        converterFactory: GsonConverterFactory,
        toolsConfig: ToolsConfig,
        userPreferenceDataSource: UserPreferenceDataSource
    ): ToolsService {
        val newOkHttpClient = okHttpClient.newBuilder()
            .addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val original = chain.request()
                    // Only the first occurrence of the placeholder is replaced, so placeholder +
                    // "users/1" becomes toolsBaseUrl + "users/1"; toolsBaseUrl must end in a slash
                    // to keep the path separate.
                    val urlString =
                        original.url.toString()
                            .replaceFirst("https://base.example/", toolsConfig.toolsBaseUrl, ignoreCase = false)
                    val request = original.newBuilder()
                        .url(urlString)
                        .build()
                    return chain.proceed(request)
                }
            })
            .addInterceptor(ToolsServiceInterceptor(userPreferenceDataSource))
            .addInterceptor(httpLoggingInterceptor)
            .build()

        // Must use the rebuilt client; the injected one lacks the rewrite, so requests would go to
        // the placeholder host.
        val retrofit = Retrofit.Builder()
            .client(newOkHttpClient)
            .addConverterFactory(converterFactory)
            // Retrofit needs a valid base url; the url replace interceptor above swaps it for the real one.
            .baseUrl("https://base.example/")
            .build()
        return retrofit.create(ToolsService::class.java)
    }

    @Provides
    @Singleton
    fun providePushService(
        @ClientAuthenticated okHttpClient: OkHttpClient,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        converterFactory: GsonConverterFactory,
        toolsConfig: ToolsConfig
    ): MobilePushService {
        val newOkHttpClient = okHttpClient.newBuilder()
            .addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val original = chain.request()
                    val urlString =
                        original.url.toString()
                            .replaceFirst("https://base.example/", toolsConfig.pushBaseUrl, ignoreCase = false)
                    val request = original.newBuilder()
                        .url(urlString)
                        .build()
                    return chain.proceed(request)
                }
            })
            .addInterceptor(AnnotationHeaderInterceptor())
            .addInterceptor(httpLoggingInterceptor)
            .build()

        val retrofit = Retrofit.Builder()
            .client(newOkHttpClient)
            .addConverterFactory(converterFactory)
            // Retrofit needs a valid base url; the url replace interceptor above swaps it for the real one.
            .baseUrl("https://base.example/")
            .build()
        return retrofit.create(MobilePushService::class.java)
    }


    @Provides
    @Singleton
    fun provideConfigService(
        application: Application,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        json: Json
    ): ConfigService {
        // A standalone client rather than one derived from the authenticated clients;
        // AppInfoInterceptor is its only application interceptor.
        val client = OkHttpClient.Builder()
            .addInterceptor(AppInfoInterceptor())
            .readTimeout(3, TimeUnit.MINUTES)
            .connectTimeout(3, TimeUnit.MINUTES)
            .cache(
                Cache(
                    File(application.cacheDir, "cdnConfig"),
                    CONFIG_FILE_CACHE_SIZE
                )
            )
            .addNetworkInterceptor(httpLoggingInterceptor)
            .build()

        val retrofit = Retrofit.Builder()
            .client(client)
            .addConverterFactory(json.asConverterFactory(JSON_MEDIA_TYPE))
            // Retrofit needs a valid base url; the config calls pass full urls.
            .baseUrl("https://base.example/")
            .build()
        return retrofit.create(ConfigService::class.java)
    }

    companion object {
        /**
         * 5 * 1024 * 1024 = 5,242,880 bytes; OkHttp evicts older entries once the cache exceeds
         * it.
         */
        private const val CONFIG_FILE_CACHE_SIZE: Long = 5 * 1024 * 1024 // 5 MB
        private val JSON_MEDIA_TYPE = "application/json".toMediaType()
    }

}
