/*
 * Stores a user's identity, unit, proxy, security and temple reminder settings as delegated
 * properties of a preferences container named by NAME, mostly through EncryptSharedPref and, for
 * reminder and UI state, through SharedPref. Selected values are mirrored into read-only
 * StateFlows, which are either handed to a delegate or fed by a change callback. updateAllLiveData
 * copies the stored values into those flows at construction, on onCleared and after the temple
 * reminder reset. Account data enters through setUserInfo, which fills either the user's own
 * fields or a parallel set of proxy fields, and resetProxy and the temple removal methods undo
 * parts of that.
 */
package org.valnoria.ldstools.model.prefs

import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.model.prefs.transformer.InstantTransformer
import org.valnoria.ldstools.model.webservice.tools.dto.DtoUserInfo
import org.valnoria.ldstools.prefs.TempleRecommendWeekReminderPref
import org.valnoria.ldstools.ux.drawer.DrawerEntry
import org.valnoria.mobile.prefs.PrefsContainer

@Singleton
class UserPrefs @Inject constructor() : PrefsContainer(NAME) {

    /**
     * Storage keys for the delegated properties; changing one of these strings leaves any value
     * saved under the old key unread, so a rename must keep the string.
     */
    companion object {
        const val NAME = "UserPrefs"
        private const val USERNAME = "USERNAME"
        private const val ACCOUNT_ID = "ACCOUNT_ID"
        private const val INDIVIDUAL_ID = "INDIVIDUAL_ID"
        private const val UUID = "UUID"
        private const val PREFERRED_NAME = "PREFERRED_NAME"
        private const val PREFERRED_LANG = "PREFERRED_LANG"
        private const val HOME_UNITS = "HOME_UNITS"
        private const val PARENT_UNITS = "PARENT_UNITS"
        private const val LEADER_PARENT_UNITS = "LEADER_PARENT_UNITS"
        private const val ASSIGNED_TEMPLES = "ASSIGNED_TEMPLES"
        private const val NEAREST_TEMPLES = "NEAREST_TEMPLES"
        private const val SUBSCRIPTIONS = "SUBSCRIPTIONS"
        private const val UNIT_SUBSCRIPTIONS = "UNIT_SUBSCRIPTIONS"
        private const val DEVELOPER = "DEVELOPER"
        private const val PROXY_USER = "PROXY_USER"
        private const val PROXY_UNIT = "PROXY_UNIT"

        private const val PIN_REQUIRED = "PIN_REQUIRED"

        private const val FINGERPRINT_REQUIRED = "FINGERPRINT_REQUIRED"
        private const val APP_INSTANCE_ID = "APP_INSTANCE_ID"
        private const val CDOL_ACCESS = "CDOL_ACCESS"
        private const val CURRENT_UNIT_ID = "CURRENT_UNIT_ID"
        private const val CURRENT_CALENDAR_UNIT_ID = "CURRENT_CALENDAR_UNIT_ID"

        private const val PROXY_UUID = "PROXY_UUID"
        private const val PROXY_HOME_UNITS = "PROXY_HOME_UNITS"
        private const val PROXY_PARENT_UNITS = "PROXY_PARENT_UNITS"
        private const val PROXY_LEADER_PARENT_UNITS = "PROXY_LEADER_PARENT_UNITS"

        private const val TEMPLE_RECOMMEND_REMINDER_ENABLED = "TEMPLE_RECOMMEND_REMINDER_ENABLED"
        private const val TEMPLE_RECOMMEND_REMINDER_WEEKS = "TEMPLE_RECOMMEND_REMINDER_WEEKS"
        private const val PREVIOUS_TEMPLE_RECOMMEND_EXPIRATION = "PREVIOUS_TEMPLE_RECOMMEND_EXPIRATION"
        private const val TEMPLE_RECOMMEND_SNOOZE_EXPIRATION = "TEMPLE_RECOMMEND_SNOOZE_EXPIRATION"
        private const val USER_AWARE_TEMPLE_RECOMMEND_REMINDER = "USER_AWARE_TEMPLE_RECOMMEND_REMINDER"
    }

    /**
     * Each flow starts from a fixed default and shows stored data only after a delegate, a
     * callback or updateAllLiveData writes to it; these fields must stay above the delegated
     * properties that take them, because Kotlin initializes properties in declaration order.
     */
    private val _uuidFlow = MutableStateFlow("")
    val uuidFlow: StateFlow<String> = _uuidFlow
    private val _proxyUnitFlow = MutableStateFlow(false)
    val proxyUnitFlow: StateFlow<Boolean>
        get() = _proxyUnitFlow
    private val _proxyUserFlow = MutableStateFlow(false)
    val proxyUserFlow: StateFlow<Boolean>
        get() = _proxyUserFlow
    private val _currentUnitIdFlow = MutableStateFlow(0L)
    val currentUnitIdFlow: StateFlow<Long> = _currentUnitIdFlow
    private val _currentCalendarUnitIdFlow = MutableStateFlow(0L)
    val currentCalendarUnitIdFlow: StateFlow<Long>
        get() = _currentCalendarUnitIdFlow
    private val _templeRecommendReminderEnabledFlow = MutableStateFlow(false)
    val templeRecommendReminderEnabledFlow: StateFlow<Boolean> = _templeRecommendReminderEnabledFlow
    private val _templeRecommendWeeksReminderFlow = MutableStateFlow(TempleRecommendWeekReminderPref.WEEK_4)
    val templeRecommendWeeksReminderFlow: StateFlow<TempleRecommendWeekReminderPref> = _templeRecommendWeeksReminderFlow
    private val _templeRecommendSnoozeExpirationFlow = MutableStateFlow<LocalDate?>(null)
    val templeRecommendSnoozeExpirationFlow: StateFlow<LocalDate?> = _templeRecommendSnoozeExpirationFlow

    private val _isUserAwareOfMissionaryReferralsFlow = MutableStateFlow(false)
    val isUserAwareOfMissionaryReferralsFlow: StateFlow<Boolean> = _isUserAwareOfMissionaryReferralsFlow

    private val _updateInfoLastHiddenFlow = MutableStateFlow(0L)
    val updateInfoLastHiddenFlow: StateFlow<Long> = _updateInfoLastHiddenFlow

    private val _lastNotificationShownTimeFlow = MutableStateFlow(Instant.EPOCH)
    val lastNotificationShownTimeFlow: StateFlow<Instant> = _lastNotificationShownTimeFlow

    private val _drawerEntryFlow = MutableStateFlow(DrawerEntry.DIRECTORY)
    val drawerEntryFlow: StateFlow<DrawerEntry> = _drawerEntryFlow

    /**
     * Identity and home-unit fields have private setters, so within this class only setUserInfo
     * and resetProxy change them.
     */
    var username by EncryptSharedPref("", USERNAME)
        private set
    var accountId by EncryptSharedPref(0L, ACCOUNT_ID)
        private set
    var individualId by EncryptSharedPref(0L, INDIVIDUAL_ID)
        private set
    var uuid by EncryptSharedPref("", UUID, liveData = _uuidFlow)
        private set
    var preferredName by EncryptSharedPref("", PREFERRED_NAME)
        private set
    var preferredLang by EncryptSharedPref("", PREFERRED_LANG)
        private set
    var homeUnits by EncryptSharedPref(emptyList<Long>(), HOME_UNITS, transformer = LongListTransformer)
        private set
    var parentUnits by EncryptSharedPref(emptyList<Long>(), PARENT_UNITS, transformer = LongListTransformer)
        private set
    var leaderParentUnits by EncryptSharedPref(
        emptyList<Long>(),
        LEADER_PARENT_UNITS,
        transformer = LongListTransformer
    )
        private set
    var assignedTemples by EncryptSharedPref(
        emptyList<Long>(),
        ASSIGNED_TEMPLES, transformer = LongListTransformer
    )
        private set
    var nearestTemples by EncryptSharedPref(
        emptyList<Long>(),
        NEAREST_TEMPLES, transformer = LongListTransformer
    )
        private set
    var subscriptions by EncryptSharedPref(emptyList<Long>(), SUBSCRIPTIONS, transformer = LongListTransformer)
    /**
     * Unlike most fields here, subscriptions and the settings below have public setters and may be
     * written from outside this class.
     */
    var unitSubscriptions by EncryptSharedPref(
        emptyList<Long>(),
        UNIT_SUBSCRIPTIONS, transformer = LongListTransformer
    )
    var developer by EncryptSharedPref(false, DEVELOPER)
    var proxyUser by EncryptSharedPref(false, PROXY_USER, liveData = _proxyUserFlow)
    var proxyUnit by EncryptSharedPref(false, PROXY_UNIT, liveData = _proxyUnitFlow)
    /**
     * Stored under the literal key "proxyEdit" rather than a companion constant, so that string is
     * equally fixed.
     */
    var proxyEdit by EncryptSharedPref(false, "proxyEdit")
    var pinRequired by EncryptSharedPref(false, PIN_REQUIRED)
    var fingerprintRequired by EncryptSharedPref(false, FINGERPRINT_REQUIRED)
    var appInstanceId by EncryptSharedPref("", APP_INSTANCE_ID)
    var cdolAccess by EncryptSharedPref(false, CDOL_ACCESS)
    var currentUnitId by EncryptSharedPref(0L, CURRENT_UNIT_ID, liveData = _currentUnitIdFlow)
    var currentCalendarUnitId by EncryptSharedPref(
        0L,
        CURRENT_CALENDAR_UNIT_ID,
        liveData = _currentCalendarUnitIdFlow
    )

    var proxyUuid by EncryptSharedPref("", PROXY_UUID)
        private set
    var proxyHomeUnits by EncryptSharedPref(
        emptyList<Long>(),
        PROXY_HOME_UNITS, transformer = LongListTransformer
    )
        private set
    var proxyParentUnits by EncryptSharedPref(
        emptyList<Long>(),
        PROXY_PARENT_UNITS, transformer = LongListTransformer
    )
        private set
    var proxyLeaderParentUnits by EncryptSharedPref(
        emptyList<Long>(),
        PROXY_LEADER_PARENT_UNITS, transformer = LongListTransformer
    )
        private set

    var isTempleRecommendReminderEnabled by SharedPref(
        false,
        TEMPLE_RECOMMEND_REMINDER_ENABLED,
        liveData = _templeRecommendReminderEnabledFlow
    )
    var templeRecommendWeeksReminder by SharedPref(
        TempleRecommendWeekReminderPref.WEEK_4,
        TEMPLE_RECOMMEND_REMINDER_WEEKS,
        transformer = TempleRecommendWeekReminderPrefTransformer,
        liveData = _templeRecommendWeeksReminderFlow
    )
    /**
     * The explicit LocalDate? type argument is needed because a null default alone gives the
     * compiler no type to infer; this date has no flow.
     */
    var previousTempleRecommendExpirationDate by EncryptSharedPref<LocalDate?>(
        null,
        PREVIOUS_TEMPLE_RECOMMEND_EXPIRATION,
        transformer = LocalDateTransformer
    )
    var templeRecommendSnoozeExpiration by EncryptSharedPref(
        null,
        TEMPLE_RECOMMEND_SNOOZE_EXPIRATION,
        transformer = LocalDateTransformer,
        liveData = _templeRecommendSnoozeExpirationFlow
    )
    var isUserAwareOfTempleRecommendReminder by SharedPref(false, USER_AWARE_TEMPLE_RECOMMEND_REMINDER)

    var isUserAwareOfMissionaryReferrals by SharedPref(
        false,
        "isUserAwareOfMissionaryReferrals",
        liveData = _isUserAwareOfMissionaryReferralsFlow
    )

    /**
     * Stored under "timeOfLastProfileUpdateSuppression", not the property name, and each change is
     * pushed into its flow through the callback rather than by passing the flow itself.
     */
    var updateInfoLastHidden by SharedPref(0L, "timeOfLastProfileUpdateSuppression",
        liveDataOnChange = {
            _updateInfoLastHiddenFlow.value = it
        }
    )

    var classQuorumAttendanceOfflineMessageShown by SharedPref<OffsetDateTime?>(
        null,
        "classQuorumAttendanceOfflineMessageShown",
        transformer = OffsetDateTimeTransformer
    )

    /**
     * The only writer of this flow is the callback, because updateAllLiveData does not touch it,
     * so the flow keeps Instant.EPOCH until the callback first runs.
     */
    var lastNotificationShownTime by SharedPref(
        Instant.EPOCH,
        "lastNotificationShownTime",
        transformer = InstantTransformer,
        liveDataOnChange = {
            _lastNotificationShownTimeFlow.value = it
        }
    )

    var drawerEntry by SharedPref(
        DrawerEntry.DIRECTORY,
        "drawerEntry",
        transformer = DrawerEntryTransformer,
        liveDataOnChange = {
            _drawerEntryFlow.value = it
        }
    )

    /**
     * Runs after every property initializer above it, so all delegates exist before their values
     * are copied into the flows; moving this block higher would read delegates that are still
     * unset.
     */
    init {
        updateAllLiveData()
    }

    /**
     * True when either PIN or fingerprint is required. For example, pinRequired false and
     * fingerprintRequired true gives true.
     */
    val expandedAccess: Boolean
        get() = pinRequired || fingerprintRequired

    /**
     * Blank entries are dropped. For example, uuid "a" with an empty proxyUuid gives ["a"], and if
     * both are blank the list is empty.
     */
    val userUuids
        get() = listOf(uuid, proxyUuid)
            .filter { it.isNotBlank() }

    /**
     * Re-reads every mirrored property so that subscribers see the values as they now read after
     * the container reports it was cleared.
     */
    override fun onCleared() {
        updateAllLiveData()
    }

    /**
     * Copies eleven stored values into their flows by reading each property again.
     * lastNotificationShownTime and the values without flows are not included.
     */
    private fun updateAllLiveData() {
        _uuidFlow.value = uuid
        _proxyUserFlow.value = proxyUser
        _proxyUnitFlow.value = proxyUnit
        _currentUnitIdFlow.value = currentUnitId
        _currentCalendarUnitIdFlow.value = currentCalendarUnitId
        _templeRecommendReminderEnabledFlow.value = isTempleRecommendReminderEnabled
        _templeRecommendWeeksReminderFlow.value = templeRecommendWeeksReminder
        _templeRecommendSnoozeExpirationFlow.value = templeRecommendSnoozeExpiration
        _isUserAwareOfMissionaryReferralsFlow.value = isUserAwareOfMissionaryReferrals
        _updateInfoLastHiddenFlow.value = updateInfoLastHidden
        _drawerEntryFlow.value = drawerEntry
    }

    /**
     * With proxy false, writes the user's own fields. With proxy true, writes only the four proxy
     * fields and leaves every other value as it was.
     */
    fun setUserInfo(userInfo: DtoUserInfo, proxy: Boolean) {
        if (!proxy) {
            username = userInfo.username
            accountId = userInfo.ldsAccountId
            individualId = userInfo.individualId
            uuid = userInfo.uuid
            preferredName = userInfo.preferredName
            preferredLang = userInfo.preferredLanguage
            homeUnits = userInfo.homeUnits
            parentUnits = userInfo.parentUnits
            leaderParentUnits = userInfo.leaderParentUnits
            assignedTemples = userInfo.templeUnits
            nearestTemples = userInfo.templeNearest
            developer = userInfo.developer
            proxyUser = userInfo.proxyUser
            proxyUnit = userInfo.proxyUnit
            proxyEdit = userInfo.proxyEdit
            // Reads proxyUser and proxyUnit back after they are written above, so this line must
            // stay after them. For example, no leader parent units, proxyUser false and proxyUnit
            // true gives pinRequired true.
            pinRequired = userInfo.leaderParentUnits.isNotEmpty() || proxyUser || proxyUnit
            // Needs developer to be written first. Proxy access alone is not enough: proxyUnit
            // true with developer false gives fingerprintRequired false.
            fingerprintRequired = (proxyUnit || proxyUser) && developer

            // An existing unit choice is kept. Only a zero id is replaced, for example homeUnits
            // [12, 34] gives 12, and an empty list leaves it at 0.
            if (currentUnitId == 0L) {
                currentUnitId = userInfo.homeUnits.firstOrNull() ?: 0L
            }
        } else {
            proxyUuid = userInfo.uuid
            proxyHomeUnits = userInfo.homeUnits
            proxyParentUnits = userInfo.parentUnits
            proxyLeaderParentUnits = userInfo.leaderParentUnits
        }
    }

    /**
     * proxyUuid is not cleared here, so userUuids and getUuid(true) still return it after this
     * call.
     */
    fun resetProxy() {
        proxyHomeUnits = emptyList()
        proxyParentUnits = emptyList()
        proxyLeaderParentUnits = emptyList()
    }

    /**
     * Removes the key straight through preferenceManager, bypassing the property, so the flow is
     * set to null by hand. commit writes the removal synchronously before the flow changes.
     */
    fun clearTempleRecommendSnoozeExpiration() {
        preferenceManager.edit().remove(TEMPLE_RECOMMEND_SNOOZE_EXPIRATION).commit()
        _templeRecommendSnoozeExpirationFlow.value = null
    }

    /**
     * All five temple reminder keys are removed in one edit, and commit applies them together and
     * synchronously.
     */
    fun resetAllTempleRecommendPrefs() {
        preferenceManager.edit()
            .remove(TEMPLE_RECOMMEND_REMINDER_ENABLED)
            .remove(TEMPLE_RECOMMEND_REMINDER_WEEKS)
            .remove(PREVIOUS_TEMPLE_RECOMMEND_EXPIRATION)
            .remove(TEMPLE_RECOMMEND_SNOOZE_EXPIRATION)
            .remove(USER_AWARE_TEMPLE_RECOMMEND_REMINDER)
            .commit()
        // Re-reads the properties so that the temple reminder flows show whatever the removed keys
        // now read as, instead of their previous values.
        updateAllLiveData()
    }

    /**
     * Returns the proxy value as stored, even when it is blank, unlike userUuids, which filters
     * out blank entries.
     */
    fun getUuid(proxy: Boolean): String = if (proxy) proxyUuid else uuid
}
