/*
 * Holds the app-wide settings as one serializable value, which kotlinx.serialization builds from
 * the primary-constructor properties. None of those properties has a default, so decoding needs a
 * value for each one. Most properties are read-only, but the ones declared with var can be
 * reassigned after construction. The equals override compares two instances property by property
 * in declaration order and returns false at the first mismatch. Equality therefore reflects the
 * current values of all fields, including any var field changed since decoding.
 */
package org.valnoria.ldstools.model.config

import kotlinx.serialization.Serializable

/**
 * The generated serializer uses each constructor property name as its key, since none carries a
 * different serial name. Because no parameter has a default value, input that lacks any one key
 * fails to decode rather than producing a partly filled object.
 */
@Serializable
class DtoAppSettings(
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
    //Upgrade
    val latestVersion: String,
    val minVersion: String,
    val prayerRollRetryCount: Int,
    var ordinancesReadyAppLink: String,
    var ordinancesReadyWebLink: String,
    var ordinancesReadyStoreId: String,
    var gospelLivingWebLink: String,
    var gospelLivingStoreId: String,
    var justServeWebLink: String,
    var justServeStoreId: String,
    var templesUrl: String,
    var quorumOrgTypes: List<String>,
    //Analytics
    var adobeAnalyticsEnabled: Boolean,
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
    val scheduleTempleUrl: String,
    val lcrfUrl: String,
    //QuarterlyReport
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
    val homeScreenHelpUrl: String,
) {

    // Gives value equality over the whole settings object by checking every constructor property
    // with !=, which calls equals on lists and strings and compares primitives by value. Two
    // instances decoded from identical input are equal, while any single difference, for example
    // syncDelaySeconds of 30 against 60, makes the result false.
    override fun equals(other: Any?): Boolean {
        // The same reference skips the long comparison chain below, which would also end in true.
        if (this === other) return true
        // Also covers null, since null is not an instance. The class is final, so this accepts
        // only DtoAppSettings itself, and from here on other is smart-cast to that type.
        if (other !is DtoAppSettings) return false

        // List comparison is element by element and order-sensitive, so ["A", "B"] against ["B",
        // "A"] is unequal, and an empty list equals only another empty list.
        if (birthdayListOrgTypes != other.birthdayListOrgTypes) return false
        if (concurrentConnections != other.concurrentConnections) return false
        if (credentialsExpiresDays != other.credentialsExpiresDays) return false
        if (householdLocationRetryCount != other.householdLocationRetryCount) return false
        if (invalidCountryCodes != other.invalidCountryCodes) return false
        if (ministeringRecheckSeconds != other.ministeringRecheckSeconds) return false
        if (openLeaderPurgeDays != other.openLeaderPurgeDays) return false
        if (openMemberPurgeDays != other.openMemberPurgeDays) return false
        // The pattern is compared as text, not as a compiled regex, so two patterns that match the
        // same inputs but are written differently count as different.
        if (phoneValidationRegex != other.phoneValidationRegex) return false
        if (photoExpiresDays != other.photoExpiresDays) return false
        if (proxyUserExpiresSeconds != other.proxyUserExpiresSeconds) return false
        if (referralsRecheckSeconds != other.referralsRecheckSeconds) return false
        // Delays are compared as ordered lists, so [5, 10, 30] and [5, 30, 10] differ even though
        // they hold the same values.
        if (retryDelaysSeconds != other.retryDelaysSeconds) return false
        if (sacramentAttendanceRetryCount != other.sacramentAttendanceRetryCount) return false
        if (sundayConcurrentConnections != other.sundayConcurrentConnections) return false
        if (syncDelaySeconds != other.syncDelaySeconds) return false
        if (syncPurgeDays != other.syncPurgeDays) return false
        if (syncRetryMaxSeconds != other.syncRetryMaxSeconds) return false
        if (syncWarnDays != other.syncWarnDays) return false
        if (templeRecommendOrgType != other.templeRecommendOrgType) return false
        if (wardMissionaryOrgTypes != other.wardMissionaryOrgTypes) return false
        if (templesListSyncDays != other.templesListSyncDays) return false
        if (templeEntrySyncDays != other.templeEntrySyncDays) return false
        if (templeScheduleSyncDays != other.templeScheduleSyncDays) return false
        if (faqUrl != other.faqUrl) return false
        if (cantFindSomethingURL != other.cantFindSomethingURL) return false
        if (whatsComingURL != other.whatsComingURL) return false
        if (feedbackEmail != other.feedbackEmail) return false
        if (photoGuidelines != other.photoGuidelines) return false
        if (photoUploadContentType != other.photoUploadContentType) return false
        if (syncRefreshLimit != other.syncRefreshLimit) return false
        if (minPinLength != other.minPinLength) return false
        if (pinLockCount != other.pinLockCount) return false
        if (lockTimeoutsSeconds != other.lockTimeoutsSeconds) return false
        // Versions compare as plain strings, so "2.0" and "2.0.0" are unequal here, and no version
        // ordering is applied.
        if (latestVersion != other.latestVersion) return false
        if (minVersion != other.minVersion) return false
        if (prayerRollRetryCount != other.prayerRollRetryCount) return false
        // From this property through classQuorumAttendancePreviousQuarters the fields are var, so
        // the result for a given pair of objects can change after either one is reassigned.
        if (ordinancesReadyAppLink != other.ordinancesReadyAppLink) return false
        if (ordinancesReadyWebLink != other.ordinancesReadyWebLink) return false
        if (ordinancesReadyStoreId != other.ordinancesReadyStoreId) return false
        if (gospelLivingWebLink != other.gospelLivingWebLink) return false
        if (gospelLivingStoreId != other.gospelLivingStoreId) return false
        if (justServeWebLink != other.justServeWebLink) return false
        if (justServeStoreId != other.justServeStoreId) return false
        if (templesUrl != other.templesUrl) return false
        if (quorumOrgTypes != other.quorumOrgTypes) return false
        // Flags compare by value alone, so a change to either flag is enough to make otherwise
        // identical settings unequal.
        if (adobeAnalyticsEnabled != other.adobeAnalyticsEnabled) return false
        if (googleAnalyticsEnabled != other.googleAnalyticsEnabled) return false
        if (paymentRequestMaxReceipts != other.paymentRequestMaxReceipts) return false
        if (paymentRequestMaxReceiptSize != other.paymentRequestMaxReceiptSize) return false
        if (financeRetryCount != other.financeRetryCount) return false
        if (paymentRequestPurposeLength != other.paymentRequestPurposeLength) return false
        if (memberInfoRetryCount != other.memberInfoRetryCount) return false
        if (defaultRetryCount != other.defaultRetryCount) return false
        if (classQuorumAttendancePreviousQuarters != other.classQuorumAttendancePreviousQuarters) return false
        if (maxSubjectLength != other.maxSubjectLength) return false
        if (maxMessageLength != other.maxMessageLength) return false
        // Longs compare by exact value with no unit conversion, so a recordTTL of 3600 and one of
        // 3601 are unequal whatever unit the number stands for.
        if (recordTTL != other.recordTTL) return false
        if (moveSearchWarnCount != other.moveSearchWarnCount) return false
        if (moveSearchWipeCount != other.moveSearchWipeCount) return false
        if (moveSearchDuration != other.moveSearchDuration) return false
        if (scheduleTempleUrl != other.scheduleTempleUrl) return false
        if (lcrfUrl != other.lcrfUrl) return false
        // These position lists follow the same ordered, element-wise rule as the other lists, so
        // reordering the same entries still counts as a change.
        if (quarterlyReportPrimaryPositions != other.quarterlyReportPrimaryPositions) return false
        if (quarterlyReportSecondaryPositions != other.quarterlyReportSecondaryPositions) return false
        if (quarterlyReportAttendanceReminderWindow != other.quarterlyReportAttendanceReminderWindow) return false
        if (quarterlyReportSecondReminderDays != other.quarterlyReportSecondReminderDays) return false
        if (quarterlyReportDueDate != other.quarterlyReportDueDate) return false
        if (quarterlyReportOverdueDays != other.quarterlyReportOverdueDays) return false
        if (quarterlyReportHelpUrl != other.quarterlyReportHelpUrl) return false
        if (classListExceptions != other.classListExceptions) return false
        if (handbooksAndCallingsUrl != other.handbooksAndCallingsUrl) return false
        if (handbookLinkMinisteringInterviews != other.handbookLinkMinisteringInterviews) return false
        if (handbookLinkAttendance != other.handbookLinkAttendance) return false
        if (myCovenantPathLink != other.myCovenantPathLink) return false
        if (commitmentsForBaptismHelpLink != other.commitmentsForBaptismHelpLink) return false
        if (memberPresentHelpLink != other.memberPresentHelpLink) return false
        if (referralNameHelpLink != other.referralNameHelpLink) return false
        if (covenantPathProgressAssignedMissionariesEnabled != other.covenantPathProgressAssignedMissionariesEnabled) return false
        if (updateContactInfoUrl != other.updateContactInfoUrl) return false
        if (clerkMembershipCallings != other.clerkMembershipCallings) return false
        if (comeFollowMeUrl != other.comeFollowMeUrl) return false
        if (moroniSixUrl != other.moroniSixUrl) return false
        if (visibilityInformationUrl != other.visibilityInformationUrl) return false
        if (digitalRecommendRotateInterval != other.digitalRecommendRotateInterval) return false
        if (calendarUrl != other.calendarUrl) return false
        // This is the last constructor property. A property added to the constructor takes part in
        // equality only if a matching line is added to this chain, because nothing here iterates
        // over the fields automatically.
        if (homeScreenHelpUrl != other.homeScreenHelpUrl) return false

        // Reached only when none of the checks above found a differing property.
        return true
    }

}
