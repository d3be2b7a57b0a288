/*
 * Holds the remote app configuration that Gson fills from JSON, mapping each hyphenated key to a
 * field through @SerializedName. Keys missing from the JSON leave a field at its initializer,
 * which is null for text and 0 for numbers. Most entries are base URLs or page links for other
 * services; the rest are numeric limits and photo size names.
 */
package org.valnoria.ldstools.webservice.config

import com.google.gson.annotations.SerializedName

class DtoLDSToolsConfig {

    @SerializedName("android-latest-version")
    var androidLatestVersion: String? = null

    @SerializedName("android-latest-location")
    var androidLatestLocation: String? = null

    @SerializedName("android-release-notes-url")
    var releaseNotesUrl: String? = null

    @SerializedName("android-referral-source-id")
    var referralSourceId: Int = 0

    @SerializedName("annotation-base")
    var annotationBaseUrl: String? = null

    @SerializedName("calendar-base")
    var calendarBaseUrl: String? = null

    @SerializedName("calendar-status")
    var calendarStatusUrl: String? = null

    @SerializedName("clerk-base")
    var clerkBaseUrl: String? = null

    /**
     * The JSON key carries its own version suffix, so the served document must use exactly this
     * name.
     */
    @SerializedName("directory-base-3.3")
    var directoryBaseUrl: String? = null

    @SerializedName("directory-status")
    private var directoryStatusUrl: String? = null

    @SerializedName("directory-validator-url")
    var directoryValidatorUrl: String? = null

    @SerializedName("htvt-base")
    var htvtBaseUrl: String? = null

    @SerializedName("ldsaccount-base")
    var ldsAccountBaseUrl: String? = null

    @SerializedName("map-base")
    var mapsBaseUrl: String? = null

    @SerializedName("missionary-base")
    var missionaryBaseUrl: String? = null

    @SerializedName("missionary-referral-base")
    var missionaryReferralBaseUrl: String? = null

    @SerializedName("photo-content-base")
    private var photoContentBaseUrl: String? = null

    @SerializedName("photo-upload-content-type")
    var photoUploadType: String? = null

    @SerializedName("temple-base")
    var templeBaseUrl: String? = null

    @SerializedName("auth-url")
    var authUrl: String? = null

    @SerializedName("android-faq-url")
    var faqUrl: String? = null

    @SerializedName("create-account")
    var createAccountUrl: String? = null

    @SerializedName("update-account-url")
    var updateAccountUrl: String? = null

    @SerializedName("leader-access")
    var leaderAccessUrl: String? = null

    @SerializedName("forgot-credentials")
    var forgotCredentialsUrl: String? = null

    @SerializedName("privacy-url")
    var privacyUrl: String? = null

    @SerializedName("visibility-learn-url")
    var visibilityLearnUrl: String? = null

    @SerializedName("terms-url")
    var termsUrl: String? = null

    @SerializedName("photo-guidelines-url")
    var photoGuidelinesUrl: String? = null

    @SerializedName("feedback")
    var feedbackUrl: String? = null

    /**
     * Wait between referral checks, in minutes per the key name; it stays 0 when the key is
     * absent.
     */
    @SerializedName("time-to-wait-to-check-missionary-referral")
    var referralMinutesBetweenChecks: Int = 0

    /**
     * Day counts; both are left at 0 if the JSON omits them.
     */
    @SerializedName("expire-after-num-days")
    var expireAfterNumDays: Int = 0

    @SerializedName("days-before-expiration-warning")
    var daysBeforeExpirationWarning: Int = 0

    /**
     * The photo size entries use camelCase keys, unlike the hyphenated keys elsewhere in this
     * class.
     */
    @SerializedName("thumbnailPhoto")
    var photoThumbnail: String? = null

    @SerializedName("mediumPhoto")
    var photoMedium: String? = null

    @SerializedName("largePhoto")
    var photoLarge: String? = null

    /**
     * Whole seconds, per the key; unlike the two entries below, it is parsed as a number.
     */
    @SerializedName("connect-timeout-seconds")
    var connectionTimeout: Int = 0

    /**
     * Held as text, so any numeric use must parse it first; a missing key leaves null.
     */
    @SerializedName("response-timeout-seconds")
    var responseTimeOuts: String? = null

    @SerializedName("retry-delay-ms")
    var retryDelayMs: String? = null
}
