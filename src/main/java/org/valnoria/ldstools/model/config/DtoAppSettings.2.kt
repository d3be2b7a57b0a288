package org.valnoria.ldstools.model.config

import kotlinx.serialization.Serializable

@Serializable
data class DtoAppSettings(
    // org types that will show up in the birthday list
    private val birthdayListOrgTypes: List<String> = listOf(
        "ELDERS_QUORUM",
        "RELIEF_SOCIETY",
        "AARONIC_PRIESTHOOD_QUORUMS",
        "YOUNG_WOMEN",
        "PRIMARY"
    ),

    // If set to a positive value, the BaseUseCase.execute() and .executeObserve() will only be allowed the specified number of simultaneous
    // connections before blocking until one of the connections free up.  For any value less than 0 there is no limit.
    // This affects all usages of .execute() and .executeObserve() in all usecases.
    private val concurrentConnections: Int = -1,

    // define to limit the duration of token validity to ensure users have the latest data
    private val credentialsExpiresDays: Int = 3 * 365,

    // retry up to 10 times to lookup a household location after connecting to a household during a sync
    private val householdLocationRetryCount: Int = 10,

    // The names of countries with invalid country codes that should be ignored
    private val invalidCountryCodes: List<String> = listOf("RU"),

    // number of seconds to use in determining whether to refresh ministering interviews data for a ward
    private val ministeringRecheckSeconds: Long = 15L * 60L,

    // All open lead sessions older than this will be purged
    private val openLeaderPurgeDays: Int = 30,

    // All open member sessions older than this will be purged
    private val openMemberPurgeDays: Int = 90,

    // prod phone regex to be used if a missionary enters a phone number
    private val phoneValidationRegex: String = "[-\\.+()/\\d\\s]{0,60}",

    // The number of days before the LCR photo url for the household expires
    private val photoExpiresDays: Long = 15L,

    // The number of seconds before an unused proxy user is purged
    private val proxyUserExpiresSeconds: Long = 15L * 60L,

    // number of seconds to use in determining whether to refresh referrals data for a ward
    private val referralsRecheckSeconds: Long = 15L * 60L,

    // Retry delays for failed refresh requests
    // this is before the exponential backoff starts
    // the last time will be used if there are no more values here and the exponential backoff is greater
    private val retryDelaysSeconds: List<Long> = listOf(3L * 60L),

    // retry up to 10 times or count how many days have passed since last mod to stop retrying records that are no longer valid and won't download
    private val sacramentAttendanceRetryCount: Int = 10,

    private val sundayConcurrentConnections: Int = 4,

    // amount of time to delay a request before sending
    private val syncDelaySeconds: Long = 5,

    // syncs older than this number of days will be purged
    private val syncPurgeDays: Long = 30,

    // max number of seconds to wait between retry attempts during the sync process
    // 86400 = 1 day
    private val syncRetryMaxSeconds: Long = 24L * 60L * 60L,

    // Mark a sync attempt as a warning if not resolved within this many days
    private val syncWarnDays: Long = 20,

    // Org type that determines which HM have access to submit guest temple recommend requests
    private val templeRecommendOrgType: String = "BISHOPRIC",

    // org types that will show up in the Ward Missionaries list
    private val wardMissionaryOrgTypes: List<String> = listOf(
        "WARD_MISSIONARIES",
        "BRANCH_MISSIONARIES"
    ),

    // Sync temple list every specified number of days
    private val templesListSyncDays: Long = 15,

    // Delay before allowing re-sync of temple entry
    private val templeEntrySyncDays: Long = 1,

    // Delay before allowing re-sync of temple schedule
    private val templeScheduleSyncDays: Long = 15,

    private val faqUrl: String = "https://www.vendor.example/help/support/member-tools-faq",

    private val cantFindSomethingURL: String = "https://www.vendor.example/tools",

    private val whatsComingURL: String = "https://www.vendor.example/tools/help/about-member-tools#00000189-1dbc-daf7-a5eb-9fbf3b350000",

    private val feedbackEmail: String = "feedback@vendor.example",

    private val photoGuidelines: String = "https://www.vendor.example/help/support/photo-upload-guidelines",

    private val photoUploadContentType: String = "application/octet-stream",

    private val syncRefreshLimit: Long = 15,

    private val minPinLength: Int = 4,

    private val pinLockCount: Int = 5,

    private val lockTimeoutsSeconds: List<Long> = listOf(30, 60, 120, 300, 600, 1800, 3600),

    private val latestVersion: String = "104611-23",

    private val minVersion: String = "104611_2022-10-24",

    private val prayerRollRetryCount: Int = 10,

    private var ordinancesReadyAppLink: String? = "fstree://temple/?src=membertools",

    private var ordinancesReadyWebLink: String? = "https://www.familysearch.org/temple",

    private var ordinancesReadyStoreId: String? = "org.familysearch.mobile",

    private var gospelLivingWebLink: String? = "",

    private var gospelLivingStoreId: String? = "org.valnoria.liv",

    private var justServeWebLink: String? = "https://www.justserve.org",

    private var justServeStoreId: String? = "org.valnoria.justserve",

    private var templesUrl: String = "https://www.vendor.example/temples/list",

    private var quorumOrgTypes: List<String> = listOf(
        "ELDERS_QUORUM",
        "AARONIC_PRIESTHOOD_QUORUMS"
    ),

    private var adobeAnalyticsEnabled: Boolean = false,

    private var googleAnalyticsEnabled: Boolean = true,

    private var paymentRequestMaxReceipts: Int = 10,

    private var paymentRequestMaxReceiptSize: Long = 30_000_000,

    private var financeRetryCount: Int = 50,

    private var paymentRequestPurposeLength: Int = 100,

    private var memberInfoRetryCount: Int = 50,

    private var defaultRetryCount: Int = 10,

    private var classQuorumAttendancePreviousQuarters: Int = 1,

    private val maxSubjectLength: Int = 80,

    private val maxMessageLength: Int = 808, // half of 1616

    // time to live permissions cache in seconds
    private val recordTTL: Long = 60L,

    private val moveSearchWarnCount: Int = 15,

    private val moveSearchWipeCount: Int = 25,

    private val moveSearchDuration: Long = 60,

    private val scheduleTempleUrl: String? = null,

    private val lcrfUrl: String? = null,

    private val quarterlyReportPrimaryPositions: List<String> = listOf(
        "WARD_CLERK",
        "WARD_ASSISTANT_CLERK",
        "WARD_ASSISTANCE_CLERK__MEMBERSHIP",
        "BRANCH_CLERK",
        "BRANCH_ASSISTANT_CLERK",
        "BRANCH_ASSISTANCE_CLERK__MEMBERSHIP",
    ),

    private val quarterlyReportSecondaryPositions: List<String> = listOf(
        "BISHOP",
        "BRANCH_PRESIDENT",
    ),

    // How many days before quarter begins to start showing the message?
    private val quarterlyReportAttendanceReminderWindow: Long = 14,

    // How many days after noon of the quarterlyReportDueDate to show the second reminder message
    private val quarterlyReportSecondReminderDays: Long = 7,

    // Day of quarter to show overdue message for
    private val quarterlyReportDueDate: Int = 15,

    // How many days after noon of the quarterlyReportDueDate to show the overdue message
    private val quarterlyReportOverdueDays: Long = 30,

    // Help link to show on the attendance screen
    private val quarterlyReportHelpUrl: String = "https://www.vendor.example/tools/help/quarterly-report",

    // Primary can take attendance for any class besides these
    private val classListExceptions: List<String> = listOf(
        "ELDERS_QUORUM_INSTRUCTOR",
        "RELIEF_SOCIETY_TEACHER"
    ),

    private val handbooksAndCallingsUrl: String = "https://www.vendor.example/study/handbooks-and-callings",
    private val handbookLinkMinisteringInterviews: String = "https://www.vendor.example/study/manual/general-handbook/21-ministering#title_number4",
    private val handbookLinkAttendance: String = "https://www.vendor.example/study/manual/general-handbook/33-records-and-reports?#title_number16",
    private val myCovenantPathLink: String = "https://www.vendor.example/study/manual/my-covenant-path/my-covenant-path",
    private val commitmentsForBaptismHelpLink: String = "https://www.vendor.example/study/manual/preach-my-gospel-2023/18-chapter-10?id=p109&#p109",
    private val memberPresentHelpLink: String = "https://www.vendor.example/study/manual/preach-my-gospel-2023/18-chapter-10?id=p105&#p105",
    private val referralNameHelpLink: String = "https://www.vendor.example/study/manual/preach-my-gospel-2023/18-chapter-10?id=p106&#p106",

    private val covenantPathProgressAssignedMissionariesEnabled: Boolean = false,

    private val updateContactInfoUrl: String = "https://account.vendor.example",

    // Clerks with membership rights on positions listed
    private val clerkMembershipCallings: List<String> = listOf(
        "WARD_ASSISTANT_CLERK",
        "WARD_ASSISTANT_CLERK__MEMBERSHIP",
        "WARD_CLERK",
    ),

    private val comeFollowMeUrl: String = "https://www.vendor.example/study/come-follow-me",

    private val moroniSixUrl: String = "https://www.vendor.example/study/scriptures/bofm/moro/6?id=p4-p5#p4",

    // LCR digital contact information visibility settings
    private val visibilityInformationUrl: String = "https://vendor.example/tools/help/digital-contact-information-visibility-settings",

    private val digitalRecommendRotateInterval: Long = 5 * 60 * 1000L,

    private val calendarUrl: String? = "https://www.vendor.example/calendar/",

    private val homeScreenHelpUrl: String? = null

)
