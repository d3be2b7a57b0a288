/*
 * Declares the app's configuration contract. Its suspend calls check maintenance state, load
 * settings from the network or from bundled resources, and flip developer maintenance and
 * network-environment overrides. Alongside these it exposes read-only values such as URLs, store
 * identifiers, retry counts, sync intervals and limits. Several settings come both as a current
 * value and as a Flow, so callers can read once or observe later changes.
 */
package org.valnoria.ldstools.core.common.config

import java.util.concurrent.TimeUnit

import kotlin.text.Regex

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

import org.valroro.membertools.shared.sync.MaintenanceConfig

interface ToolsConfig {

    suspend fun getMaintenanceConfig(): MaintenanceConfig

    suspend fun isInMaintenance(): Boolean

    suspend fun isPhotosInMaintenance(): Boolean

    /**
     * Suspends until the check finishes; callers that omit the flag get sync = false.
     */
    suspend fun checkMaintenance(sync: Boolean = false)

    /**
     * Returns the Job of the launched check, so callers can join or cancel it instead of
     * suspending.
     */
    fun checkMaintenanceAsync(): Job

    suspend fun loadConfigFromNetwork()

    suspend fun reloadFromResources()

    suspend fun toggleDevMaintenanceMode()

    suspend fun toggleDevCalendarMaintenanceMode()

    suspend fun toggleDevFilesMaintenanceMode()

    suspend fun toggleDevPhotoMaintenanceMode()

    suspend fun toggleDevExpenseMaintenanceMode()

    suspend fun toggleDevFinanceMaintenanceMode()

    /**
     * The nullable element type means collectors must handle a null emission in place of settings.
     */
    val devSettingsFlow: Flow<DevConfigSettings?>

    /**
     * Snapshot read; it pairs with networkEnvironmentFlow for callers that need updates rather
     * than a single read.
     */
    val networkEnvironment: NetworkEnvironment

    val networkEnvironmentFlow: Flow<NetworkEnvironment>

    suspend fun setNetworkEnvironment(lane: NetworkEnvironment)

    suspend fun resetDevSettings()

    val thumbnailExpirationDays: Long

    val recordTTL: Long

    /**
     * The limit is picked by the caller-supplied flag, so each call site decides whether the
     * Sunday case applies.
     */
    fun getThreadLimit(sunday: Boolean): Int

    val moveSearchDuration: Long

    val moveSearchWarnCount: Int

    val moveSearchWipeCount: Int

    val gospelLivingStoreId: String

    val justServeStoreId: String

    val ordinancesReadyStoreId: String

    val templesListSyncDays: Long

    val templeEntrySyncDays: Long

    val templeScheduleSyncDays: Long

    val emailSettingsFlow: Flow<EmailSettings?>

    val templesUrl: String

    val scheduleTempleUrl: String

    val scheduleTempleUrlFlow: Flow<String?>

    val toolsBaseUrl: String

    val toolsBaseUrlFlow: Flow<String?>

    val lcrfUrl: String

    val calendarUrl: String

    val comeFollowMeUrl: String

    /**
     * Shared retry count that sits next to the per-feature counts declared below.
     */
    val defaultRetryCount: Int

    val sacramentAttendanceRetryCount: Int

    val prayerRollRetryCount: Int

    val financeRetryCount: Int

    val memberInfoRetryCount: Int

    val householdLocationRetryCount: Int

    val latestVersion: String

    val invalidCountryCodes: List<String>

    val feedbackEmail: String?

    val faqUrl: String

    val updateContactInfoUrl: String?

    val gospelLivingWebLink: String

    val justServeWebLink: String

    val ordinancesReadyWebLink: String

    val ordinancesReadyAppLink: String

    val visibilityInformationUrl: String?

    val photoGuidelinesUrl: String?

    val commitmentsForBaptismHelpLink: String?

    val myCovenantPathLink: String?

    val memberPresentHelpLink: String?

    val referralNameHelpLink: String?

    val oktaClientId: String

    val oktaClientSecret: String

    val digitalRecommendRotateInterval: Long

    val daysBetweenAppUse: Int

    val daysBetweenPasswordEntry: Int

    val daysBetweenSyncReminder: Long

    val daysBetweenRequiredSync: Long

    val daysBetweenLeaderAppUse: Int

    val minVersion: String

    val classListExceptions: List<String>

    val handbooksAndCallingsUrl: String

    val moroniSixUrl: String

    val syncDelaySeconds: Long

    val syncRetryMaxSeconds: Long

    /**
     * The type allows an empty list, so a first timeout entry is not guaranteed.
     */
    val lockTimeouts: List<Long>

    val pinLockCount: Int

    val homeScreenHelpUrlFlow: Flow<String?>

    val cantFindSomethingURL: String

    val whatsComingURL: String

    val quarterlyReportOverdueDays: Long

    val quarterlyReportDueDate: Int

    val quarterlyReportSecondReminderDays: Long

    val quarterlyReportAttendanceReminderWindow: Long

    val quarterlyReportHelpUrl: String

    /** Start and end of the tithing declaration period, null when the settings give none. */
    val tithingDeclarationOpenDate: java.time.LocalDate?

    val tithingDeclarationCloseDate: java.time.LocalDate?

    val quarterlyReportPrimaryPositions: List<String>

    val quarterlyReportSecondaryPositions: List<String>

    val classQuorumAttendancePreviousQuarters: Int

    val wardMissionaryOrgTypes: List<String>

    /**
     * The receipt count and receipt size limits each come as a current value and as a Flow, so a
     * form can react when either changes.
     */
    val paymentRequestMaxReceipts: Int

    val paymentRequestMaxReceiptsFlow: Flow<Int>

    val paymentRequestMaxReceiptSizeFlow: Flow<Long>

    val paymentRequestMaxPurposeLengthFlow: Flow<Int>

    val paymentRequestMaxReceiptSize: Long

    /**
     * Exposed as a compiled Regex, so callers match against it directly without building a pattern
     * for each check.
     */
    val phoneValidationRegex: Regex

    val pushBaseUrl: String

    val retryDelaySeconds: Long

    val minPinLength: Int

    val financeMaintenanceFlow: Flow<Boolean>

    val expenseMaintenanceFlow: Flow<Boolean>

    val googleAnalyticsEnabled: Boolean

    val clerkMembershipCallings: List<String>

    val templeRecommendOrgType: String

    val photoUploadType: String

    val showOrdinancesReadyFlow: Flow<Boolean>

    val covenantPathProgressAssignedMissionariesEnabled: Boolean

    val shareReturningMembersWithMissionariesEnabled: Boolean

    val isTithingDeclarationsEnabled: Boolean

    val ministeringRecheckSeconds: Long

    val referralWaitTimeSeconds: Long

    val adobeAnalyticsEnabled: Boolean

    val birthdayListOrgTypes: List<String>

    val handbookLinkAttendance: String

    val templeRecommendQuestionsLink: String

    val handbookLinkMinisteringInterviews: String

    val quorumOrgTypes: List<String>

    fun initialize()

    companion object {
        // Shared notification display time in milliseconds: four seconds converts to 4000.
        val NOTIFICATION_DURATION = TimeUnit.SECONDS.toMillis(4)
        // Declared const, so this Long count of hours is inlined at compile time.
        const val CLASS_QUORUM_OFFLINE_MESSAGE_TIME_HOURS = 2L
    }
}
