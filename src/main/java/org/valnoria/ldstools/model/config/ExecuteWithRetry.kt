/*
 * Runs a Retrofit call up to two times and turns the outcome into a store FetcherResult. It logs
 * each failure with the caller's message.
 */
package org.valnoria.ldstools.model.config

import co.touchlab.kermit.Logger
import com.dropbox.android.external.store4.FetcherResult
import kotlinx.coroutines.delay
import retrofit2.Call

private suspend fun Call<Any>.executeWithRetry(errorMessage: () -> String): FetcherResult<Any> {
    // Worst case is two attempts with a 500 ms pause after each, so about one second of delay
    // before the error.
    repeat(2) {
        try {
            // A Retrofit Call can be executed only once, so each attempt runs a fresh clone.
            val response = clone().execute()
            val returnResponse = response.body()
            // A 2xx response with a null body still counts as a failure and is retried.
            if (response.isSuccessful && returnResponse != null) {
                return FetcherResult.Data(returnResponse)
            } else {
                Logger.w { "${errorMessage()} | ${response.code()} : ${response.message()}" }
            }
        } catch (e: Exception) {
            Logger.w(e) { errorMessage() }
        }
        delay(500)
    }
    // The message is rebuilt here rather than kept from an earlier attempt.
    return FetcherResult.Error.Message(errorMessage())
}
