/*
 * Persists sync bookkeeping and sync-related settings in a named preference container, exposing
 * each one as a delegated property. Each sync area pairs a Long timestamp with a nullable Boolean
 * result stored as a string, so null means no result has been recorded. Settings the UI observes
 * are mirrored into StateFlows: each MutableStateFlow is handed to its preference delegate and is
 * seeded from storage by updateAllFlows, both at construction and after resetAllData. The proxy
 * helpers keep unit proxying and user proxying mutually exclusive by clearing one pair of fields
 * whenever the other pair is set.
 */
package org.valnoria.ldstools.model.prefs

import java.time.Instant
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import org.valnoria.ldstools.model.prefs.transformer.InstantTransformer
import org.valnoria.ldstools.model.sync.SyncStatus
import org.valnoria.mobile.prefs.PrefsContainer

/**
 * Injected as a singleton, so consumers share these flows rather than holding separate copies.
 */
@Singleton
class SyncPrefs @Inject constructor(
) : PrefsContainer(
    name = NAME,
) {

    /**
     * Backing flows stay private so callers only get read-only StateFlow views; the initial values
     * here are placeholders until init runs updateAllFlows.
     */
    private val _canAutoUpdateFlow = MutableStateFlow(false)
    val canAutoUpdateFlow: StateFlow<Boolean> = _canAutoUpdateFlow

    private val _autoUpdateFlow = MutableStateFlow(false)
    val autoUpdateFlow: StateFlow<Boolean> = _autoUpdateFlow

    /**
     * Starts true to match the default of wifiOnly below; keep the two defaults in step if either
     * changes.
     */
    private val _wifiOnlyFlow = MutableStateFlow(true)
    val wifiOnlyFlow: StateFlow<Boolean> = _wifiOnlyFlow

    private val _proxyFlow = MutableStateFlow(false)
    val proxyFlow: StateFlow<Boolean> = _proxyFlow

    private val _proxiedUnitFlow = MutableStateFlow<String?>(null)
    val proxiedUnitFlow: StateFlow<String?> = _proxiedUnitFlow

    private val _proxiedUnitNameFlow = MutableStateFlow<String?>(null)
    val proxiedUnitNameFlow: StateFlow<String?> = _proxiedUnitNameFlow

    private val _proxiedUserFlow = MutableStateFlow<String?>(null)
    val proxiedUserFlow: StateFlow<String?> = _proxiedUserFlow

    private val _proxiedUserNameFlow = MutableStateFlow<String?>(null)
    val proxiedUserNameFlow: StateFlow<String?> = _proxiedUserNameFlow

    private val _lastSyncStatusFlow = MutableStateFlow(SyncStatus.SUCCESS)
    val lastSyncStatusFlow: StateFlow<SyncStatus> = _lastSyncStatusFlow

    /**
     * Sync timestamps default to 0, which the reset helpers also write to mark an area as never
     * synced.
     */
    var lastCriticalSync: Long by SharedPref(0L, key = SYNC_LAST_CRITICAL)

    var lastNonCriticalSync: Long by SharedPref(0L, key = SYNC_LAST_NON_CRITICAL)
    private var nonCriticalSyncStatus: String? by NullableStringPref("nonCriticalSyncStatus")
    /**
     * A tri-state result: null when nothing is stored, otherwise the stored text parsed with
     * toBoolean, so "true" gives true and any other text gives false.
     */
    var lastNonCriticalSyncStatus
        get() = nonCriticalSyncStatus?.toBoolean()
        set(value) {
            // Null is passed through instead of being written as text, so a cleared status reads
            // back as null rather than false.
            nonCriticalSyncStatus = value?.let { "$it" }
        }

    var lastReportsSync: Long by SharedPref(0L, "lastReportsSync")
    private var reportsSyncStatus: String? by NullableStringPref("reportsSyncStatus")
    var lastReportsSyncStatus
        get() = reportsSyncStatus?.toBoolean()
        set(value) {
            reportsSyncStatus = value?.let { "$it" }
        }

    var lastPersonalMinisteringSync: Long by SharedPref(0L, "lastPersonalMinisteringSync")
    private var personalMinisteringSyncStatus: String? by NullableStringPref("personalMinisteringSyncStatus")
    var lastPersonalMinisteringSyncStatus
        get() = personalMinisteringSyncStatus?.toBoolean()
        set(value) {
            personalMinisteringSyncStatus = value?.let { "$it" }
        }

    var lastTempleSync: Long by SharedPref(0L, SYNC_LAST_TEMPLE)
    private var templeSyncStatus: String? by NullableStringPref("templeSyncStatus")
    var lastTempleSyncStatus
        get() = templeSyncStatus?.toBoolean()
        set(value) {
            templeSyncStatus = value?.let { "$it" }
        }

    var lastMissionarySync: Long by SharedPref(0L, SYNC_LAST_MISSIONARY)
    private var missionarySyncStatus: String? by NullableStringPref("missionarySyncStatus")
    var lastMissionarySyncStatus
        get() = missionarySyncStatus?.toBoolean()
        set(value) {
            missionarySyncStatus = value?.let { "$it" }
        }

    var lastListsSync: Long by SharedPref(0L, SYNC_LAST_LISTS)
    private var listsSyncStatus: String? by NullableStringPref("listsSyncStatus")
    var lastListsSyncStatus
        get() = listsSyncStatus?.toBoolean()
        set(value) {
            listsSyncStatus = value?.let { "$it" }
        }

    var lastCalendarSync: Long by SharedPref(0L, SYNC_LAST_CALENDARS)
    private var calendarSyncStatus: String? by NullableStringPref("calendarSyncStatus")
    var lastCalendarSyncStatus
        get() = calendarSyncStatus?.toBoolean()
        set(value) {
            calendarSyncStatus = value?.let { "$it" }
        }

    var lastNotificationsSync: Long by SharedPref(0L, "lastNotificationsSync")
    private var notificationsSyncStatus: String? by NullableStringPref("notificationsSyncStatus")
    var lastNotificationsSyncStatus
        get() = notificationsSyncStatus?.toBoolean()
        set(value) {
            notificationsSyncStatus = value?.let { "$it" }
        }

    var lastPersonalCovenantPathSync: Long by SharedPref(0L, "lastPersonalCovenantPathSync")
    private var personalCovenantPathSyncStatus: String? by NullableStringPref("personalCovenantPathSyncStatus")
    var lastPersonalCovenantPathSyncStatus
        get() = personalCovenantPathSyncStatus?.toBoolean()
        set(value) {
            personalCovenantPathSyncStatus = value?.let { "$it" }
        }

    /**
     * The etag is kept as a nullable string next to its own access timestamp.
     */
    var reportAccessEtag: String? by NullableStringPref(SYNC_REPORT_ACCESS_ETAG)
    /**
     * The stored key "lastReportAccess" differs from the property name; renaming the key would
     * orphan values already saved.
     */
    var lastReportsAccessSync: Long by SharedPref(0L, "lastReportAccess")

    /**
     * The setChanged callback forces autoUpdate off whenever canAutoUpdate receives false, so auto
     * update cannot remain enabled once it is disallowed.
     */
    var canAutoUpdate: Boolean by SharedPref(false, "AN_AUTO_UPDATE", null, _canAutoUpdateFlow, setChanged = { if (!it) autoUpdate = false })
    var autoUpdate: Boolean by SharedPref(false, AUTO_UPDATE, null, _autoUpdateFlow)

    var wifiOnly: Boolean by SharedPref(true, SYNC_WIFI_ONLY, null, _wifiOnlyFlow)

    var proxy: Boolean by SharedPref(false, PROXY, null, _proxyFlow)

    /**
     * Instant preferences default to EPOCH, which stands for "never" until a real time is written.
     */
    var lastPasswordEnteredTime: Instant by SharedPref(Instant.EPOCH, LAST_PASSWORD_ENTERED_TIME, InstantTransformer)
    /**
     * Stored through SyncStatusTransformer and mirrored into lastSyncStatusFlow, starting as
     * SUCCESS when nothing is saved.
     */
    var lastSyncStatus: SyncStatus by SharedPref(SyncStatus.SUCCESS, LAST_SYNC_STATUS, SyncStatusTransformer, _lastSyncStatusFlow)
    var lastSuccessfulSync: Instant by SharedPref(Instant.EPOCH, LAST_SUCCESSFUL_SYNC, InstantTransformer)
    var lastSyncPrompt: Instant by SharedPref(Instant.EPOCH, LAST_SYNC_PROMPT, InstantTransformer)
    var lastAppUse: Instant by SharedPref(Instant.EPOCH, LAST_APP_USE, InstantTransformer)

    var lastTempleListSync: Instant by SharedPref(Instant.EPOCH, "lastTempleListSync", InstantTransformer)

    /**
     * The unit is kept as decimal text; getProxyUnit parses it back to a Long.
     */
    var proxiedUnit: String? by NullableStringPref(PROXIED_UNIT, null, _proxiedUnitFlow)
    var proxiedUnitName: String? by NullableStringPref(PROXIED_UNIT_NAME, null, _proxiedUnitNameFlow)
    var proxiedUser: String? by NullableStringPref(PROXIED_USER, null, _proxiedUserFlow)
    var proxiedUserName: String? by NullableStringPref(PROXIED_USER_NAME, null, _proxiedUserNameFlow)

    /**
     * Separate instants for manual and automatic mode, reachable only through canSyncTime and
     * setCanSyncTime.
     */
    private var manualCanSyncTime: Instant by SharedPref(Instant.EPOCH, "manualCanSyncTime", InstantTransformer)
    private var autoCanSyncTime: Instant by SharedPref(Instant.EPOCH, "autoCanSyncTime", InstantTransformer)

    /**
     * Must stay after the property declarations: Kotlin runs initializers in order, and
     * updateAllFlows reads delegates that have to exist first.
     */
    init {
        updateAllFlows()
    }

    /**
     * Switches proxying to a unit and clears any proxied user; the proxy flag itself is left
     * alone. Returns whether the target actually changed.
     */
    fun setProxyUnit(unitNumber: Long, unitName: String): Boolean {
        // Example: with no proxied user and proxiedUnit "123", calling with 123 gives false; a
        // stored user or any other unit gives true.
        val isDifferent = proxiedUser != null || proxiedUnit != unitNumber.toString()
        proxiedUser = null
        proxiedUserName = null
        proxiedUnit = unitNumber.toString()
        proxiedUnitName = unitName
        return isDifferent
    }

    /**
     * Mirror of setProxyUnit: it sets the user, clears the unit, and reports a change if a unit
     * was set or the username differs.
     */
    fun setProxyUser(username: String, preferredName: String): Boolean {
        val isDifferent = proxiedUnit != null || proxiedUser != username
        proxiedUser = username
        proxiedUserName = preferredName
        proxiedUnit = null
        proxiedUnitName = null
        return isDifferent
    }

    /**
     * Turns proxying off and clears both identities, so no stale unit or user is left behind for
     * the next session.
     */
    fun resetProxy() {
        proxy = false
        proxiedUser = null
        proxiedUserName = null
        proxiedUnit = null
        proxiedUnitName = null
    }

    /**
     * Copies the settings that should survive a reset before clear() runs, because clear() would
     * otherwise discard them.
     */
    fun resetAllData() {
        val autoUpdate = this.autoUpdate
        val wifiOnly = this.wifiOnly
        val lastPasswordEnteredTime = this.lastPasswordEnteredTime
        clear()
        // autoUpdate is restored directly; canAutoUpdate is not restored, so after a reset it
        // reads back its default false.
        this.autoUpdate = autoUpdate
        this.wifiOnly = wifiOnly
        this.lastPasswordEnteredTime = lastPasswordEnteredTime

        // Re-reads storage into every flow so observers see the values left after clear() and the
        // restores above.
        updateAllFlows()
    }

    /**
     * Pushes each flow-backed preference's current stored value into its flow; it is called at
     * construction and after resetAllData.
     */
    private fun updateAllFlows() {
        _canAutoUpdateFlow.update { canAutoUpdate }
        _autoUpdateFlow.update { autoUpdate }
        _wifiOnlyFlow.update { wifiOnly }
        _proxyFlow.update { proxy }
        _proxiedUnitFlow.update { proxiedUnit }
        _proxiedUnitNameFlow.update { proxiedUnitName }
        _proxiedUserFlow.update { proxiedUser }
        _proxiedUserNameFlow.update { proxiedUserName }
        _lastSyncStatusFlow.update { lastSyncStatus }
    }

    /**
     * Returns null when not proxying or when the stored text is not a number; for example, "0042"
     * gives 42 and "abc" gives null.
     */
    fun getProxyUnit(proxy: Boolean) = if (proxy) proxiedUnit?.toLongOrNull() else null

    fun getProxyUser(proxy: Boolean) = if (proxy) proxiedUser else null

    /**
     * Zeroing the timestamp and nulling the status returns the temple area to its never-synced
     * state.
     */
    fun resetTemple() {
        lastTempleSync = 0
        lastTempleSyncStatus = null
    }

    fun resetMissionary() {
        lastMissionarySync = 0
        lastMissionarySyncStatus = null
    }

    /**
     * Returns EPOCH for a mode that has never been set.
     */
    fun canSyncTime(manual: Boolean) = if (manual) manualCanSyncTime else autoCanSyncTime

    fun setCanSyncTime(manual: Boolean, canSyncTime: Instant?) {
        // A null argument is ignored, leaving the previously stored time in place.
        canSyncTime?.also {
            if (manual)
                manualCanSyncTime = it
            else
                autoCanSyncTime = it
        }
    }

    companion object {
        /**
         * Names the underlying preference store; changing it would point every property at
         * different, empty storage.
         */
        const val NAME = "SyncPrefs"
        private const val SYNC_LAST_CRITICAL = "SYNC_LAST_CRITICAL"
        private const val SYNC_LAST_NON_CRITICAL = "SYNC_LAST_NON_CRITICAL"
        private const val SYNC_LAST_TEMPLE = "SYNC_LAST_TEMPLE"
        private const val SYNC_LAST_MISSIONARY = "SYNC_LAST_MISSIONARY"
        private const val SYNC_LAST_LISTS = "SYNC_LAST_LISTS"
        private const val SYNC_LAST_CALENDARS = "SYNC_LAST_CALENDARS"
        private const val SYNC_WIFI_ONLY = "SYNC_WIFI_ONLY"
        private const val SYNC_MISSIONARY_ETAG = "SYNC_MISSIONARY_ETAG"
        private const val SYNC_MINISTERING_SISTERS_ETAG = "SYNC_MINISTERING_SISTERS_ETAG"
        private const val SYNC_MINISTERING_BROTHERS_ETAG = "SYNC_MINISTERING_BROTHERS_ETAG"
        private const val SYNC_REPORT_ACCESS_ETAG = "SYNC_REPORT_ACCESS_ETAG"
        private const val LAST_PASSWORD_ENTERED_TIME = "LAST_PASSWORD_ENTERED_TIME"
        private const val LAST_SYNC_STATUS = "LAST_SYNC_STATUS"
        private const val LAST_SUCCESSFUL_SYNC = "LAST_SUCCESSFUL_SYNC"
        private const val LAST_SYNC_PROMPT = "LAST_SYNC_PROMPT"
        private const val LAST_APP_USE = "LAST_APP_USE"
        private const val AUTO_UPDATE = "AUTO_UPDATE"
        private const val PROXY = "PROXY"
        private const val PROXIED_UNIT = "PROXIED_UNIT"
        private const val PROXIED_UNIT_NAME = "PROXIED_UNIT_NAME"
        private const val PROXIED_USER = "PROXIED_USER"
        private const val PROXIED_USER_NAME = "PROXIED_USER_NAME"
    }
}
