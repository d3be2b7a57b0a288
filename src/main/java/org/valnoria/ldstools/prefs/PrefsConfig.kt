/*
 * Stores the app's server-supplied configuration in one SharedPreferences instance: service base
 * URLs, web page links, timeouts, referral polling values and photo settings. Each property reads
 * its key on every access and falls back to a built-in default while the key is absent, so nothing
 * is cached and values written by saveConfig show on the next read. saveConfig copies every field
 * of a DtoLDSToolsConfig through one editor and commits it synchronously. Keys are private
 * constants in the companion object, and a value only round-trips when the getter and saveConfig
 * use the same constant.
 */
package org.valnoria.ldstools.prefs

import android.annotation.SuppressLint
import android.content.SharedPreferences
import org.valnoria.ldstools.webservice.config.DtoLDSToolsConfig
import timber.log.Timber

/**
 * The caller supplies the SharedPreferences, so which file backs these values is decided outside
 * this class; every getter and saveConfig share that one instance.
 */
class PrefsConfig(private val preferences: SharedPreferences) {

    /**
     * Reads 0 until a config has been saved, because 0 is the fallback when the key is missing.
     */
    val referralSourceId: Int
        get() = preferences.getInt(PREF_REFERRAL_SOURCE_ID, 0)

    /**
     * Falls back to 60 minutes; after saveConfig it holds whatever integer the server sent, with
     * no range check here.
     */
    val referralMinutesBetweenChecks: Int
        get() = preferences.getInt(PREF_REFERRAL_MINS_BETWEEN_CHECKS, 60)

    val androidLatestVersion: String
        get() = preferences.getString(PREFS_ANDROID_LATEST_VERSION, "")

    /**
     * The fallback is the store listing for this app's package, used until a saved config supplies
     * another location.
     */
    val prefsAndroidLatestLocation: String
        get() = preferences.getString(PREFS_ANDROID_LATEST_LOCATION, "https://play.google.com/store/apps/details?id=org.valnoria.ldstools")

    /**
     * Like the other URL getters, this returns the saved string as is, with no validation or
     * trimming.
     */
    val authUrl: String
        get() = preferences.getString(PREF_CONFIG_AUTH_URL, "https://signin.tools.example/login.html")

    /**
     * The "&amp;" is stored literally, so the URL contains the characters "&amp;" and not a bare
     * "&" unless a later step decodes it.
     */
    val createAccountUrl: String
        get() = preferences.getString(PREF_CONFIG_CREATE_ACCT_URL, "https://account.tools.example/site/register?isMember=true&amp;MRN=true")

    val forgotCredentialsUrl: String
        get() = preferences.getString(PREF_CONFIG_FORGOT_CRED_URL, "https://account.tools.example/site/recover")

    /**
     * The privacy, terms and FAQ fallbacks use plain http while most other fallbacks use https; a
     * saved value replaces the fallback whichever scheme it has.
     */
    val privacyUrl: String
        get() = preferences.getString(PREF_CONFIG_PRIVACY_URL, "http://www.tools.example/legal/privacy")

    val termsUrl: String
        get() = preferences.getString(PREF_CONFIG_TERMS_URL, "http://www.tools.example/legal/terms")

    val faqUrl: String
        get() = preferences.getString(PREF_CONFIG_FAQ_URL, "http://www.tools.example/callings/melchizedek-priesthood/records-and-technology-support/tools-faq")

    val releaseNotesUrl: String
        get() = preferences.getString(PREF_CONFIG_RELEASE_NOTES_URL, "https://www.tools.example/callings/melchizedek-priesthood/records-and-technology-support/tools-release-notifications?lang=eng#android")

    val feedbackUrl: String
        get() = preferences.getString(PREF_CONFIG_FEEDBACK_URL, "https://survey.tools.example/jfe/form/SV_FORM_ID")

    val photoGuidelinesUrl: String
        get() = preferences.getString(PREF_CONFIG_PHOTO_GUIDELINES_URL, "https://www.tools.example/callings/melchizedek-priesthood/records-and-technology-support/photo-upload-guidelines")

    val visibilityLearnUrl: String
        get() = preferences.getString(PREF_CONFIG_VISIBILITY_LEARN_URL, "https://www.tools.example/callings/melchizedek-priesthood/records-and-technology-support/visibility-privacy-agreement")

    val updateAccountUrl: String
        get() = preferences.getString(PREF_CONFIG_UPDATE_ACCOUNT_URL, "https://account.tools.example/protected/profile#detail=memberStatus")

    /**
     * Stored under the key "leaderAccess", which lacks the "URL" suffix most URL keys carry;
     * saveConfig writes through the same constant, so reads and writes still match.
     */
    val leaderAccessUrl: String
        get() = preferences.getString(PREF_CONFIG_LEADER_ACCESS_URL, "http://tech.tools.example/mobile/tools/leader-access-1.0.json")

    /**
     * Stored under the key "calendarStatus" with no "URL" suffix, shared with saveConfig through
     * PREFS_CALENDAR_STATUS_URL.
     */
    val calendarStatusUrl: String
        get() = preferences.getString(PREFS_CALENDAR_STATUS_URL, "https://www.tools.example/mobilecalendar/heartbeat/")

    val directoryValidatorUrl: String
        get() = preferences.getString(PREFS_DIRECTORY_VALIDATOR_URL, "https://www.tools.example/directory/services/mobile/v3.0/validator/endOfLife/tools/3.0")

    /**
     * Falls back to the companion constant DAYS_BEFORE_EXPIRATION_WARNING, which is 60.
     */
    val daysBeforeExpirationWarning: Int
        get() = preferences.getInt(PREFS_DAYS_BEFORE_EXPIRATION_WARNING, DAYS_BEFORE_EXPIRATION_WARNING)

    /**
     * The directory, htvt, calendar, clerk, maps, annotations and account fallbacks end with "/",
     * while the missionary referral and temple fallbacks do not, so code joining paths onto these
     * bases must handle both forms.
     */
    val directoryBaseUrl: String
        get() = preferences.getString(PREF_CONFIG_DIRECTORY_URL, "https://www.tools.example/mobiledirectory/services/")

    val htvtBaseUrl: String
        get() = preferences.getString(PREF_CONFIG_HTVT_URL, "https://www.tools.example/htvt/services/")

    val calendarBaseUrl: String
        get() = preferences.getString(PREF_CONFIG_CALENDAR_URL, "https://www.tools.example/mobilecalendar/services/")

    val clerkBaseUrl: String
        get() = preferences.getString(PREF_CONFIG_CLERK_URL, "https://www.tools.example/mls/mbr/services/")

    val mapsBaseUrl: String
        get() = preferences.getString(PREF_CONFIG_MAPS_URL, "https://www.tools.example/ws/maps/v1.0/services/")

    /**
     * The key constant's value is the singular "annotationBaseURL", and saveConfig fills it from
     * the DTO field annotationBaseUrl, although this property is plural.
     */
    val annotationsBaseUrl: String
        get() = preferences.getString(PREF_CONFIG_ANNOTATIONS_URL, "https://www.tools.example/ws/annotation/v1.4/Services/")

    val ldsAccountBaseUrl: String
        get() = preferences.getString(PREF_CONFIG_LDSACCOUNT_URL, "https://account.tools.example/ws/account/v2.0/Services/")

    val missionaryBaseUrl: String
        get() = preferences.getString(PREF_CONFIG_MISSIONARY_URL, "https://missionary.tools.example/ward-missionary-tools/")

    val missionaryReferralBaseUrl: String
        get() = preferences.getString(PREF_CONFIG_MISSIONARY_REFERRAL_URL, "https://missionary-dev.tools.example/referral-proxy/v1")

    val templeBaseUrl: String
        get() = preferences.getString(PREF_CONFIG_TEMPLE_URL, "https://temple-stage.tools.example/api/v1")

    /**
     * Each photo setting is one string of three semicolon-separated parts: a brace pair of two
     * numbers, a file name and a word; for example "{200,150};medium.jpg;enabled" for the medium
     * fallback. This class returns the raw text and does no parsing.
     */
    val photoLargeConfig: String
        get() = preferences.getString(PREF_CONFIG_PHOTO_LARGE_CONFIG, "{500,375};original.jpg;enabled")

    val photoMediumConfig: String
        get() = preferences.getString(PREF_CONFIG_PHOTO_MED_CONFIG, "{200,150};medium.jpg;enabled")

    val photoThumbConfig: String
        get() = preferences.getString(PREF_CONFIG_PHOTO_THUMB_CONFIG, "{40,40};thumbnail.jpg;enabled")

    /**
     * The fallback is the generic binary MIME type; a saved config can replace it with any string.
     */
    val photoUploadTypeConfig: String
        get() = preferences.getString(PREF_CONFIG_PHOTO_UPLOAD_TYPE_CONFIG, "application/octet-stream")

    /**
     * An integer in preferences, unlike responseTimeOuts, which is kept as text; both fall back to
     * the same constant, 30.
     */
    val connectionTimeout: Int
        get() = preferences.getInt(PREF_CONFIG_CONNECT_TIMEOUT, DEFAULT_CONFIG_CONNECT_TIMEOUT)

    /**
     * Seconds, as the server's string. Until a config has been saved this falls back to
     * DEFAULT_CONFIG_CONNECT_TIMEOUT (30) as text.
     */
    val responseTimeOuts: String
        get() = preferences.getString(PREF_CONFIG_RESPONSE_TIMEOUT, DEFAULT_CONFIG_CONNECT_TIMEOUT.toString())

    /**
     * The lint suppression covers the commit() call below, which writes synchronously on the
     * calling thread instead of queueing the write the way apply() does.
     */
    @SuppressLint("ApplySharedPref")
    fun saveConfig(config: DtoLDSToolsConfig) {
        // All puts go into one editor, so the whole config becomes visible to the getters together
        // at commit, not one key at a time.
        val editor = preferences.edit()
        // Ints go through putInt and strings through putString to match the getInt and getString
        // calls in the getters; storing a key under the other type would make its getter throw
        // ClassCastException.
        editor.putInt(PREF_CONFIG_CONNECT_TIMEOUT, config.connectionTimeout)
        editor.putString(PREF_CONFIG_RESPONSE_TIMEOUT, config.responseTimeOuts)
        editor.putInt(PREF_REFERRAL_MINS_BETWEEN_CHECKS, config.referralMinutesBetweenChecks)
        editor.putInt(PREF_REFERRAL_SOURCE_ID, config.referralSourceId)
        editor.putString(PREFS_ANDROID_LATEST_VERSION, config.androidLatestVersion)
        editor.putString(PREFS_ANDROID_LATEST_LOCATION, config.androidLatestLocation)
        editor.putString(PREF_CONFIG_AUTH_URL, config.authUrl)
        editor.putString(PREF_CONFIG_CREATE_ACCT_URL, config.createAccountUrl)
        editor.putString(PREF_CONFIG_FORGOT_CRED_URL, config.forgotCredentialsUrl)
        editor.putString(PREF_CONFIG_PRIVACY_URL, config.privacyUrl)
        editor.putString(PREF_CONFIG_TERMS_URL, config.termsUrl)
        editor.putString(PREF_CONFIG_LEADER_ACCESS_URL, config.leaderAccessUrl)
        editor.putString(PREF_CONFIG_FAQ_URL, config.faqUrl)
        editor.putString(PREF_CONFIG_RELEASE_NOTES_URL, config.releaseNotesUrl)
        editor.putString(PREF_CONFIG_FEEDBACK_URL, config.feedbackUrl)
        editor.putString(PREF_CONFIG_PHOTO_GUIDELINES_URL, config.photoGuidelinesUrl)
        editor.putString(PREF_CONFIG_VISIBILITY_LEARN_URL, config.visibilityLearnUrl)
        editor.putString(PREF_CONFIG_UPDATE_ACCOUNT_URL, config.updateAccountUrl)
        editor.putString(PREFS_CALENDAR_STATUS_URL, config.calendarStatusUrl)
        editor.putString(PREFS_DIRECTORY_VALIDATOR_URL, config.directoryValidatorUrl)
        // The only value besides the timeout and the two referral values that is stored as an int.
        editor.putInt(PREFS_DAYS_BEFORE_EXPIRATION_WARNING, config.daysBeforeExpirationWarning)
        editor.putString(PREF_CONFIG_DIRECTORY_URL, config.directoryBaseUrl)
        editor.putString(PREF_CONFIG_HTVT_URL, config.htvtBaseUrl)
        editor.putString(PREF_CONFIG_CALENDAR_URL, config.calendarBaseUrl)
        editor.putString(PREF_CONFIG_CLERK_URL, config.clerkBaseUrl)
        editor.putString(PREF_CONFIG_MAPS_URL, config.mapsBaseUrl)
        // Written under PREF_CONFIG_ANNOTATIONS_URL from annotationBaseUrl, the same key
        // annotationsBaseUrl reads.
        editor.putString(PREF_CONFIG_ANNOTATIONS_URL, config.annotationBaseUrl)
        editor.putString(PREF_CONFIG_LDSACCOUNT_URL, config.ldsAccountBaseUrl)
        editor.putString(PREF_CONFIG_MISSIONARY_URL, config.missionaryBaseUrl)
        editor.putString(PREF_CONFIG_MISSIONARY_REFERRAL_URL, config.missionaryReferralBaseUrl)
        editor.putString(PREF_CONFIG_TEMPLE_URL, config.templeBaseUrl)
        // The DTO's photoLarge, photoMedium and photoThumbnail feed the keys that
        // photoLargeConfig, photoMediumConfig and photoThumbConfig read.
        editor.putString(PREF_CONFIG_PHOTO_LARGE_CONFIG, config.photoLarge)
        editor.putString(PREF_CONFIG_PHOTO_MED_CONFIG, config.photoMedium)
        editor.putString(PREF_CONFIG_PHOTO_THUMB_CONFIG, config.photoThumbnail)
        editor.putString(PREF_CONFIG_PHOTO_UPLOAD_TYPE_CONFIG, config.photoUploadType)
        // commit() returns only once the write to disk finishes, so values are stored when
        // saveConfig returns; its Boolean result is not checked.
        editor.commit()
        // A debug log line only; it is written after commit no matter what commit returned.
        Timber.d("Config file preferences SAVED")
    }

    /**
     * The key names are private, so reads and writes of these entries go through this class.
     */
    companion object {
        private const val PREF_CONFIG_AUTH_URL = "authURL"
        private const val PREF_CONFIG_CREATE_ACCT_URL = "createAccountURL"
        private const val PREF_CONFIG_FORGOT_CRED_URL = "forgotCredentialsURL"
        private const val PREF_CONFIG_PRIVACY_URL = "privacyURL"
        private const val PREF_CONFIG_TERMS_URL = "termsURL"
        private const val PREF_CONFIG_LEADER_ACCESS_URL = "leaderAccess"
        private const val PREF_CONFIG_FAQ_URL = "faqURL"
        private const val PREF_CONFIG_RELEASE_NOTES_URL = "releaseNotesURL"
        private const val PREF_CONFIG_FEEDBACK_URL = "feedbackURL"
        private const val PREF_CONFIG_PHOTO_GUIDELINES_URL = "photoGuidelinesURL"
        private const val PREF_CONFIG_VISIBILITY_LEARN_URL = "visibilityLearnURL"
        private const val PREF_CONFIG_UPDATE_ACCOUNT_URL = "updateAccountURL"
        private const val PREF_CONFIG_DIRECTORY_URL = "directoryBaseURL"
        private const val PREF_CONFIG_HTVT_URL = "htvtBaseURL"
        private const val PREF_CONFIG_CALENDAR_URL = "calendarBaseURL"
        private const val PREF_CONFIG_CLERK_URL = "clerkBaseURL"
        private const val PREF_CONFIG_MAPS_URL = "mapsBaseURL"
        private const val PREF_CONFIG_ANNOTATIONS_URL = "annotationBaseURL"
        private const val PREF_CONFIG_LDSACCOUNT_URL = "ldsAccountBaseURL"
        private const val PREF_CONFIG_MISSIONARY_URL = "missionaryBaseURL"
        private const val PREF_CONFIG_MISSIONARY_REFERRAL_URL = "missionaryReferralBaseURL"
        private const val PREF_CONFIG_TEMPLE_URL = "templeBaseURL"
        private const val PREF_CONFIG_PHOTO_LARGE_CONFIG = "photoLarge"
        private const val PREF_CONFIG_PHOTO_MED_CONFIG = "photoMedium"
        private const val PREF_CONFIG_PHOTO_THUMB_CONFIG = "photoThumbnail"
        private const val PREF_CONFIG_PHOTO_UPLOAD_TYPE_CONFIG = "photoUploadType"
        private const val PREFS_ANDROID_LATEST_VERSION = "latestVersion"
        private const val PREFS_ANDROID_LATEST_LOCATION = "latestLocation"
        private const val PREF_REFERRAL_MINS_BETWEEN_CHECKS = "referralMinutesBetweenChecks"
        private const val PREF_REFERRAL_SOURCE_ID = "androidReferralSourceId"
        private const val PREFS_CALENDAR_STATUS_URL = "calendarStatus"
        private const val PREFS_DIRECTORY_VALIDATOR_URL = "directoryValidatorURL"
        private const val PREFS_DAYS_BEFORE_EXPIRATION_WARNING = "daysBeforeExpirationWarning"
        private const val PREF_CONFIG_CONNECT_TIMEOUT = "configTimeout"
        private const val PREF_CONFIG_RESPONSE_TIMEOUT = "responseTimeout"
        /**
         * Serves as the int fallback for connectionTimeout and, as the text "30", for
         * responseTimeOuts.
         */
        private const val DEFAULT_CONFIG_CONNECT_TIMEOUT = 30
        /**
         * Fallback number of days for daysBeforeExpirationWarning when no config has been saved.
         */
        private const val DAYS_BEFORE_EXPIRATION_WARNING = 60

        /**
         * NAME and FILENAME are public and are not used anywhere in this class itself.
         */
        const val NAME = "config"
        const val FILENAME = "org.valnoria.ldstools_config.prefs"
    }
}
