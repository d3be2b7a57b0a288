/*
 * Runs Retrofit calls synchronously behind a connectivity check and an optional authentication
 * check, turning failures into error Responses. The nullable overload calls the throwing one with
 * throwOnError false, then logs and returns null only if that call still throws. Otherwise callers
 * get a Response whose code tells the cases apart: 418 means no network and 400 means an exception
 * was caught.
 */
package org.valnoria.ldstools.util

import java.io.IOException
import java.net.HttpURLConnection

import okhttp3.MediaType
import okhttp3.ResponseBody

import org.valnoria.ldstools.webservice.LDSToolsServices
import org.valnoria.ldstools.webservice.ServiceException
import org.valnoria.mobile.util.LdsNetworkUtil

import retrofit2.Call
import retrofit2.Response

import timber.log.Timber

class WebserviceUtil constructor(
    private val ldsToolsServices: LDSToolsServices,
    private val networkUtil: LdsNetworkUtil
) {

    /**
     * JvmOverloads gives Java callers a version where checkAuthentication defaults to true.
     */
    @JvmOverloads
    fun <T> executeServiceCall(serviceCall: Call<T>, checkAuthentication: Boolean = true): Response<T>? {
        var response: Response<T>? = null
        try {
            response = executeServiceCall(serviceCall, checkAuthentication, false)
        } catch (e: IOException) {
            Timber.wtf(e, "Failed to execute service call")
        } catch (e: ServiceException) {
            Timber.wtf(e, "Failed to execute service call")
        }
        return response
    }

    @Throws(IOException::class, ServiceException::class)
    fun <T> executeServiceCall(
        serviceCall: Call<T>,
        checkAuthentication: Boolean,
        throwOnError: Boolean
    ): Response<T> {

        // This check runs before the try, so an offline device gets the 418 error Response even
        // when throwOnError is true.
        if (!networkUtil.isConnected()) {
            return Response.error(
                HTTP_TEA_POT_ERROR,
                ResponseBody.create(MediaType.parse("text/plain"), "No network")
            )
        }

        return try {
            if (checkAuthentication) {
                ldsToolsServices.checkAuthenticatedConnection()
            }

            serviceCall.execute().also { response ->
                if (!response.isSuccessful) {
                    Timber.e("Service Call Failed: ${response.message()}")
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to execute service call")
            // Anything caught is rethrown only when asked, including unchecked exceptions.
            // Otherwise the exception message becomes the body of a 400 Response, or the body is
            // empty if there is no message.
            if (throwOnError) throw e
            Response.error(
                HttpURLConnection.HTTP_BAD_REQUEST,
                ResponseBody.create(MediaType.parse("text/plain"), e.message ?: "")
            )
        }
    }

    companion object {
        private const val HTTP_TEA_POT_ERROR = 418
    }
}
