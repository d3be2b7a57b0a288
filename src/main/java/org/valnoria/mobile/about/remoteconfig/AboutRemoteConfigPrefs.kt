package org.valnoria.mobile.about.remoteconfig

import android.content.Context
import android.content.SharedPreferences
import org.valnoria.mobile.about.remoteconfig.legal.DefaultLegalConfiguration

class AboutRemoteConfigPrefs(context: Context) {

    /**
     * Holds the application context rather than the one passed in, so keeping this object does not
     * keep an Activity or another short-lived context alive.
     */
    private val context: Context = context.applicationContext

    /**
     * The file name is derived from the package, so a package "a.b" gives a file named
     * "a.b_about".
     */
    private val sharedPrefFilename: String = context.getPackageName() + "_about"

    /**
     * Fetched on every access instead of stored in a field; Android caches SharedPreferences
     * instances by name, so repeated calls return the same instance.
     */
    private fun getSharedPreferences(): SharedPreferences {
        return context.getSharedPreferences(sharedPrefFilename, Context.MODE_PRIVATE)
    }

    /**
     * Kotlin types getString as returning a nullable String, so the default appears again after ?:
     * to make the property non-null; every String property below follows the same pattern.
     */
    var aboutMasterRemoteConfigUrl: String
        get() = getSharedPreferences().getString(
            "about_master_remote_config_url",
            "https://cdn.appconfig.example/mobile/config/android/v1/about.json"
        ) ?: "https://cdn.appconfig.example/mobile/config/android/v1/about.json"
        set(value) {
            // apply() updates the in-memory values at once and writes to disk in the background,
            // so a read right after this setter sees the new value even before the write finishes.
            with(getSharedPreferences().edit()) {
                putString("about_master_remote_config_url", value)
                apply()
            }
        }

    var feedbackRemoteConfigUrl: String
        get() = getSharedPreferences().getString(
            "feedback_remote_config_url",
            "https://cdn.appconfig.example/mobile/config/android/v1/feedback_prod.json"
        ) ?: "https://cdn.appconfig.example/mobile/config/android/v1/feedback_prod.json"
        set(value) {
            with(getSharedPreferences().edit()) {
                putString("feedback_remote_config_url", value)
                apply()
            }
        }

    var feedbackBaseUrl: String
        get() = getSharedPreferences().getString(
            "feedback_base_url",
            "https://feedback-api.appservice.example/ws/email/"
        ) ?: "https://feedback-api.appservice.example/ws/email/"
        set(value) {
            with(getSharedPreferences().edit()) {
                putString("feedback_base_url", value)
                apply()
            }
        }

    /**
     * Unlike the URL properties, username and password have no built-in value, so an unset key
     * reads back the same as a key saved as empty.
     */
    var feedbackUsername: String
        get() = getSharedPreferences().getString("feedback_username", "") ?: ""
        set(value) {
            with(getSharedPreferences().edit()) {
                putString("feedback_username", value)
                apply()
            }
        }

    var feedbackPassword: String
        get() = getSharedPreferences().getString("feedback_password", "") ?: ""
        set(value) {
            with(getSharedPreferences().edit()) {
                putString("feedback_password", value)
                apply()
            }
        }

    var legalRemoteConfigUrl: String
        get() = getSharedPreferences().getString(
            "legal_remote_config_url",
            "https://cdn.appconfig.example/mobile/Config/legal/v2/legal.json"
        ) ?: "https://cdn.appconfig.example/mobile/Config/legal/v2/legal.json"
        set(value) {
            with(getSharedPreferences().edit()) {
                putString("legal_remote_config_url", value)
                apply()
            }
        }

    var privacyPolicyUrl: String
        get() = getSharedPreferences().getString(
            "privacy_policy_url",
            "https://www.orgsite.example/services/platform/v4/resources/privacy-policy"
        ) ?: "https://www.orgsite.example/services/platform/v4/resources/privacy-policy"
        set(value) {
            with(getSharedPreferences().edit()) {
                putString("privacy_policy_url", value)
                apply()
            }
        }

    var termsUseUrl: String
        get() = getSharedPreferences().getString(
            "terms_use_url",
            "https://www.orgsite.example/services/platform/v4/resources/terms-of-use"
        ) ?: "https://www.orgsite.example/services/platform/v4/resources/terms-of-use"
        set(value) {
            with(getSharedPreferences().edit()) {
                putString("terms_use_url", value)
                apply()
            }
        }

    /**
     * Kept as a plain string with no parsing or format check, so whatever a setter stores is
     * returned exactly as written.
     */
    var privacyUpdated: String
        get() = getSharedPreferences().getString("privacy_updated", "2021-04-06") ?: "2021-04-06"
        set(value) {
            with(getSharedPreferences().edit()) {
                putString("privacy_updated", value)
                apply()
            }
        }

    var termsUpdated: String
        get() = getSharedPreferences().getString("terms_updated", "2021-04-13") ?: "2021-04-13"
        set(value) {
            with(getSharedPreferences().edit()) {
                putString("terms_updated", value)
                apply()
            }
        }

    var copyrightYear: Int
        get() = getSharedPreferences().getInt("copyright_year", DefaultLegalConfiguration.COPYRIGHT_YEAR)
        set(value) {
            with(getSharedPreferences().edit()) {
                putInt("copyright_year", value)
                apply()
            }
        }

    companion object {
    }

}
