package org.valnoria.ldstools.model.config

import kotlinx.serialization.Serializable

/**
 * Every constructor property lacks a default value, so kotlinx.serialization treats each key as
 * required and decoding fails if any is absent from the input. This includes the nullable ones,
 * unless the Json instance is configured otherwise. Adding a new field here without a default
 * makes older payloads fail to decode. All properties are private with no getters, so outside this
 * class the values are only observable through serialization, hashCode and toString.
 */
@Serializable
@Suppress("unused")
class DtoAppSettings(
    //region Constructor
    private val birthdayListOrgTypes: List<String>, // The member orgTypes for which you can get the Birthday list
    private val concurrentConnections: Int, // Maximum number of concurrent connections in bulk downloads
    private val credentialsExpiresDays: Int, // number of days after which you need to sign in again
    private val householdLocationRetryCount: Int, // number of tries when failing to update household locations
    private val invalidCountryCodes: List<String>, // A list of invalid country codes (they probably entered a phone number)
    private val ministeringRecheckSeconds: Long, // minimum number of seconds after which the ministering records data needs to be re-requested
    private val openLeaderPurgeDays: Int, // number of days after which open leaders are purged list
    private val openMemberPurgeDays: Int, // number of days after which open members are purged from the list
    private val phoneValidationRegex: String, // Regular expression to use while validating phone numbers
    private val photoExpiresDays: Long, // number of days after which the profile pictures are updated
    private val proxyUserExpiresSeconds: Long, // number of seconds after which the proxy user expires
    private val referralsRecheckSeconds: Long, // minimum number of seconds after which the referrals data needs to be re-requested
    private val retryDelaysSeconds: List<Long>, // A list of retry delays used when calling the LDS.org APIs
    private val sacramentAttendanceRetryCount: Int, // number of tries when saving sacrament attendance
    private val sundayConcurrentConnections: Int, // Maximum number of concurrent connections to use for Sunday
    private val syncDelaySeconds: Long, // number of seconds between Sync requests
    private val syncPurgeDays: Long, // number of days after which SyncRecords are purged
    private val syncRetryMaxSeconds: Long, // number of seconds to continue trying syncs before giving up
    private val syncWarnDays: Long, // number of days after which SyncRecords data is considered old
    private val templeRecommendOrgType: String, // An orgType that people can hold that makes them A temple recommend interviewer
    private val wardMissionaryOrgTypes: List<String>, // A list of orgType ids that when found on the Ordinance view, indicate that the member is a ward missionary
    private val templesListSyncDays: Long, // Number of days between automatic temple lists syncs
    private val templeEntrySyncDays: Long, // Number of days between automatic temple requirements syncs
    private val templeScheduleSyncDays: Long,
    private val faqUrl: String, // Url to FAQ page
    private val cantFindSomethingURL: String,// Url to the Can't find something page
    private val whatsComingURL: String,// Url to the What's Coming page
    private val feedbackEmail: String, // Email address to use for feedback
    private val photoGuidelines: String, // Url for the guidelines for uploading photos
    private val photoUploadContentType: String, // The Content-Type to request when making the call to upload a new member photo
    private val syncRefreshLimit: Long, // the minimum number of seconds that MUST pass before the DeviceScreen shows the Refresh bottom bar option instead of the sync time
    private val minPinLength: Int, // the minimum number of characters allowed in the app lock PIN
    private val pinLockCount: Int, // number of incorrect PIN entries in a row that triggers a lock
    private val lockTimeoutsSeconds: List<Long>, // the lock timeout in seconds for a locked screen
    private val latestVersion: String, // latest version of the app - if the current versionCode is lower than this we will tell the user to update the app
    private val minVersion: String, // the minimum supported version of the app - if the current versionCode is lower the user will get a message stating that they MUST update the app so that it can be used
    private val prayerRollRetryCount: Int, //number of tries when saving the "My Prayers" list
    private var ordinancesReadyAppLink: String, // app link to ordinances ready in the LDS Tools app
    private var ordinancesReadyWebLink: String, // web link to ordinances ready
    private var ordinancesReadyStoreId: String, // Google play App ID
    private var gospelLivingWebLink: String, // Gospel living web link
    private var gospelLivingStoreId: String?, // gospel living store ID
    private var justServeWebLink: String, // Just serve web link
    private var justServeStoreId: String?, // Just serve store ID
    private var templesUrl: String, // The temple website URL
    private var quorumOrgTypes: List<String>,
    private var adobeAnalyticsEnabled: Boolean,
    private var googleAnalyticsEnabled: Boolean,
    private var paymentRequestMaxReceipts: Int,
    private var paymentRequestMaxReceiptSize: Long,
    private var financeRetryCount: Int,
    private var paymentRequestPurposeLength: Int,
    private var memberInfoRetryCount: Int,
    private var defaultRetryCount: Int,
    private var classQuorumAttendancePreviousQuarters: Int, // The number of previous quarter to go back
    private val maxSubjectLength: Int, // max number of characters for a message subject
    private val maxMessageLength: Int, // max number of characters for a message
    private val recordTTL: Long, // number of days a saved result is good for
    private val moveSearchWarnCount: Int, // the number of incorrect finds allowed before troubling user with popup
    private val moveSearchWipeCount: Int, // the number of incorrect finds allowed before wiping the last used member
    private val moveSearchDuration: Long, // the time period in milliseconds which the person could use their old leader privilege after their move before the warnings will stop until the move date
    private val scheduleTempleUrl: String?, // URL to schedule a temple visit
    private val lcrfUrl: String?, // URL to launch the LCR website
    private val quarterlyReportPrimaryPositions: List<String>, // Positions that use the "PB" value for submission
    private val quarterlyReportSecondaryPositions: List<String>, // Positions that use the "SP" value for submission
    private val quarterlyReportAttendanceReminderWindow: Long, // The number of days before quarterly report attendance is due to remind the user to submit it
    private val quarterlyReportSecondReminderDays: Long, // The number of days before quarterly report is due that we should remind the user again
    private val quarterlyReportDueDate: Int, // Day of the month the report is due
    private val quarterlyReportOverdueDays: Long, // Number of days after the due date to consider the submission overdue
    private val quarterlyReportHelpUrl: String, // Url for quarterly report help page
    private val classListExceptions: List<String>, // List of quorum/class names that we cannot seem to get starting time and days from
    private val handbooksAndCallingsUrl: String, // Link to the "Handbooks and Callings" web page
    private val handbookLinkMinisteringInterviews: String, // Link to "Handbook" Ministering interviews page
    private val handbookLinkAttendance: String, // Link to "Handbook" Attendance page
    private val myCovenantPathLink: String, // Link to the main "My Covenant Path" help page
    private val commitmentsForBaptismHelpLink: String, // Link to "Commitments for Baptism and Confirmation" help page
    private val memberPresentHelpLink: String, // Link to information on member present
    private val referralNameHelpLink: String, // Link to information on what the referral name should be
    private val covenantPathProgressAssignedMissionariesEnabled: Boolean, // Enable the Assigned Missionaries report for covenant path progress
    private val updateContactInfoUrl: String, // url to use when they need to update the contact info for a member
    private val clerkMembershipCallings: List<String>, // the calling names which allow for viewing membership records if the non-member option is selected on the CP progress filter list
    private val comeFollowMeUrl: String, // url to Come Follow Me website
    private val moroniSixUrl: String, // url to Moroni Six website
    private val visibilityInformationUrl: String, // url to visibility information page
    private val digitalRecommendRotateInterval: Long, // In milliseconds, how often to rotate to another image
    private val calendarUrl: String, // URL to a church's calendar (for Death Announcement)
    private val homeScreenHelpUrl: String?, // URL to the help page on the home screen
    //endregion Constructor
) {

    //region Kotlin tools
    override fun hashCode(): Int {
        // The hash folds every constructor property, in declaration order, with the usual
        // multiplier of 31. Reordering these lines changes every hash value even when no field
        // changes. A new property must be added here and in toString to stay covered. The
        // properties declared with var are included too, so calling any setter below changes the
        // hash. An instance used as a key in a HashMap or kept in a HashSet must not be mutated
        // while stored, or it can no longer be found.
        var result = birthdayListOrgTypes.hashCode()
        // Int properties are added directly as their own hash. Multiplication and addition wrap on
        // overflow, which is expected here and never throws. For example, with a running result of
        // 100 and concurrentConnections of 4, the next result is 31 * 100 + 4 = 3104.
        result = 31 * result + concurrentConnections
        result = 31 * result + credentialsExpiresDays
        result = 31 * result + householdLocationRetryCount
        result = 31 * result + invalidCountryCodes.hashCode()
        // A Long hash combines its high and low 32 bits, (value xor (value ushr 32)).toInt(). So a
        // seconds value of 3600 hashes to 3600, while values at or above 2^32 mix both halves.
        result = 31 * result + ministeringRecheckSeconds.hashCode()
        result = 31 * result + openLeaderPurgeDays
        result = 31 * result + openMemberPurgeDays
        result = 31 * result + phoneValidationRegex.hashCode()
        result = 31 * result + photoExpiresDays.hashCode()
        result = 31 * result + proxyUserExpiresSeconds.hashCode()
        result = 31 * result + referralsRecheckSeconds.hashCode()
        result = 31 * result + retryDelaysSeconds.hashCode()
        result = 31 * result + sacramentAttendanceRetryCount
        result = 31 * result + sundayConcurrentConnections
        result = 31 * result + syncDelaySeconds.hashCode()
        result = 31 * result + syncPurgeDays.hashCode()
        result = 31 * result + syncRetryMaxSeconds.hashCode()
        result = 31 * result + syncWarnDays.hashCode()
        result = 31 * result + templeRecommendOrgType.hashCode()
        result = 31 * result + wardMissionaryOrgTypes.hashCode()
        result = 31 * result + templesListSyncDays.hashCode()
        result = 31 * result + templeEntrySyncDays.hashCode()
        result = 31 * result + templeScheduleSyncDays.hashCode()
        result = 31 * result + faqUrl.hashCode()
        result = 31 * result + cantFindSomethingURL.hashCode()
        result = 31 * result + whatsComingURL.hashCode()
        result = 31 * result + feedbackEmail.hashCode()
        result = 31 * result + photoGuidelines.hashCode()
        result = 31 * result + photoUploadContentType.hashCode()
        result = 31 * result + syncRefreshLimit.hashCode()
        result = 31 * result + minPinLength
        result = 31 * result + pinLockCount
        result = 31 * result + lockTimeoutsSeconds.hashCode()
        result = 31 * result + latestVersion.hashCode()
        result = 31 * result + minVersion.hashCode()
        result = 31 * result + prayerRollRetryCount
        result = 31 * result + ordinancesReadyAppLink.hashCode()
        result = 31 * result + ordinancesReadyWebLink.hashCode()
        result = 31 * result + ordinancesReadyStoreId.hashCode()
        result = 31 * result + gospelLivingWebLink.hashCode()
        // These store IDs are nullable, so a null contributes 0, the same as a string whose hash
        // happens to be 0.
        result = 31 * result + (gospelLivingStoreId?.hashCode() ?: 0)
        result = 31 * result + justServeWebLink.hashCode()
        result = 31 * result + (justServeStoreId?.hashCode() ?: 0)
        result = 31 * result + templesUrl.hashCode()
        result = 31 * result + quorumOrgTypes.hashCode()
        // On the JVM, Boolean hashCode is 1231 for true and 1237 for false. Toggling either
        // analytics flag through its setter therefore shifts the hash.
        result = 31 * result + adobeAnalyticsEnabled.hashCode()
        result = 31 * result + googleAnalyticsEnabled.hashCode()
        result = 31 * result + paymentRequestMaxReceipts.hashCode()
        result = 31 * result + paymentRequestMaxReceiptSize.hashCode()
        result = 31 * result + financeRetryCount.hashCode()
        result = 31 * result + paymentRequestPurposeLength.hashCode()
        result = 31 * result + memberInfoRetryCount.hashCode()
        result = 31 * result + defaultRetryCount.hashCode()
        result = 31 * result + classQuorumAttendancePreviousQuarters.hashCode()
        result = 31 * result + maxSubjectLength.hashCode()
        result = 31 * result + maxMessageLength.hashCode()
        result = 31 * result + recordTTL.hashCode()
        result = 31 * result + moveSearchWarnCount.hashCode()
        result = 31 * result + moveSearchWipeCount.hashCode()
        result = 31 * result + moveSearchDuration.hashCode()
        // scheduleTempleUrl and lcrfUrl are nullable and call hashCode without the elvis form.
        // Kotlin's Any?.hashCode() extension returns 0 for null, so they behave the same as the
        // explicit null handling used for the store IDs.
        result = 31 * result + scheduleTempleUrl.hashCode()
        result = 31 * result + lcrfUrl.hashCode()
        result = 31 * result + quarterlyReportPrimaryPositions.hashCode()
        result = 31 * result + quarterlyReportSecondaryPositions.hashCode()
        result = 31 * result + quarterlyReportAttendanceReminderWindow.hashCode()
        result = 31 * result + quarterlyReportSecondReminderDays.hashCode()
        result = 31 * result + quarterlyReportDueDate.hashCode()
        result = 31 * result + quarterlyReportOverdueDays.hashCode()
        result = 31 * result + quarterlyReportHelpUrl.hashCode()
        result = 31 * result + classListExceptions.hashCode()
        result = 31 * result + handbooksAndCallingsUrl.hashCode()
        result = 31 * result + handbookLinkMinisteringInterviews.hashCode()
        result = 31 * result + handbookLinkAttendance.hashCode()
        result = 31 * result + myCovenantPathLink.hashCode()
        result = 31 * result + commitmentsForBaptismHelpLink.hashCode()
        result = 31 * result + memberPresentHelpLink.hashCode()
        result = 31 * result + referralNameHelpLink.hashCode()
        result = 31 * result + covenantPathProgressAssignedMissionariesEnabled.hashCode()
        result = 31 * result + updateContactInfoUrl.hashCode()
        result = 31 * result + clerkMembershipCallings.hashCode()
        result = 31 * result + comeFollowMeUrl.hashCode()
        result = 31 * result + moroniSixUrl.hashCode()
        result = 31 * result + visibilityInformationUrl.hashCode()
        result = 31 * result + digitalRecommendRotateInterval.hashCode()
        result = 31 * result + calendarUrl.hashCode()
        // This is the last field folded in; it is also nullable and maps null to 0.
        result = 31 * result + (homeScreenHelpUrl?.hashCode() ?: 0)
        return result
    }

    // Only the properties declared with var have setters, and these setters are the only way to
    // change a decoded instance. Each one replaces the value as given, with no range or null
    // checks beyond the parameter type.
    fun setAdobeAnalyticsEnabled(adobeAnalyticsEnabled: Boolean) {
        this.adobeAnalyticsEnabled = adobeAnalyticsEnabled
    }

    fun setClassQuorumAttendancePreviousQuarters(classQuorumAttendancePreviousQuarters: Int) {
        this.classQuorumAttendancePreviousQuarters = classQuorumAttendancePreviousQuarters
    }

    fun setDefaultRetryCount(defaultRetryCount: Int) {
        this.defaultRetryCount = defaultRetryCount
    }

    fun setFinanceRetryCount(financeRetryCount: Int) {
        this.financeRetryCount = financeRetryCount
    }

    fun setGoogleAnalyticsEnabled(googleAnalyticsEnabled: Boolean) {
        this.googleAnalyticsEnabled = googleAnalyticsEnabled
    }

    // Accepts null, matching the nullable property, and null is then printed as "null" by
    // toString.
    fun setGospelLivingStoreId(gospelLivingStoreId: String?) {
        this.gospelLivingStoreId = gospelLivingStoreId
    }

    fun setGospelLivingWebLink(gospelLivingWebLink: String) {
        this.gospelLivingWebLink = gospelLivingWebLink
    }

    // Accepts null in the same way as the Gospel Living store ID.
    fun setJustServeStoreId(justServeStoreId: String?) {
        this.justServeStoreId = justServeStoreId
    }

    fun setJustServeWebLink(justServeWebLink: String) {
        this.justServeWebLink = justServeWebLink
    }

    fun setMemberInfoRetryCount(memberInfoRetryCount: Int) {
        this.memberInfoRetryCount = memberInfoRetryCount
    }

    fun setOrdinancesReadyAppLink(ordinancesReadyAppLink: String) {
        this.ordinancesReadyAppLink = ordinancesReadyAppLink
    }

    fun setOrdinancesReadyStoreId(ordinancesReadyStoreId: String) {
        this.ordinancesReadyStoreId = ordinancesReadyStoreId
    }

    fun setOrdinancesReadyWebLink(ordinancesReadyWebLink: String) {
        this.ordinancesReadyWebLink = ordinancesReadyWebLink
    }

    // The value is stored as given. Zero or negative sizes are not rejected here.
    fun setPaymentRequestMaxReceiptSize(paymentRequestMaxReceiptSize: Long) {
        this.paymentRequestMaxReceiptSize = paymentRequestMaxReceiptSize
    }

    fun setPaymentRequestMaxReceipts(paymentRequestMaxReceipts: Int) {
        this.paymentRequestMaxReceipts = paymentRequestMaxReceipts
    }

    fun setPaymentRequestPurposeLength(paymentRequestPurposeLength: Int) {
        this.paymentRequestPurposeLength = paymentRequestPurposeLength
    }

    // The list reference passed in is stored directly. Later changes made through that same list
    // by a caller that holds a mutable list are reflected in this object and in its hash.
    fun setQuorumOrgTypes(quorumOrgTypes: List<String>) {
        this.quorumOrgTypes = quorumOrgTypes
    }

    fun setTemplesUrl(templesUrl: String) {
        this.templesUrl = templesUrl
    }

    // Lists every property in declaration order. Non-null strings are mostly wrapped in single
    // quotes. Nullable values are printed bare, so a null shows as null rather than 'null'. Lists
    // use their own toString, for example [a, b].
    override fun toString(): String {
        // The string covers every field, including feedbackEmail and all URLs. Anything that logs
        // this object writes all of those values out.
        return "DtoAppSettings(birthdayListOrgTypes=$birthdayListOrgTypes, " +
                "concurrentConnections=$concurrentConnections, " +
                "credentialsExpiresDays=$credentialsExpiresDays, " +
                "householdLocationRetryCount=$householdLocationRetryCount, " +
                "invalidCountryCodes=$invalidCountryCodes, " +
                "ministeringRecheckSeconds=$ministeringRecheckSeconds, " +
                "openLeaderPurgeDays=$openLeaderPurgeDays, " +
                "openMemberPurgeDays=$openMemberPurgeDays, " +
                "phoneValidationRegex='$phoneValidationRegex', " +
                "photoExpiresDays=$photoExpiresDays, " +
                "proxyUserExpiresSeconds=$proxyUserExpiresSeconds, " +
                "referralsRecheckSeconds=$referralsRecheckSeconds, " +
                "retryDelaysSeconds=$retryDelaysSeconds, " +
                "sacramentAttendanceRetryCount=$sacramentAttendanceRetryCount, " +
                "sundayConcurrentConnections=$sundayConcurrentConnections, " +
                "syncDelaySeconds=$syncDelaySeconds, " +
                "syncPurgeDays=$syncPurgeDays, " +
                "syncRetryMaxSeconds=$syncRetryMaxSeconds, " +
                "syncWarnDays=$syncWarnDays, " +
                "templeRecommendOrgType='$templeRecommendOrgType', " +
                "wardMissionaryOrgTypes=$wardMissionaryOrgTypes, " +
                "templesListSyncDays=$templesListSyncDays, " +
                "templeEntrySyncDays=$templeEntrySyncDays, " +
                "templeScheduleSyncDays=$templeScheduleSyncDays, " +
                "faqUrl='$faqUrl', " +
                "cantFindSomethingURL='$cantFindSomethingURL', " +
                "whatsComingURL='$whatsComingURL', feedbackEmail='$feedbackEmail', " +
                "photoGuidelines='$photoGuidelines', " +
                "photoUploadContentType='$photoUploadContentType', " +
                "syncRefreshLimit=$syncRefreshLimit, " +
                "minPinLength=$minPinLength, " +
                "pinLockCount=$pinLockCount, " +
                "lockTimeoutsSeconds=$lockTimeoutsSeconds, " +
                "latestVersion='$latestVersion', " +
                "minVersion='$minVersion', " +
                "prayerRollRetryCount=$prayerRollRetryCount, " +
                "ordinancesReadyAppLink='$ordinancesReadyAppLink', " +
                "ordinancesReadyWebLink='$ordinancesReadyWebLink', " +
                "ordinancesReadyStoreId='$ordinancesReadyStoreId', " +
                "gospelLivingWebLink='$gospelLivingWebLink', " +
                "gospelLivingStoreId=$gospelLivingStoreId, " +
                "justServeWebLink='$justServeWebLink', " +
                "justServeStoreId=$justServeStoreId, " +
                "templesUrl='$templesUrl', " +
                "quorumOrgTypes=$quorumOrgTypes, " +
                "adobeAnalyticsEnabled=$adobeAnalyticsEnabled, " +
                "googleAnalyticsEnabled=$googleAnalyticsEnabled, " +
                "paymentRequestMaxReceipts=$paymentRequestMaxReceipts, " +
                "paymentRequestMaxReceiptSize=$paymentRequestMaxReceiptSize, " +
                "financeRetryCount=$financeRetryCount, " +
                "paymentRequestPurposeLength=$paymentRequestPurposeLength, " +
                "memberInfoRetryCount=$memberInfoRetryCount, " +
                "defaultRetryCount=$defaultRetryCount, " +
                "classQuorumAttendancePreviousQuarters=" +
                "$classQuorumAttendancePreviousQuarters, " +
                "maxSubjectLength=$maxSubjectLength, " +
                "maxMessageLength=$maxMessageLength, " +
                "recordTTL=$recordTTL, " +
                "moveSearchWarnCount=$moveSearchWarnCount, " +
                "moveSearchWipeCount=$moveSearchWipeCount, " +
                "moveSearchDuration=$moveSearchDuration, " +
                "scheduleTempleUrl=$scheduleTempleUrl, " +
                "lcrfUrl=$lcrfUrl, " +
                "quarterlyReportPrimaryPositions=$quarterlyReportPrimaryPositions, " +
                "quarterlyReportSecondaryPositions=$quarterlyReportSecondaryPositions, " +
                "quarterlyReportAttendanceReminderWindow=" +
                "$quarterlyReportAttendanceReminderWindow, " +
                "quarterlyReportSecondReminderDays=$quarterlyReportSecondReminderDays, " +
                "quarterlyReportDueDate=$quarterlyReportDueDate, " +
                "quarterlyReportOverdueDays=$quarterlyReportOverdueDays, " +
                "quarterlyReportHelpUrl='$quarterlyReportHelpUrl', " +
                "classListExceptions=$classListExceptions, " +
                "handbooksAndCallingsUrl='$handbooksAndCallingsUrl', " +
                "handbookLinkMinisteringInterviews='$handbookLinkMinisteringInterviews', " +
                "handbookLinkAttendance='$handbookLinkAttendance', " +
                "myCovenantPathLink='$myCovenantPathLink', " +
                "commitmentsForBaptismHelpLink='$commitmentsForBaptismHelpLink', " +
                "memberPresentHelpLink='$memberPresentHelpLink', " +
                "referralNameHelpLink='$referralNameHelpLink', " +
                "covenantPathProgressAssignedMissionariesEnabled=" +
                "$covenantPathProgressAssignedMissionariesEnabled, " +
                "updateContactInfoUrl='$updateContactInfoUrl', " +
                "clerkMembershipCallings=$clerkMembershipCallings, " +
                "comeFollowMeUrl='$comeFollowMeUrl', " +
                "moroniSixUrl='$moroniSixUrl', " +
                "visibilityInformationUrl='$visibilityInformationUrl', " +
                "digitalRecommendRotateInterval=$digitalRecommendRotateInterval, " +
                "calendarUrl=$calendarUrl, " +
                "homeScreenHelpUrl=$homeScreenHelpUrl" +
                ")"
    }
    //endregion Kotlin tools
}
