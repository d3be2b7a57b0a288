/*
 * Gathers the app's user, device and developer settings behind one class that reads preference
 * data sources, the member and missionary databases and remote services. Reads are exposed as
 * flows, or as suspend getters that take the first value of those flows. Most writes are launched
 * as coroutines in the application scope and return their Job. Settings from the service arrive as
 * DtoSettings, and their privacy acknowledgements are copied both into user preferences and into
 * the member database. Mission leader opt-ins are flipped locally, a sync worker is scheduled, and
 * that worker later posts them through postMissionLeaderOptIn. Dev mode is refreshed from an
 * external dev-info query, which also sets the HTTP log level and the file log limit.
 */
package org.valnoria.ldstools.model.repository.tools

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import co.touchlab.kermit.Logger
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import okhttp3.logging.HttpLoggingInterceptor
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.dto.DtoSettings
import org.valnoria.dev.library.HttpLogLevel
import org.valnoria.dev.library.MobileDevUtil
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.SignInState
import org.valnoria.ldstools.core.common.BuildConfig
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.core.common.date.toLocalDateKt
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.database.member.entities.privacy.PrivacyAcknowledgementEntity
import org.valnoria.ldstools.database.missionary.MissionaryDatabaseWrapper
import org.valnoria.ldstools.database.missionary.entities.leader.MissionLeader
import org.valnoria.ldstools.model.config.FeatureConfig
import org.valnoria.ldstools.model.config.UiConfig
import org.valnoria.ldstools.model.datastore.AppPreferenceDataSource
import org.valnoria.ldstools.model.datastore.CalendarPreferenceDataSource
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.QuarterlyReportDataSource
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource
import org.valnoria.ldstools.model.datastore.TempleRecommendDataSource
import org.valnoria.ldstools.model.datastore.UserGuideDataSource
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.model.repository.missionary.MissionLeaderRemoteSource
import org.valnoria.ldstools.model.templerecommend.BasicWorkerResponse
import org.valnoria.ldstools.model.webservice.tools.source.ToolsRemoteSource
import org.valnoria.ldstools.model.webservice.tools.source.VisibilityOnboardingCompleteResponse
import org.valnoria.ldstools.prefs.CalendarMonthsPref
import org.valnoria.ldstools.ux.drawer.DrawerEntry
import org.valnoria.ldstools.work.WorkScheduler
import org.valnoria.ldstools.work.missionleader.MissionLeaderOptInResponse
import org.valnoria.mobile.log.FileLogWriter

/**
 * Dagger's Reusable scope lets an instance be cached and shared without promising a single one;
 * the class declares only val properties, so all mutable state lives in the injected sources and
 * databases.
 */
@Reusable
class SettingsRepository @Inject constructor(
    private val appPreferenceDataSource: AppPreferenceDataSource,
    private val calendarPreferenceDataSource: CalendarPreferenceDataSource,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val templeRecommendDataSource: TempleRecommendDataSource,
    private val syncPreferenceDataSource: SyncPreferenceDataSource,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    private val quarterlyReportDataSource: QuarterlyReportDataSource,
    private val memberDatabaseWrapper: MemberDatabaseWrapper,
    private val missionaryDatabaseWrapper: MissionaryDatabaseWrapper,
    private val missionLeaderRemoteSource: MissionLeaderRemoteSource,
    private val userGuideDataSource: UserGuideDataSource,
    private val authenticationManager: AuthenticationManager,
    private val toolsConfig: ToolsConfig,
    private val featureConfig: FeatureConfig,
    private val httpLoggingInterceptor: HttpLoggingInterceptor,
    private val fileLogWriter: FileLogWriter,
    private val workScheduler: WorkScheduler,
    private val toolsRemoteSource: ToolsRemoteSource,
    @IoDispatcher val ioDispatcher: CoroutineDispatcher,
    @ApplicationScope val appScope: CoroutineScope,
) {
    val devModeFlow: Flow<Boolean>
        get() = devicePreferenceDataSource.devModeFlow

    /**
     * Comparing with true makes a null stored value count as not in dev mode.
     */
    suspend fun isDevMode(): Boolean = devicePreferenceDataSource.devModeFlow.first() == true

    /**
     * A new value is emitted each time the auto-update preference emits, but the value itself is
     * only the sign-in state read from authenticationManager at that moment; mapLatest drops a
     * pending mapping when a newer emission arrives.
     */
    val accountSettingsFlow: Flow<AccountSettings>
        get() = syncPreferenceDataSource.canAutoUpdateFlow.mapLatest {
            AccountSettings(
                hasCredentials = authenticationManager.getSignInState() == SignInState.SIGNED_IN,
            )
        }
    val displaySettingsFlow: Flow<Theme>
        get() = devicePreferenceDataSource.systemThemeFlow
    /**
     * MONTHS_3 and any value not listed become THREE, which mirrors setCalendarMonthsAsync, where
     * THREE or null is written as MONTHS_3.
     */
    val calendarSettingsFlow: Flow<CalendarDisplay>
        get() = calendarPreferenceDataSource.monthsFlow.mapLatest { months ->
            when (months) {
                CalendarMonthsPref.MONTHS_1 -> CalendarDisplay.ONE
                CalendarMonthsPref.MONTHS_6 -> CalendarDisplay.SIX
                CalendarMonthsPref.MONTHS_12 -> CalendarDisplay.TWELVE
                else -> CalendarDisplay.THREE
            }
        }
    val callerIdSettingsFlow: Flow<CallerIdSettings>
        get() = appPreferenceDataSource.callerIdFlow.mapLatest { CallerIdSettings(it) }
    /**
     * combine waits until each of the three sources has emitted at least once, and null dev
     * settings from toolsConfig are filtered out, so nothing appears until the config supplies a
     * value; after that, a change in any source builds a fresh DevSettings.
     */
    val devSettingsFlow: Flow<DevSettings>
        get() = combine(
            devicePreferenceDataSource.proxyUsernameFlow,
            toolsConfig.devSettingsFlow.filterNotNull(),
            devicePreferenceDataSource.getThemeDataFlow(),
        ) { proxyUsername, devSettings, themeData ->
            toDevSettings(proxyUsername, devSettings, themeData)
        }

    // ---- Dev Mode ----
    suspend fun updateDevMode(context: Context): Boolean {
        // Refreshes dev mode from MobileDevUtil and returns whether the app must restart, which
        // only the branch without dev info can request.
        var restartRequired = false
        // Read before anything is written, so the log messages and the restart check compare
        // against the previous state.
        val wasDevMode = devicePreferenceDataSource.devModeFlow.first() == true
        val devInfo = MobileDevUtil.requestDevInfo(context, "org.valnoria.ldstools", false)
        val httpLogLevel = if (devInfo != null) {
            Logger.i { "devMode: [${devInfo.devModeEnabled} expire: [${Instant.fromEpochMilliseconds(devInfo.expireTs)}]" }
            // Dev mode is on only when it is enabled and not expired; an expired grant still takes
            // this branch, so dev mode is turned off without resetting dev settings or forcing a
            // restart.
            val newDevMode = devInfo.devModeEnabled && !devInfo.isExpired
            if (!wasDevMode && newDevMode) Logger.i { "Enabling Dev Mode" }
            else if (wasDevMode && !newDevMode) {
                Logger.i { "Disabling Dev Mode" }
            }
            // Unlisted levels fall back to BASIC, the same level used when no dev info is
            // returned.
            when (devInfo.httpLogLevel) {
                HttpLogLevel.BASIC -> HttpLoggingInterceptor.Level.BASIC
                HttpLogLevel.HEADERS -> HttpLoggingInterceptor.Level.HEADERS
                HttpLogLevel.BODY -> HttpLoggingInterceptor.Level.BODY
                else -> HttpLoggingInterceptor.Level.BASIC
            }
                .also {
                    devicePreferenceDataSource.setDevMode(newDevMode, it)
                    httpLoggingInterceptor.level = it
                    // The file log limit set in this branch is larger than the 102400 applied when
                    // dev info is absent.
                    fileLogWriter.limit = 5242880
                }
        } else {
            // With no dev info, dev mode is switched off and the dev overrides kept by the temple
            // recommend source, toolsConfig and device preferences are all reset.
            HttpLoggingInterceptor.Level.BASIC.also {
                devicePreferenceDataSource.setDevMode(false, it)
                httpLoggingInterceptor.level = it
                fileLogWriter.limit = 102400
                templeRecommendDataSource.resetDevSettings()
                toolsConfig.resetDevSettings()
                devicePreferenceDataSource.resetDevSettings()
            }
        }

        // Leaving dev mode (or a non-default lane) switches back to the default lane and needs a restart
        if (devInfo == null && (wasDevMode || toolsConfig.networkEnvironment != BuildConfig.DEFAULT_LANE)) {
            // Example: a user with dev info lands on a non-default lane and later has no dev info;
            // the lane returns to BuildConfig.DEFAULT_LANE and true is returned. While dev info
            // exists, the chosen lane is kept.
            toolsConfig.setNetworkEnvironment(BuildConfig.DEFAULT_LANE)
            restartRequired = true
            Logger.i { "Disabling Dev Mode" }
        } else {
            Logger.d { "Setting Http Log Level: $httpLogLevel" }
        }

        return restartRequired
    }

    suspend fun getProxyUsername(): String? = devicePreferenceDataSource.proxyUsernameFlow.first()

    val proxyUsernameFlow: Flow<String?>
        get() = devicePreferenceDataSource.proxyUsernameFlow

    /**
     * Persists the theme, then sets the AppCompat night mode, then updates UiConfig; running in
     * appScope lets the work finish even if the calling screen goes away.
     */
    fun updateThemeAsync(theme: Theme): Job = appScope.launch {
        devicePreferenceDataSource.updateTheme(theme)
        applyTheme(theme)
        UiConfig.updateThemeData(theme)
    }

    /**
     * Reapplies the stored theme without writing anything.
     */
    suspend fun applyTheme() {
        devicePreferenceDataSource.systemThemeFlow.first().apply {
            applyTheme(this)
        }
    }

    private suspend fun applyTheme(theme: Theme?) =
        withContext(Dispatchers.Main.immediate) {
            AppCompatDelegate.setDefaultNightMode(
                when (theme) {
                    Theme.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
                    Theme.DARK -> AppCompatDelegate.MODE_NIGHT_YES
                    else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                }
            )
        }

    fun setProxyUsernameAsync(username: String?): Job = appScope.launch {
        setProxyUsername(username)
    }

    suspend fun setProxyUsername(username: String?) {
        // The name is trimmed, and a blank name is stored as empty, which reads like unset: no proxy.
        devicePreferenceDataSource.setProxyUsername(username?.trim()?.nullIfBlank() ?: "")
    }

    /**
     * Fire-and-forget toggle; callers can join the returned Job when they need the write to be
     * finished.
     */
    fun toggleCallerIdAsync(): Job = appScope.launch {
        appPreferenceDataSource.toggleCallerId()
    }

    /**
     * Inverse of the mapping in calendarSettingsFlow; a null choice is stored as MONTHS_3.
     */
    fun setCalendarMonthsAsync(months: CalendarDisplay?): Job = appScope.launch {
        calendarPreferenceDataSource.setMonths(
            when (months) {
                CalendarDisplay.ONE -> CalendarMonthsPref.MONTHS_1
                CalendarDisplay.SIX -> CalendarMonthsPref.MONTHS_6
                CalendarDisplay.TWELVE -> CalendarMonthsPref.MONTHS_12
                else -> CalendarMonthsPref.MONTHS_3
            }
        )
    }

    /**
     * Each maintenance-mode toggle below flips one flag in toolsConfig in the application scope.
     */
    fun toggleDevMaintenanceModeAsync(): Job = appScope.launch {
        toolsConfig.toggleDevMaintenanceMode()
    }

    fun toggleDevFilesMaintenanceModeAsync(): Job = appScope.launch {
        toolsConfig.toggleDevFilesMaintenanceMode()
    }

    fun toggleDevPhotoMaintenanceModeAsync(): Job = appScope.launch {
        toolsConfig.toggleDevPhotoMaintenanceMode()
    }

    fun toggleDevFinanceMaintenanceModeAsync(): Job = appScope.launch {
        toolsConfig.toggleDevFinanceMaintenanceMode()
    }

    fun toggleDevExpenseMaintenanceModeAsync(): Job = appScope.launch {
        toolsConfig.toggleDevExpenseMaintenanceMode()
    }

    fun toggleDevCalendarMaintenanceModeAsync(): Job = appScope.launch {
        toolsConfig.toggleDevCalendarMaintenanceMode()
    }

    fun resetWhatsNewAsync(): Job = appScope.launch {
        // Replaces the version recorded by setViewedTipsVersion, which getLastViewedTipsVersion
        // reads back.
        appPreferenceDataSource.setLastViewedTipsVersion("")
    }

    val photoSettingsFlow: Flow<PhotoSettings>
        get() = devicePreferenceDataSource.photoSettingsFlow

    val directorySettingsFlow: Flow<DirectorySettings>
        get() = devicePreferenceDataSource.directorySettingsFlow

    /**
     * Photo toggles flip device preferences that are read back through photoSettingsFlow and
     * directorySettingsFlow.
     */
    fun toggleDownloadDirectoryPhotosAsync(): Job = appScope.launch {
        devicePreferenceDataSource.toggleDownloadDirectoryPhotos()
    }

    fun toggleDownloadTemplePhotosAsync(): Job = appScope.launch {
        devicePreferenceDataSource.toggleDownloadTemplePhotos()
    }

    fun toggleShowDirectoryPhotosAsync(): Job = appScope.launch {
        devicePreferenceDataSource.toggleShowDirectoryPhotos()
    }

    fun setLastPasswordEnteredTimeAsync(instant: Instant): Job = appScope.launch {
        syncPreferenceDataSource.setLastPasswordEnteredTime(instant)
    }

    suspend fun setViewedTipsVersion(version: String) {
        appPreferenceDataSource.setLastViewedTipsVersion(version)
    }

    suspend fun getLastViewedTipsVersion(): String? = appPreferenceDataSource.lastViewedTipsVersionFlow.first()

    suspend fun sendVisibilityOnboardingCompleteToService(
        uuid: String,
        name: String,
        date: PartialDate,
        attempt: Int,
    ): BasicWorkerResponse {
        // Read once, so the same proxy value goes into the request and decides the proxy flag
        // saved with the returned acknowledgements.
        val proxyUsername = devicePreferenceDataSource.proxyUsernameFlow.first()

        val result = toolsRemoteSource.sendVisibilityOnboardingComplete(
            uuid,
            name,
            date,
            attempt,
            proxyUsername,
        )

        // Every failure clears the locally stored acknowledgement date. Device, network, unknown
        // and server errors ask the worker to retry; permission, token, upgrade and request errors
        // do not.
        return when (result) {
            VisibilityOnboardingCompleteResponse.Error.Device,
            VisibilityOnboardingCompleteResponse.Error.NoNetwork,
            VisibilityOnboardingCompleteResponse.Error.Unknown,
            VisibilityOnboardingCompleteResponse.Error.Server -> {
                resetVisibilityOnboardingComplete()
                BasicWorkerResponse(success = false, retry = true)
            }

            VisibilityOnboardingCompleteResponse.Error.NoPermission,
            VisibilityOnboardingCompleteResponse.Error.NoToken,
            VisibilityOnboardingCompleteResponse.Error.UpgradeRequired,
            VisibilityOnboardingCompleteResponse.Error.Request -> {
                resetVisibilityOnboardingComplete()
                BasicWorkerResponse(success = false, retry = false)
            }

            is VisibilityOnboardingCompleteResponse.Success -> {
                // The success result carries DtoSettings in its date field, and these are saved
                // whole; proxy is true whenever a stored proxy username is non-null.
                processAndSaveSettings(result.date, proxyUsername != null)
                BasicWorkerResponse(success = true, retry = false)
            }
        }
    }

    private suspend fun resetVisibilityOnboardingComplete() {
        userPreferenceDataSource.setPrivacyAcknowledgeDate(null)
    }

    suspend fun getVisibilityOnboardingCompletionDate(): LocalDate? =
        userPreferenceDataSource.privacyAcknowledgeDateFlow.first()

    /**
     * Returns whether the service supplied settings; a null response saves nothing and returns
     * false.
     */
    suspend fun getSettingsFromService(): Boolean {
        val proxyUsername = devicePreferenceDataSource.proxyUsernameFlow.first()
        val dtoSettings = toolsRemoteSource.getSettings(proxyUsername)
        if (dtoSettings != null) {
            processAndSaveSettings(dtoSettings, proxyUsername != null)
        }
        return dtoSettings != null
    }

    /**
     * Acknowledgements are written twice. Entries matching the user's uuid update the preference
     * date. Every entry with a uuid is inserted into the member database, tagged with the proxy
     * flag; entries without a uuid are dropped, and a null list inserts an empty list.
     */
    suspend fun processAndSaveSettings(
        dto: DtoSettings,
        proxy: Boolean,
    ) {
        // If several entries match this uuid, each write replaces the previous one, so the last
        // entry wins; a matching entry with a null date clears the stored date.
        val uuid = userPreferenceDataSource.getUuidFlow(false).firstOrNull()
        dto.privacyAcknowledgements?.filter { it.uuid == uuid }?.forEach {
            userPreferenceDataSource.setPrivacyAcknowledgeDate(it.date?.toLocalDateKt())
        }
        (dto.privacyAcknowledgements?.mapNotNull { acknowledgement ->
            PrivacyAcknowledgementEntity(
                acknowledgement.uuid ?: return@mapNotNull null,
                acknowledgement.date?.toLocalDateKt(),
                acknowledgement.acknowledgedBy,
                proxy,
            )
        } ?: emptyList())
            .also { privacyAcknowledgementEntities ->
                memberDatabaseWrapper.getDatabase().privacyAcknowledgementDao().insertAll(privacyAcknowledgementEntities)
            }
    }

    val visibilityOnboardingCompletionDateFlow: Flow<LocalDate?>
        get() = userPreferenceDataSource.privacyAcknowledgeDateFlow

    /**
     * Writes only the preference date; the database acknowledgements filled by
     * processAndSaveSettings are left unchanged.
     */
    fun setVisibilityOnboardingCompleteAsync(date: LocalDate): Job = appScope.launch {
        userPreferenceDataSource.setPrivacyAcknowledgeDate(date)
    }

    suspend fun isCallerIdEnabled(): Boolean = appPreferenceDataSource.callerIdFlow.first()

    suspend fun hasUserLearnedDrawer(): Boolean = appPreferenceDataSource.userLearnedDrawerFlow.first()

    /**
     * With no argument the drawer is marked as learned.
     */
    fun setUserLearnedDrawerAsync(learned: Boolean = true): Job = appScope.launch {
        appPreferenceDataSource.setUserLearnedDrawer(learned)
    }

    fun setDrawerEntryAsync(entry: DrawerEntry?): Job = appScope.launch {
        userPreferenceDataSource.setDrawerEntry(entry)
    }

    /**
     * The default time is taken when the function is called, not when the coroutine runs.
     */
    fun setUpdateInfoLastHiddenAsync(time: Long = System.currentTimeMillis()): Job = appScope.launch {
        userPreferenceDataSource.setUpdateInfoLastHidden(time)
    }

    val proxyEditFlow: Flow<Boolean?>
        get() = userPreferenceDataSource.proxyEditFlow

    /**
     * A missing uuid is returned as an empty string rather than null.
     */
    suspend fun getUuid(): String = userPreferenceDataSource.getUuidFlow().first() ?: ""

    /**
     * filterNotNull means collectors see nothing until a time has been stored.
     */
    val updateInfoLastHiddenFlow: Flow<Long>
        get() = userPreferenceDataSource.updateInfoLastHiddenFlow.filterNotNull()

    val drawerEntryFlow: Flow<DrawerEntry?>
        get() = userPreferenceDataSource.drawerEntryFlow

    /**
     * The feature flag is read on each access of the property; when it is off, the flow returned
     * completes without emitting.
     */
    val missionaryDirectorySettingsFlow: Flow<List<MissionLeader>>
        get() = if (featureConfig.isMissionLeaderDirectoryEnabled) {
            missionaryDatabaseWrapper.getDatabase().missionLeaderDao().findAllFlow()
        } else {
            emptyFlow()
        }

    /**
     * Runs on the IO dispatcher. An unknown era and leader pair is ignored. Otherwise the opted-in
     * flag is flipped and a sync is scheduled for the leader's proxy flag.
     */
    fun toggleMissionLeaderDirectoryAsync(eraUuid: String, leaderUuid: String): Job = appScope.launch(ioDispatcher) {
        val database = missionaryDatabaseWrapper.getDatabase()
        val missionLeader = database
            .missionLeaderDao()
            .findByUuid(eraUuid, leaderUuid) ?: return@launch
        database.missionLeaderDao().updateOptedIn(eraUuid, leaderUuid, !missionLeader.optedIn)

        workScheduler.scheduleMissionLeaderSync(missionLeader.proxy)
    }

    /**
     * Posts the opt-in state of the mission leaders for one proxy flag and returns the leaders
     * attempted, so the caller can retry or pass them to markMissionLeadersNotDirty.
     */
    suspend fun postMissionLeaderOptIn(proxy: Boolean, runAttemptCount: Int): MissionLeaderOptInResponse =
        coroutineScope {
            var retry = false
            var success = false
            var missionLeaders = emptyList<MissionLeader>()
            try {
                val missionLeaderDao = missionaryDatabaseWrapper.getDatabase().missionLeaderDao()
                // With no dirty records for this proxy flag, nothing is posted and success is
                // reported with an empty attempted list.
                if (missionLeaderDao.hasDirtyRecords(proxy) == false) return@coroutineScope MissionLeaderOptInResponse(
                    success = true,
                    retry = false,
                    attempted = missionLeaders
                )

                // All leaders for the proxy flag are loaded, not only the dirty ones, and their
                // era uuids are marked as syncing before the post.
                missionLeaders = missionLeaderDao.findAllMissionLeadersByProxy(proxy)
                val syncingEraUuids: List<String> = missionLeaders
                    .map {
                        it.eraUuid
                    }
                missionLeaderDao.markMissionLeadersAsSyncing(syncingEraUuids)

                // Only opted-in leaders are sent. Example: leader A opted in and leader B not
                // yields a list holding just A's leader uuid.
                val optedInLeaderUuids = missionLeaders.mapNotNull {
                    it.takeIf {
                        it.optedIn
                    }
                        ?.leaderUuid
                }

                val postResponse = missionLeaderRemoteSource.postMissionLeaderOptIn(optedInLeaderUuids, proxy, runAttemptCount)
                // On success the same era uuids go to the DAO call that clears dirty state tied to
                // the syncing flag. On failure only the syncing flag is cleared, and retry follows
                // the remote answer.
                if (postResponse.success) {
                    missionLeaderDao.clearDirtyIfSyncingFlagForEraUuids(syncingEraUuids)
                    success = true
                } else {
                    missionLeaderDao.clearSyncingFlagForEraUuids(syncingEraUuids)
                    retry = postResponse.retry
                }

            } catch (e: Exception) {
                Logger.e(e) { "Failed to post Mission Leader Opt In" }
            }

            MissionLeaderOptInResponse(
                success = success,
                retry = retry,
                attempted = missionLeaders
            )
        }

    /**
     * Clears the dirty and syncing flags by the era uuids of the given leaders.
     */
    suspend fun markMissionLeadersNotDirty(missionLeaders: List<MissionLeader>) {
        missionaryDatabaseWrapper.getDatabase().missionLeaderDao().clearDirtySyncingFlagForEraUuids(
            missionLeaders.map { it.eraUuid }
        )
    }

    fun setSettingsShownAsync(): Job = appScope.launch {
        userPreferenceDataSource.setSettingsSeen(true)
    }

    fun resetRemindersAsync(): Job = appScope.launch(ioDispatcher) {
        quarterlyReportDataSource.resetReminders()
    }

    /**
     * Schedules a sync for each proxy flag that still has dirty leaders; the two flags are checked
     * independently, so either, both or neither may be scheduled.
     */
    suspend fun rescheduleMissionLeaderUpdateWorkers() {
        val missingOptInDao = missionaryDatabaseWrapper.getDatabase().missionLeaderDao()
        if (missingOptInDao.hasDirtyRecords(false)) {
            workScheduler.scheduleMissionLeaderSync(false)
        }
        if (missingOptInDao.hasDirtyRecords(true)) {
            workScheduler.scheduleMissionLeaderSync(true)
        }
    }

    /**
     * The toggle's result goes straight to UiConfig, so the live theme follows the stored
     * override.
     */
    fun toggleDevOverrideNetworkThemeAsync(): Job = appScope.launch(ioDispatcher) {
        UiConfig.updateThemeData(
            devicePreferenceDataSource.toggleOverrideNetworkTheme()
        )
    }

    /**
     * Stored first, then pushed to UiConfig, both on the IO dispatcher.
     */
    fun setPaletteAsync(colors: AppThemeColors): Job = appScope.launch(ioDispatcher) {
        devicePreferenceDataSource.setThemeColors(colors)
        UiConfig.updateThemeData(colors)
    }

    fun resetUserGuides(): Job = appScope.launch {
        userGuideDataSource.resetUserGuides()
    }

    /**
     * Clears both the preference date and the database acknowledgements for one proxy flag.
     */
    suspend fun removeData(proxy: Boolean) {
        userPreferenceDataSource.removePrivacyAcknowledgeDate(proxy)
        memberDatabaseWrapper.getDatabase().privacyAcknowledgementDao().deleteAllByProxy(proxy)
    }

    /**
     * Flow and one-shot forms of the same uuid lookup in the privacy acknowledgement table.
     */
    fun getHasAcknowledgmentFlow(uuid: String) =
        memberDatabaseWrapper.getDatabase().privacyAcknowledgementDao().hasAcknowledgmentFlow(uuid)

    suspend fun getHasAcknowledgment(uuid: String) =
        memberDatabaseWrapper.getDatabase().privacyAcknowledgementDao().hasAcknowledgment(uuid)
}
