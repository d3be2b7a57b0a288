/*
 * Supplies, on a background thread, the sorted list of other featured apps, built from JSON cached
 * in default shared preferences. loadInBackground first calls fetchAppList when the cached copy is
 * older than CHECK_INTERVAL or belongs to another language. It then reads the cache, or a built-in
 * list when nothing is cached. loadApps turns that JSON into FeaturedApp objects. The lifecycle
 * overrides keep the last result in data, so a restarted loader delivers it at once and reloads
 * only when needed.
 */
package org.valnoria.mobile.about.loader

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.preference.PreferenceManager
import android.support.v4.content.AsyncTaskLoader
import android.util.Log

import java.net.URL
import java.util.Locale
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONObject
import org.valnoria.mobile.about.FeaturedApp

class AppListLoader(context: Context) : AsyncTaskLoader<List<FeaturedApp>>(context) {

    /**
     * Compared with each listed package in isCurrentPackage so this app is left out of its own
     * list.
     */
    private val packageName = context.applicationInfo.packageName
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Last delivered list; null makes onStartLoading start a fresh load.
     */
    private var data: List<FeaturedApp>? = null

    private val isConnected: Boolean
        get() {
            val activeNetwork = connectivityManager.activeNetworkInfo
            return activeNetwork?.isConnected ?: false
        }

    /**
     * Hands back any cached list at once, then reloads in the background only if content changed
     * or nothing is cached yet.
     */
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
     * A cancelled load clears the cache, so the next start loads again.
     */
    override fun onCanceled(data: List<FeaturedApp>?) {
        this.data = null
    }

    override fun loadInBackground(): List<FeaturedApp> {
        Log.d(TAG, "Loading other apps")

        val prefs = PreferenceManager.getDefaultSharedPreferences(context)

        val language = Locale.getDefault().iso3Language

        // Refreshes when the last check is over eight days old or the device language differs from
        // the cached one; a missing timestamp reads as 0, so the first run always tries to fetch.
        if (System.currentTimeMillis() > prefs.getLong(KEY_APP_LIST_LAST_CHECK, 0) + CHECK_INTERVAL
                || language != prefs.getString(KEY_APP_LIST_LANG, "eng")) {
            fetchAppList(language, prefs)
        }

        // With no cached list (first run offline, a failed fetch, or a cache cleared after a
        // language change), this built-in JSON is used instead.
        val appList = prefs.getString(KEY_APP_LIST,
                "{\"apps\":[\n" +
                        "        {\"name\":\"Bible Videos\",\"package\":\"org.valnoria.biblevideos\",\"icon\":\"http://apps-cdn.example/mobile/config/apps/android/bible_videos.png\"},\n" +
                        "        {\"name\":\"Book of Mormon\",\"package\":\"org.valnoria.bom\",\"icon\":\"http://apps-cdn.example/mobile/config/apps/android/bm.png\"},\n" +
                        "        {\"name\":\"Gospel Library\",\"package\":\"org.valnoria.ldssa\",\"icon\":\"http://apps-cdn.example/mobile/config/apps/android/gl.png\"},\n" +
                        "        {\"name\":\"LDS Music\",\"package\":\"org.valnoria.ldsmusic\",\"icon\":\"http://apps-cdn.example/mobile/config/apps/android/music.png\"},\n" +
                        "        {\"name\":\"LDS Tools\",\"package\":\"org.valnoria.ldstools\",\"icon\":\"http://apps-cdn.example/mobile/config/apps/android/lds_tools.png\"},\n" +
                        "        {\"name\":\"Mormon Channel\",\"package\":\"org.valnoria.mormonchannel.client.android\",\"icon\":\"http://apps-cdn.example/mobile/config/apps/android/mc.png\"},\n" +
                        "        {\"name\":\"Doctrinal Mastery\",\"package\":\"org.valnoria.sm\",\"icon\":\"http://apps-cdn.example/mobile/config/apps/android/dm.png\"},\n" +
                        "        {\"name\":\"LDS Media Library\",\"package\":\"org.valnoria.medialibrary\",\"icon\":\"http://apps-cdn.example/mobile/config/apps/android/lml.png\"}" +
                        "]}")

        return loadApps(appList!!)
    }

    override fun onReset() {
        super.onReset()

        // Ensure the loader is stopped
        onStopLoading()

        data = null
    }

    /**
     * Results are dropped after reset; otherwise they are cached even while stopped, and passed on
     * only when started.
     */
    override fun deliverResult(data: List<FeaturedApp>?) {
        if (isReset) {
            return
        }

        this.data = data

        if (isStarted) {
            super.deliverResult(data)
        }
    }

    private fun fetchAppList(language: String, prefs: SharedPreferences) {
        var currentLanguage = language

        // A language change wipes the old cache first, so an offline or failed fetch falls back to
        // the built-in list rather than showing another language's list.
        if (currentLanguage != prefs.getString(KEY_APP_LIST_LANG, "eng")) {
            prefs.edit().remove(KEY_APP_LIST_LANG).remove(KEY_APP_LIST).remove(KEY_APP_LIST_LAST_CHECK)
                    .apply()
        }

        // Offline leaves whatever is still cached in place, and the timestamp is not updated, so
        // the next load tries again.
        if (!isConnected) {
            return
        }

        try {
            val indexUrl = URL("https://apps-cdn.example/mobile/config/apps/android/index.json")
            val jsonText = indexUrl.readText()
            val index = JSONObject(jsonText)
            val codes = toStringList(index.getJSONArray("codes"))

            // The index lists the language codes that have their own file; any other code falls
            // back to eng.
            if (!codes.contains(currentLanguage)) {
                currentLanguage = "eng"
            }

            val url = URL(String.format("https://apps-cdn.example/mobile/config/apps/android/%s.json", currentLanguage))
            val json = url.readText()

            // Make sure the response parses before caching it
            JSONObject(json)

            // Language and time are stored with the JSON so the checks in loadInBackground skip
            // fetching for the next eight days.
            prefs.edit().putString(KEY_APP_LIST, json)
                    .putString(KEY_APP_LIST_LANG, currentLanguage)
                    .putLong(KEY_APP_LIST_LAST_CHECK, System.currentTimeMillis()).apply()
        } catch (e: Exception) {
            // Any network or parse failure is only logged; the cache and timestamp stay unchanged.
            Log.e(TAG, "Failed to get apps", e)
        }

    }

    private fun loadApps(json: String): List<FeaturedApp> {
        val apps = ArrayList<FeaturedApp>()

        try {
            val jsonObject = JSONObject(json)
            val appsArray = jsonObject.getJSONArray("apps")

            (0 until appsArray.length()).asSequence()
                    .map { appsArray.getJSONObject(it) }
                    .filter { validateApp(it) }
                    .mapTo(apps) { FeaturedApp(it.getString("name"), it.getString("package"), it.getString("icon")) }

            // Entries for this app are removed before sorting by name.
            return apps.filterNot { isCurrentPackage(it.packageName) }
                    .sortedBy { it.name }
        } catch (e: Exception) {
            Log.e(AppListLoader.TAG, "Failed to parse App List", e)
        }

        // Reached only when the JSON or one of its entries cannot be read; the result is then
        // empty rather than partial.
        return emptyList()
    }

    /**
     * An entry counts only if it is an object with name, package and icon all present, so the
     * getString calls that build FeaturedApp do not throw.
     */
    private fun validateApp(jsonObject: JSONObject?): Boolean {
        return jsonObject != null &&
                jsonObject.optString("name", null) != null &&
                jsonObject.optString("package", null) != null &&
                jsonObject.optString("icon", null) != null
    }

    /**
     * Also matches when this app's package extends a listed one, e.g. "org.valnoria.ldssa.dev" hides
     * "org.valnoria.ldssa".
     */
    private fun isCurrentPackage(packageName: String?) = packageName == this@AppListLoader.packageName || this@AppListLoader.packageName != null && packageName != null && this@AppListLoader.packageName.startsWith(packageName)

    companion object {

        private val TAG = "AppListLoader"

        // Eight days, i.e. 691,200,000 ms, between refreshes of the cached list.
        private val CHECK_INTERVAL = TimeUnit.DAYS.toMillis(8)

        private const val KEY_APP_LIST = "KEY_APP_LIST"
        private const val KEY_APP_LIST_LANG = "KEY_APP_LIST_LANG"
        private const val KEY_APP_LIST_LAST_CHECK = "KEY_APP_LIST_LAST_CHECK"
    }
}

/**
 * Reads each element of array by index as a string, keeping their order.
 */
private fun toStringList(array: JSONArray): List<String> = (0 until array.length()).map { array.getString(it) }
