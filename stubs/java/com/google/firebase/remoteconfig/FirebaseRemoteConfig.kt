// Stand-in for com.google.firebase:firebase-config (FirebaseRemoteConfig, FirebaseRemoteConfigSettings),
// which the Maven registry does not serve. No config server here: values come from the defaults XML
// the app sets; fetch finds nothing new, so activate has nothing to apply.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig internal constructor(private val context: Context) {
    private val defaults = HashMap<String, String>()
    var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    /** Reads a `<defaultsMap>` of `<entry><key/><value/></entry>` from res/xml. */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        // Entries are added to any defaults set before, whereas Firebase's setDefaultsAsync
        // replaces all earlier defaults with the new ones.
        val parser = context.resources.getXml(resourceId)
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text
                    "value" -> value = parser.text
                }
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry" && key != null && value != null) defaults[key] = value
                    if (parser.name == "entry") { key = null; value = null }
                    tag = null
                }
            }
        }
        return Tasks.forResult(null)
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /**
     * Only booleans can be read here; Firebase's config also has getString, getLong, getDouble and
     * getAll.
     */
    fun getBoolean(key: String): Boolean =
        defaults[key]?.lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    fun fetch(): Task<Void?> = Tasks.forResult(null)

    /**
     * The interval is ignored, whereas Firebase's fetch uses it to decide whether cached values
     * are fresh enough.
     */
    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void?> = fetch()

    /** True when fetched values were applied: never, as nothing is fetched. */
    fun activate(): Task<Boolean> = Tasks.forResult(false)

    fun fetchAndActivate(): Task<Boolean> = activate()

    fun reset(): Task<Void?> {
        defaults.clear()
        settings = FirebaseRemoteConfigSettings.Builder().build()
        return Tasks.forResult(null)
    }

    companion object {
        private val shared by lazy { FirebaseRemoteConfig(FirebaseApp.getInstance().applicationContext) }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}

class FirebaseRemoteConfigSettings private constructor(
    val fetchTimeoutInSeconds: Long,
    val minimumFetchIntervalInSeconds: Long,
) {
    class Builder {
        var fetchTimeoutInSeconds: Long = 60L
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60L

        fun setFetchTimeoutInSeconds(duration: Long) = apply { fetchTimeoutInSeconds = duration }

        fun setMinimumFetchIntervalInSeconds(duration: Long) = apply { minimumFetchIntervalInSeconds = duration }

        fun build() = FirebaseRemoteConfigSettings(fetchTimeoutInSeconds, minimumFetchIntervalInSeconds)
    }
}
