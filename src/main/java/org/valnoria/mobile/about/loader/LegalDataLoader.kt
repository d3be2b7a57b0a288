package org.valnoria.mobile.about.loader

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.support.v4.content.AsyncTaskLoader
import android.util.Log

import java.io.IOException
import java.net.URL
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.TimeZone

import org.json.JSONException
import org.json.JSONObject
import org.valnoria.mobile.about.LegalData

class LegalDataLoader(context: Context) : AsyncTaskLoader<LegalData>(context) {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private var data: LegalData? = null

    /**
     * format is shared by every instance, and each construction sets it to UTC, so the dates parse
     * as midnight UTC.
     */
    init {
        format.timeZone = TimeZone.getTimeZone("UTC")
    }

    val isConnected: Boolean
        get() {
            val activeNetwork = connectivityManager.activeNetworkInfo
            return activeNetwork?.isConnected ?: false
        }

    override fun onStartLoading() {
        if (data != null) {
            deliverResult(data)
        }

        if (takeContentChanged() || data == null) {
            forceLoad()
        }
    }

    override fun onStopLoading() {
        cancelLoad()
    }

    /**
     * A cancelled load clears the cache, so the next start fetches again.
     */
    override fun onCanceled(data: LegalData?) {
        this.data = null
    }

    /**
     * Offline returns null rather than a LegalData.
     */
    override fun loadInBackground(): LegalData? {
        if (!isConnected) {
            return null
        }

        Log.d(TAG, "Fetching Legal Data...")
        var terms: Long = 0
        var privacy: Long = 0
        var copyright: Long = 0

        try {
            val url = URL(URL_STRING)
            val jsonText = url.readText()
            val jsonObject = JSONObject(jsonText)
            val termsString = jsonObject.getString(TERMS)

            terms = format.parse(termsString).time

            val privacyString = jsonObject.getString(PRIVACY)
            privacy = format.parse(privacyString).time

            copyright = jsonObject.getLong(COPYRIGHT)
        } catch (e: IOException) {
            Log.e(TAG, "Failed to get dates", e)
        } catch (e: JSONException) {
            Log.e(TAG, "Failed to parse json", e)
        } catch (e: ParseException) {
            Log.e(TAG, "Failed to parse time", e)
        }

        // Records when this load ran, whether or not the values above were read.
        val timestamp = System.currentTimeMillis()

        return LegalData(terms, privacy, copyright, timestamp)
    }

    override fun onReset() {
        super.onReset()

        // Ensure the loader is stopped
        onStopLoading()

        data = null
    }

    override fun deliverResult(data: LegalData?) {
        if (isReset) {
            return
        }

        this.data = data

        if (isStarted) {
            super.deliverResult(data)
        }
    }

    companion object {

        private val TAG = "LegalDataLoader"

        private val TERMS = "terms"
        private val PRIVACY = "privacy"
        private val COPYRIGHT = "copyright"

        private val URL_STRING = "https://cdn.example/mobile/config/legal/dates.json"

        @SuppressLint("SimpleDateFormat")
        private val format = SimpleDateFormat("yyyy-MM-dd")
    }
}
