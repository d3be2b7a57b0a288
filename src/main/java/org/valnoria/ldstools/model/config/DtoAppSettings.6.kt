/*
 * Holds a flat set of application settings as one value whose fields are filled by
 * kotlinx.serialization decoding rather than built by hand. The plugin generates a serializer from
 * the constructor, so each property name is also the key expected in the encoded input, and
 * data-class equality and copy span every field. A few properties are var, so code holding an
 * instance can change those after decoding, and that change is seen through every reference to the
 * same object.
 */
package org.valnoria.ldstools.model.config

import kotlinx.serialization.Serializable

@Serializable
data class DtoAppSettings(

    val birthdayListOrgTypes: List<String>,

    val concurrentConnections: Int,

    val credentialsExpiresDays: Int,

    val householdLocationRetryCount: Int,

    val invalidCountryCodes: List<String>,

    val ministeringRecheckSeconds: Long,

    val openLeaderPurgeDays: Int,

    val openMemberPurgeDays: Int,

    val phoneValidationRegex: String,

    val photoExpiresDays: Long,

    val proxyUserExpiresSeconds: Long,

    val referralsRecheckSeconds: Long,

    val retryDelaysSeconds: List<Long>,

    val sacramentAttendanceRetryCount: Int,

    val sundayConcurrentConnections: Int,

    val syncDelaySeconds: Long,

    val syncPurgeDays: Long,

    val syncRetryMaxSeconds: Long,

    val syncWarnDays: Long,

    val templeRecommendOrgType: String,

    val wardMissionaryOrgTypes: List<String>,

    val templesListSyncDays: Long,

    val templeEntrySyncDays: Long,

    val templeScheduleSyncDays: Long,

    val faqUrl: String,

    val cantFindSomethingURL: String,

    val whatsComingURL: String,

    val feedbackEmail: String,

    val photoGuidelines: String,

    val photoUploadContentType: String,

    val syncRefreshLimit: Long,

    val minPinLength: Int,

    val pinLockCount: Int,

    val lockTimeoutsSeconds: List<Long>,

    val latestVersion: String,

    val minVersion: String,

    val prayerRollRetryCount: Int,

    var ordinancesReadyAppLink: String,

    var ordinancesReadyWebLink: String,

    var ordinancesReadyStoreId: String,

    var gospelLivingWebLink: String,

    var gospelLivingStoreId: String?,

    var justServeWebLink: String,

    var justServeStoreId: String?,

    var templesUrl: String,

    var quorumOrgTypes: List<String>,

    var adobeAnalyticsEnabled : Boolean,

    var googleAnalyticsEnabled: Boolean,

    var paymentRequestMaxReceipts: Int,

    var paymentRequestMaxReceiptSize: Long,

    var financeRetryCount: Int,

    var paymentRequestPurposeLength: Int,

    var memberInfoRetryCount: Int,

    var defaultRetryCount: Int,

    var classQuorumAttendancePreviousQuarters: Int,

    val maxSubjectLength: Int,

    val maxMessageLength: Int,

    val recordTTL: Long,

    val moveSearchWarnCount: Int,

    val moveSearchWipeCount: Int,

    val moveSearchDuration: Long,

    val scheduleTempleUrl: String?,

    val lcrfUrl: String?,

    val quarterlyReportPrimaryPositions: List<String>,

    val quarterlyReportSecondaryPositions: List<String>,

    val quarterlyReportAttendanceReminderWindow: Long,

    val quarterlyReportSecondReminderDays: Long,

    val quarterlyReportDueDate: Int,

    val quarterlyReportOverdueDays: Long,

    val quarterlyReportHelpUrl: String,

    val classListExceptions: List<String>,

    val handbooksAndCallingsUrl: String,

    val handbookLinkMinisteringInterviews: String,

    val handbookLinkAttendance: String,

    val myCovenantPathLink: String,

    val commitmentsForBaptismHelpLink: String,

    val memberPresentHelpLink: String,

    val referralNameHelpLink: String,

    val covenantPathProgressAssignedMissionariesEnabled: Boolean,

    val updateContactInfoUrl: String,

    val clerkMembershipCallings: List<String>,

    val comeFollowMeUrl: String,

    val moroniSixUrl: String,

    val visibilityInformationUrl: String,

    val digitalRecommendRotateInterval: Long,

    val calendarUrl: String,

    val homeScreenHelpUrl: String?,

    )
