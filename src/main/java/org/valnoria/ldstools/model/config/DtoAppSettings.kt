package org.valnoria.ldstools.model.config

import kotlinx.serialization.Serializable
import org.valnoria.ldstools.core.common.config.EmailSettings

/**
 * Serialized settings document, decoded with kotlinx.serialization. JSON keys match the Kotlin
 * property names exactly, since no SerialName is used, so renaming a property changes the expected
 * key. Mixed casing such as cantFindSomethingURL next to faqUrl must stay as it is for that reason.
 * A key missing from the input takes the default given here. Nothing here checks ranges, so zero
 * or negative counts and durations pass through unchanged. The properties declared with var can be
 * changed after decoding; equals, hashCode and toString cover every constructor property.
 */
@Serializable
data class DtoAppSettings(
    // org types that will show up in the birthday list
    val birthdayListOrgTypes: List<String> = listOf(
        "ELDERS_QUORUM",
        "RELIEF_SOCIETY",
        "AARONIC_PRIESTHOOD_QUORUMS",
        "YOUNG_WOMEN",
        "PRIMARY"
    ),

    // If set to a positive value, the BaseUseCase.execute() and .executeObserve() will only be allowed the specified number of simultaneous
    // connections before blocking until one of the connections free up.  For any value less than 0 there is no limit.
    // This affects all usages of .execute() and .executeObserve() in all usecases.
    val concurrentConnections: Int = -1,

    // define to limit the duration of token validity to ensure users have the latest data
    val credentialsExpiresDays: Int = 3 * 365,

    // retry up to 10 times to lookup a household location after connecting to a household during a sync
    val householdLocationRetryCount: Int = 10,

    // The names of countries with invalid country codes that should be ignored
    val invalidCountryCodes: List<String> = listOf("RU"),

    // number of seconds to use in determining whether to refresh ministering interviews data for a ward
    val ministeringRecheckSeconds: Long = 15L * 60L,

    // All open lead sessions older than this will be purged
    val openLeaderPurgeDays: Int = 30,

    // All open member sessions older than this will be purged
    val openMemberPurgeDays: Int = 90,

    // prod phone regex to be used if a missionary enters a phone number
    val phoneValidationRegex: String = "[-\\.+()/\\d\\s]{0,60}",

    // The number of days before the LCR photo url for the household expires
    val photoExpiresDays: Long = 15L,

    // The number of seconds before an unused proxy user is purged
    val proxyUserExpiresSeconds: Long = 15L * 60L,

    // number of seconds to use in determining whether to refresh referrals data for a ward
    val referralsRecheckSeconds: Long = 15L * 60L,

    // Retry delays for failed refresh requests
    // this is before the exponential backoff starts
    // the last time will be used if there are no more values here and the exponential backoff is greater
    val retryDelaysSeconds: List<Long> = listOf(3L * 60L),

    // retry up to 10 times or count how many days have passed since last mod to stop retrying records that are no longer valid and won't download
    val sacramentAttendanceRetryCount: Int = 10,

    val sundayConcurrentConnections: Int = 4,

    // amount of time to delay a request before sending
    val syncDelaySeconds: Long = 5,

    // syncs older than this number of days will be purged
    val syncPurgeDays: Long = 30,

    // max number of seconds to wait between retry attempts during the sync process
    // 86400 = 1 day
    val syncRetryMaxSeconds: Long = 24L * 60L * 60L,

    // Mark a sync attempt as a warning if not resolved within this many days
    val syncWarnDays: Long = 20,

    // Org type that determines which HM have access to submit guest temple recommend requests
    val templeRecommendOrgType: String = "BISHOPRIC",

    // org types that will show up in the Ward Missionaries list
    val wardMissionaryOrgTypes: List<String> = listOf(
        "WARD_MISSIONARIES",
        "BRANCH_MISSIONARIES"
    ),

    // Sync temple list every specified number of days
    val templesListSyncDays: Long = 15,

    // Delay before allowing re-sync of temple entry
    val templeEntrySyncDays: Long = 1,

    // Delay before allowing re-sync of temple schedule
    val templeScheduleSyncDays: Long = 15,

    val faqUrl: String = "https://www.vendor.example/help/support/member-tools-faq",

    val cantFindSomethingURL: String = "https://www.vendor.example/tools",

    val whatsComingURL: String = "https://www.vendor.example/tools/help/about-member-tools#00000189-1dbc-daf7-a5eb-9fbf3b350000",

    val feedbackEmail: String = "feedback@vendor.example",

    val photoGuidelines: String = "https://www.vendor.example/help/support/photo-upload-guidelines",

    val photoUploadContentType: String = "application/octet-stream",

    val syncRefreshLimit: Long = 15,

    val minPinLength: Int = 4,

    val pinLockCount: Int = 5,

    val lockTimeoutsSeconds: List<Long> = listOf(30, 60, 120, 300, 600, 1800, 3600),

    val latestVersion: String = "104611-23",

    val minVersion: String = "104611_2022-10-24",

    val prayerRollRetryCount: Int = 10,

    var ordinancesReadyAppLink: String = "fstree://temple/?src=membertools",

    var ordinancesReadyWebLink: String = "https://www.familysearch.org/temple",

    var ordinancesReadyStoreId: String = "org.familysearch.mobile",

    var gospelLivingWebLink: String = "",

    var gospelLivingStoreId: String = "org.valnoria.liv",

    var justServeWebLink: String = "https://www.justserve.org",

    var justServeStoreId: String = "org.valnoria.justserve",

    var templesUrl: String = "https://www.vendor.example/temples/list",

    var quorumOrgTypes: List<String> = listOf(
        "ELDERS_QUORUM",
        "AARONIC_PRIESTHOOD_QUORUMS"
    ),

    var adobeAnalyticsEnabled: Boolean = false,

    var googleAnalyticsEnabled: Boolean = true,

    var paymentRequestMaxReceipts: Int = 10,

    var paymentRequestMaxReceiptSize: Long = 30_000_000,

    var financeRetryCount: Int = 50,

    var paymentRequestPurposeLength: Int = 100,

    var memberInfoRetryCount: Int = 50,

    var defaultRetryCount: Int = 10,

    var classQuorumAttendancePreviousQuarters: Int = 1,

    val maxSubjectLength: Int = 80,

    val maxMessageLength: Int = 808, // half of 1616

    // time to live permissions cache in seconds
    val recordTTL: Long = 60L,

    val moveSearchWarnCount: Int = 15,

    val moveSearchWipeCount: Int = 25,

    val moveSearchDuration: Long = 60,

    val scheduleTempleUrl: String = "",

    val lcrfUrl: String = "",

    val quarterlyReportPrimaryPositions: List<String> = listOf(
        "WARD_CLERK",
        "WARD_ASSISTANT_CLERK",
        "WARD_ASSISTANCE_CLERK__MEMBERSHIP",
        "BRANCH_CLERK",
        "BRANCH_ASSISTANT_CLERK",
        "BRANCH_ASSISTANCE_CLERK__MEMBERSHIP",
    ),

    val quarterlyReportSecondaryPositions: List<String> = listOf(
        "BISHOP",
        "BRANCH_PRESIDENT",
    ),

    // How many days before quarter begins to start showing the message?
    val quarterlyReportAttendanceReminderWindow: Long = 14,

    // How many days after noon of the quarterlyReportDueDate to show the second reminder message
    val quarterlyReportSecondReminderDays: Long = 7,

    // Day of quarter to show overdue message for
    val quarterlyReportDueDate: Int = 15,

    // How many days after noon of the quarterlyReportDueDate to show the overdue message
    val quarterlyReportOverdueDays: Long = 30,

    // Help link to show on the attendance screen
    val quarterlyReportHelpUrl: String = "https://www.vendor.example/tools/help/quarterly-report",

    // ISO dates (yyyy-MM-dd) bounding the tithing declaration period; absent when not announced
    val tithingDeclarationOpenDate: String? = null,
    val tithingDeclarationCloseDate: String? = null,

    // Primary can take attendance for any class besides these
    val classListExceptions: List<String> = listOf(
        "ELDERS_QUORUM_INSTRUCTOR",
        "RELIEF_SOCIETY_TEACHER"
    ),

    val handbooksAndCallingsUrl: String = "https://www.vendor.example/study/handbooks-and-callings",
    val handbookLinkMinisteringInterviews: String = "https://www.vendor.example/study/manual/general-handbook/21-ministering#title_number4",
    val handbookLinkAttendance: String = "https://www.vendor.example/study/manual/general-handbook/33-records-and-reports?#title_number16",
    val templeRecommendQuestionsLink: String = "https://www.vendor.example/tools/help/temple-recommend-questions",
    val myCovenantPathLink: String = "https://www.vendor.example/study/manual/my-covenant-path/my-covenant-path",
    val commitmentsForBaptismHelpLink: String = "https://www.vendor.example/study/manual/preach-my-gospel-2023/18-chapter-10?id=p109&#p109",
    val memberPresentHelpLink: String = "https://www.vendor.example/study/manual/preach-my-gospel-2023/18-chapter-10?id=p105&#p105",
    val referralNameHelpLink: String = "https://www.vendor.example/study/manual/preach-my-gospel-2023/18-chapter-10?id=p106&#p106",

    val covenantPathProgressAssignedMissionariesEnabled: Boolean = false,
    val shareReturningMembersWithMissionariesEnabled: Boolean = false,
    val tithingDeclarationsEnabled: Boolean = false,

    val updateContactInfoUrl: String = "https://account.vendor.example",

    // Clerks with membership rights on positions listed
    val clerkMembershipCallings: List<String> = listOf(
        "WARD_ASSISTANT_CLERK",
        "WARD_ASSISTANT_CLERK__MEMBERSHIP",
        "WARD_CLERK",
    ),

    val comeFollowMeUrl: String = "https://www.vendor.example/study/come-follow-me",

    val moroniSixUrl: String = "https://www.vendor.example/study/scriptures/bofm/moro/6?id=p4-p5#p4",

    // LCR digital contact information visibility settings
    val visibilityInformationUrl: String = "https://vendor.example/tools/help/digital-contact-information-visibility-settings",

    val digitalRecommendRotateInterval: Long = 5 * 60 * 1000L,

    val calendarUrl: String = "https://www.vendor.example/calendar/",

    val homeScreenHelpUrl: String = ""

) {
    // true when at least one of the ordinances-ready links is set
    val showOrdinancesReady: Boolean
        get() = ordinancesReadyAppLink.isNotBlank() || ordinancesReadyWebLink.isNotBlank()

    // only the subject and message length limits of the settings
    val emailSettings: EmailSettings
        get() = EmailSettings(maxSubjectLength = maxSubjectLength, maxMessageLength = maxMessageLength)
}
