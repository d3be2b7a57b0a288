/*
 * Provides shared fetch code for remote config syncs: subclasses check isConnected, then call
 * requestConfig with a url and a deserializer. A lazily built client and a lenient JSON parser are
 * shared by all calls of one instance.
 */
package org.valnoria.mobile.about.remoteconfig

import android.content.Context
import android.net.ConnectivityManager
import co.touchlab.kermit.Logger
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import org.valnoria.mobile.network.NetworkUtil

/**
 * Base of the about module's remote config syncs: tells whether the device is online and fetches
 * a config file, decoding it with the given deserializer. Calls block, so callers run them off the
 * main thread.
 */
abstract class AbstractRemoteConfigSync(context: Context) {

    /**
     * Only the application context is kept, so a sync never holds on to an activity.
     */
    private val context: Context = context.applicationContext

    /**
     * Keys the model lacks are skipped instead of failing the decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    private val client: OkHttpClient by lazy { OkHttpClient() }

    protected fun isConnected(): Boolean {
        // When there is no connectivity service, the device counts as offline.
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        return NetworkUtil(connectivityManager).isConnected()
    }

    /**
     * Returns null when the server answers with an error or an empty body; a body that doesn't
     * decode throws.
     */
    protected fun <T> requestConfig(url: String, deserializer: DeserializationStrategy<T>): T? {
        val request = Request.Builder().url(url).build()
        // execute blocks the calling thread; use closes the response on every return and on every
        // throw.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                Logger.w { "Remote config request failed [${response.code}] for [$url]" }
                return null
            }
            val body = response.body?.string()
            if (body.isNullOrBlank()) return null
            return json.decodeFromString(deserializer, body)
        }
    }
}
