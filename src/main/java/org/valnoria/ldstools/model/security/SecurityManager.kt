/*
 * Gates app access on a lifecycle owner. On each resume, a main-thread coroutine runs a chain of
 * checks: PIN present, signed in, account id present, same or proxy user, local units present,
 * session expiry with sync and usage staleness, and a sync reminder. The first check that fails
 * calls one of the assignable callback lambdas and stops the chain. Session activity is kept in a
 * process-wide StateFlow in the companion, which all instances share. Persisted timestamps come
 * from the preference data sources. Pause, stop and destroy cancel the resume job. The public
 * suspend queries reuse the same checks to pick a startup state or decide whether sign-in is
 * needed.
 */
package org.valnoria.ldstools.model.security

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import co.touchlab.kermit.Logger
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.plus
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.SignInState
import org.valnoria.ldsaccount.prefs.PinUtil
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.RecordMemberInfoPreferenceDataSource
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.household.HouseholdRepository
import org.valnoria.ldstools.model.repository.tools.SettingsRepository
import org.valnoria.ldstools.model.sync.SyncRepository
import org.valnoria.ldstools.model.sync.ToolsSync
import org.valnoria.ldstools.model.sync2.SyncMetadataSource
import org.valnoria.ldstools.work.WorkScheduler
import org.valnoria.mobile.ext.LifecycleGroup

class SecurityManager @Inject constructor(
    val toolsConfig: ToolsConfig,
    private val unitRepository: UnitRepository,
    private val householdRepository: HouseholdRepository,
    private val settingsRepository: SettingsRepository,
    private val syncRepository: SyncRepository,
    private val syncPreferenceDataSource: SyncPreferenceDataSource,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    private val sync: ToolsSync,
    private val workScheduler: WorkScheduler,
    private val recordMemberInfoPreferenceDataSource: RecordMemberInfoPreferenceDataSource,
    val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val authenticationManager: AuthenticationManager,
    private val pinUtil: PinUtil,
    private val metadataSource: SyncMetadataSource,
    @ApplicationScope private val appScope: CoroutineScope
) : LifecycleEventObserver {

    companion object {
        /**
         * One hour in milliseconds (3,600,000). This is the longest gap between uses that still
         * counts as one session.
         */
        private val DEFAULT_APP_EXPIRED_TS = TimeUnit.HOURS.toMillis(1L)

        /**
         * 0 means no session. Otherwise it holds the wall-clock milliseconds of the last use, set
         * by updateLastAppUseTS.
         */
        private val lastAppUseTSFlow = MutableStateFlow(0L)
        val lastAppUsedFlow = lastAppUseTSFlow.asStateFlow()

        fun updateLastAppUseTS() {
            lastAppUseTSFlow.value = System.currentTimeMillis()
        }

        /**
         * Expired when no use has been recorded, or when the elapsed time falls outside
         * 0..3,600,000 ms. A negative gap, where the clock moved back, also counts as expired.
         * Example: last use at 10:00 and now 10:59 gives 3,540,000 ms, so the session is not
         * expired; one second past 11:00 it is.
         */
        fun isSessionExpired(): Boolean {
            if (lastAppUseTSFlow.value == 0L) {
                return true
            }

            val tsDiff = System.currentTimeMillis() - lastAppUseTSFlow.value
            if (tsDiff !in 0..DEFAULT_APP_EXPIRED_TS) {
                return true
            }

            return false
        }

        /**
         * Resetting to 0 makes the next isSessionExpired call return true.
         */
        fun clearSession() {
            lastAppUseTSFlow.value = 0L
        }
    }

    /**
     * Date on which the usage clear-data work was last scheduled. It limits scheduling to once per
     * day for each instance.
     */
    private var scheduledClearData: LocalDate? = null

    /**
     * The current resume coroutine, kept so that pause, stop or destroy can cancel it.
     */
    private var job: Job? = null

    /**
     * All callbacks default to no-ops, so until the host assigns them a failing check just ends
     * the resume job without a visible effect.
     */
    var showSignIn: () -> Unit = {}
    var showSync: (syncId: String) -> Unit = {}
    var showPinPrompt: () -> Unit = {}

    /**
     * onResume passes true only when the device has no in-app PIN, and false for stale data or a
     * user mismatch.
     */
    var resetData: (showWiped: Boolean) -> Unit = {}
    var showSyncNeeded: (syncRequiredBy: LocalDate) -> Unit = {}
    var showBadActorWarning: () -> Unit = {}
    var startSync: () -> Unit = {}

    /**
     * Runs only on ON_CREATE. Each emission of moveSearchDataFlow goes to checkMoveSearchData
     * through a LifecycleGroup bound to the owner.
     */
    private fun onCreate(owner: LifecycleOwner) {
        with(LifecycleGroup(owner)) {
            recordMemberInfoPreferenceDataSource.moveSearchDataFlow
                .collectLatestWhenStarted {
                    checkMoveSearchData(it)
                }
        }
    }

    private fun onResume() {
        // Each check returns early, so later steps can assume the earlier ones passed. For
        // example, the unit check runs only after the signed-in user is confirmed.
        this.job = appScope.launch(Dispatchers.Main) {
            if (!isDeviceSecure()) {
                resetData(true)
                return@launch
            }

            if (authenticationManager.getSignInState() != SignInState.SIGNED_IN) {
                showSignIn()
                return@launch
            }

            // A signed-in state with a missing or empty account uuid is treated the same as being
            // signed out.
            if (authenticationManager.getChurchCmisUuid()?.value.isNullOrEmpty()) {
                showSignIn()
                return@launch
            }

            // On a mismatch, validateSameUserIsSignedIn has already called resetData(false).
            if (!validateSameUserIsSignedIn()) {
                return@launch
            }

            // With no units stored, either show the sync that is already running under its id or
            // start a new one.
            if (!unitRepository.hasUnits()) {
                if (sync.syncing.get()) {
                    showSync(sync.syncId.get())
                } else {
                    startSync()
                }
                return@launch
            }

            // Within an hour of the last use, the reset and PIN checks are skipped entirely.
            val sessionExpired = isSessionExpired()
            if (sessionExpired) {
                Logger.e("Session Expired")
                val syncRequired = isSyncRequired()
                val needToResetDataForUsage = needToResetDataForUsage()
                Logger.e("Reset Data? SyncRequired $syncRequired || Usage $needToResetDataForUsage")
                // A sync or usage gap past its allowed days wipes data without the
                // wiped-for-security notice.
                if (syncRequired || needToResetDataForUsage) {
                    resetData(false)
                    return@launch
                }

                // isPinRequired just returns its argument, so in this branch it is always true. An
                // expired session that is not reset always ends at the PIN prompt, and the steps
                // below run only for unexpired sessions.
                if (isPinRequired(sessionExpired)) {
                    showPinPrompt()
                    return@launch
                }
            }

            when {
                // Showing the reminder does not stop the resume flow.
                shouldNagSync() -> syncRequiredBy().also { showSyncNeeded(it) }
            }

            // Refreshes both the in-memory session time and the persisted last-use instant that
            // needToResetDataForUsage measures against.
            updateLastAppUseTS()
            syncPreferenceDataSource.setLastAppUse(Clock.System.now())

            val today = LocalDate.now()
            if (scheduledClearData == today) {
                return@launch
            }

            // Schedules the wipe one day past the usage limit. For example, with a 30-day limit
            // the clear runs 31 days out.
            val daysAfterNow = getUsageDays() + 1L
            workScheduler.scheduleClearData(
                tag = "ClearDataWorker.Usage",
                daysAfterNow = daysAfterNow.toLong(),
            )
            scheduledClearData = today
        }
    }

    /**
     * Only the in-app PIN is consulted to decide whether the device is secure.
     */
    suspend fun isDeviceSecure(): Boolean = hasInAppPin()

    private suspend fun hasInAppPin() = pinUtil.hasPin()

    /**
     * The default argument is evaluated at call time, so getStartupState gets the live session
     * expiry.
     */
    private fun isPinRequired(sessionExpired: Boolean = isSessionExpired()) = sessionExpired

    private fun onPause() {
        job?.cancel()
    }

    private fun onStop() {
        job?.cancel()
    }

    private fun onDestroy() {
        job?.cancel()
    }

    /**
     * Counts whole days since the last successful sync, truncated, so 30 days and 23 hours counts
     * as 30. Example: with a 30-day limit, 31 days returns true, and a future timestamp (negative
     * days) also returns true.
     */
    private suspend fun isSyncRequired(): Boolean {
        val lastSyncTS = syncPreferenceDataSource.lastSuccessfulSyncTimeFlow.first()
        val tsDiff = (Clock.System.now() - lastSyncTS).inWholeDays
        return tsDiff !in 0..toolsConfig.daysBetweenRequiredSync
    }

    /**
     * Never nags while a sync is running or when no successful sync is recorded (epoch ≤ 0).
     */
    private suspend fun shouldNagSync(): Boolean {
        if (sync.syncing.get()) {
            return false
        }

        val now = Clock.System.now()
        val lastSyncTS = syncPreferenceDataSource.lastSuccessfulSyncTimeFlow.first()
        if (lastSyncTS.toEpochMilliseconds() <= 0) return false

        val successfulSyncTsDiff = (now - lastSyncTS).inWholeDays
        val promptTsDiff = syncPreferenceDataSource.lastSyncPromptFlow.first()
        // Whole days since the last sync prompt. A value of 0 means a prompt happened less than 24
        // hours ago, which suppresses the nag.
        val promptTsDiffDays = (now - promptTsDiff).inWholeDays

        // Example: with a 7-day reminder, a sync 8 days ago and a prompt 2 days ago, this returns
        // true.
        return successfulSyncTsDiff !in 0..toolsConfig.daysBetweenSyncReminder && promptTsDiffDays != 0L
    }

    /**
     * Takes the last successful sync's date in the system time zone and adds
     * daysBetweenRequiredSync days. A sync on day D with a 30-day limit gives D+30.
     */
    private suspend fun syncRequiredBy(): LocalDate =
        syncPreferenceDataSource.lastSuccessfulSyncTimeFlow.first().toLocalDateTime(TimeZone.currentSystemDefault()).date.plus(
            toolsConfig.daysBetweenRequiredSync,
            DateTimeUnit.DAY
        ).toJavaLocalDate()

    /**
     * Uses the same window rule as isSyncRequired, measured against the last password entry.
     */
    suspend fun isPasswordRequired(): Boolean {
        val lastPasswordEntryTS = syncPreferenceDataSource.lastPasswordEnteredTimeFlow.first()
        val tsDiff = (Clock.System.now() - lastPasswordEntryTS).inWholeDays
        return tsDiff !in 0..toolsConfig.daysBetweenPasswordEntry
    }

    /**
     * The epoch sentinel means no use has been recorded, so it returns false. A negative gap
     * returns true. Otherwise the gap must exceed the limit: with 30 days allowed, 30 returns
     * false and 31 returns true.
     */
    suspend fun needToResetDataForUsage(): Boolean {
        val lastAppUseTS = syncPreferenceDataSource.lastAppUseFlow.first()
        val tsDiff = (Clock.System.now() - lastAppUseTS).inWholeDays
        if (lastAppUseTS == SyncPreferenceDataSource.InstantEpoch) return false
        if (tsDiff < 0) return true
        return tsDiff > getUsageDays()
    }

    /**
     * Users with expanded access get the leader limit instead of the regular one.
     */
    private suspend fun getUsageDays(): Int {
        val expandedAccess = userPreferenceDataSource.getExpandedAccessFlow().first()
        return if (expandedAccess) toolsConfig.daysBetweenLeaderAppUse else toolsConfig.daysBetweenAppUse
    }

    /**
     * All three checks are always evaluated, and the result is true if any of them is true.
     */
    suspend fun mustSignIn(): Boolean {
        val syncRequired = isSyncRequired()
        val passwordRequired = isPasswordRequired()
        val needToResetDataForUsage = needToResetDataForUsage()
        return syncRequired || passwordRequired || needToResetDataForUsage
    }

    /**
     * Fire-and-forget on the application scope, so the caller does not wait for the write to
     * finish.
     */
    fun setBadActorWarningShownAsync(shown: Boolean) {
        appScope.launch {
            recordMemberInfoPreferenceDataSource.setWarningShown(shown)
        }
    }

    fun getShowWipedForSecurityFlow() = devicePreferenceDataSource.wipedForSecurityFlow

    fun setWipedForSecurityAsync(value: Boolean) {
        appScope.launch {
            devicePreferenceDataSource.setWipedForSecurity(value)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> onCreate(source)
            Lifecycle.Event.ON_START -> Unit
            Lifecycle.Event.ON_RESUME -> onResume()
            Lifecycle.Event.ON_PAUSE -> onPause()
            Lifecycle.Event.ON_STOP -> onStop()
            Lifecycle.Event.ON_DESTROY -> onDestroy()
            Lifecycle.Event.ON_ANY -> Unit
        }
    }

    /**
     * Returns false when no uuid is stored. Households count only when the home-unit list is
     * non-empty and every unit has households. Any recorded TEMPLE_RECOMMEND_FAMILY feature
     * failure makes the result false.
     */
    suspend fun userHasData(): Boolean {
        val currentUuid = userPreferenceDataSource.getUuidFlow().first() ?: return false
        val homeUnits = userPreferenceDataSource.getHomeUnitsFlow().first()
        val hasHouseholds = homeUnits.map { householdRepository.hasHouseholds(it) }.let {
            !it.contains(false) && it.isNotEmpty()
        }
        val isSameUserSignedIn = isSameUserSignedInOrProxy()
        val hasUnits = unitRepository.hasUnits()
        val hasHasAcknowledgement = settingsRepository.getHasAcknowledgment(currentUuid)
        // verify the acknowledgment if still there
        val hasFeatureFailure = syncRepository.hasFeatureFailure(FeatureType.TEMPLE_RECOMMEND_FAMILY)
        return isSameUserSignedIn &&
                hasUnits &&
                hasHouseholds &&
                hasHasAcknowledgement &&
                !hasFeatureFailure
    }

    /**
     * Re-evaluates only when the stored uuid or home units emit, and reads the other inputs at
     * that moment. Unlike userHasData, a feature failure does not force false here; the result
     * then depends on metadataSource.hasFeature.
     */
    fun userHasDataFlow(): Flow<Boolean> = combine(
        userPreferenceDataSource.getUuidFlow(),
        userPreferenceDataSource.getHomeUnitsFlow(),
    ) { currentUuid: String?, homeUnits: List<Long> ->
        if (currentUuid == null) return@combine false
        val hasHouseholds: Boolean = homeUnits.map { householdRepository.hasHouseholds(it) }.let {
            !it.contains(false) && it.isNotEmpty()
        }
        val isSameUserSignedIn: Boolean = isSameUserSignedInOrProxy()
        val hasUnits: Boolean = unitRepository.hasUnits()
        val hasHasAcknowledgement: Boolean = settingsRepository.getHasAcknowledgment(currentUuid)

        // Always verify the acknowledgment if still there
        if (!syncRepository.hasFeatureFailure(FeatureType.TEMPLE_RECOMMEND_FAMILY)) {
            isSameUserSignedIn && hasUnits && hasHouseholds && hasHasAcknowledgement
        } else {
            val hasFeatureTempleRecommendFamily =
                metadataSource.hasFeature(FeatureType.TEMPLE_RECOMMEND_FAMILY)
            isSameUserSignedIn &&
                    hasUnits &&
                    hasHouseholds &&
                    hasHasAcknowledgement &&
                    hasFeatureTempleRecommendFamily
        }
    }

    /**
     * Side effect: calls resetData(false) on a mismatch. Only onResume calls this method.
     */
    private suspend fun validateSameUserIsSignedIn(): Boolean {
        return isSameUserSignedInOrProxy().also {
            if (!it) {
                resetData(false)
            }
        }
    }

    /**
     * Returns true when the account uuid matches the stored uuid. Otherwise it needs the proxy
     * user permission and a stored username equal to the device proxy username, ignoring case.
     */
    private suspend fun isSameUserSignedInOrProxy(): Boolean {
        if (authenticationManager.getChurchCmisUuid()?.value == userPreferenceDataSource.getUuidFlow()
                .first()
        ) {
            return true
        }
        // always allow proxy user
        val proxyUser = userPreferenceDataSource.getProxyPermissionsFlow().first().user
        val username = userPreferenceDataSource.getUsernameFlow().first()
        val proxyUsername = devicePreferenceDataSource.proxyUsernameFlow.first()
        return proxyUser && username.equals(proxyUsername, true)
    }

    /**
     * Checks in order: sign-in, then local data, then session expiry as the PIN condition.
     */
    suspend fun getStartupState(): StartupState {
        if (authenticationManager.getSignInState() != SignInState.SIGNED_IN) return StartupState.SIGN_IN

        if (!userHasData()) return StartupState.SYNC

        if (isPinRequired()) return StartupState.PIN

        return StartupState.READY
    }

    fun scheduleSync(
        refreshData: Boolean,
        expedited: Boolean
    ) {
        workScheduler.scheduleSync(
            refreshData = refreshData,
            expedited = expedited,
        )
    }
}
