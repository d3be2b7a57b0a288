/*
 * Keeps the signed-in user's preferences in one DataStore file, and on first access migrates a
 * legacy SharedPreferences file into it. Most settings are read as flows built on the DataStore
 * data stream with distinctUntilChanged, so collectors see only real changes. Writes go through
 * edit transactions, some via helper objects that receive this instance to reuse its internal
 * readers. Uuid and unit lists exist under both normal and proxy keys, and the proxy flag on many
 * methods picks which set is used.
 */
package org.valnoria.ldstools.model.datastore

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.compose.ui.graphics.Color
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.datetime.LocalDate
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.valroro.membertools.shared.sync.data.PriesthoodOffice
import org.valroro.membertools.shared.sync.dto.DtoUser
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.model.datastore.migration.UserSharedPreferenceMigration
import org.valnoria.ldstools.model.repository.churchunit.BackdropUnit
import org.valnoria.ldstools.ux.drawer.DrawerEntry
import org.valnoria.mobile.datastore.PreferenceMigrations
import java.time.OffsetDateTime
import javax.inject.Inject
import javax.inject.Singleton
import org.valroro.membertools.shared.sync.data.TileColor

/**
 * Must stay a singleton: the dataStore delegate is a member, so a second instance would open a
 * second DataStore on the same userPrefs file, which DataStore does not allow while both are
 * active.
 */
@Singleton
class UserPreferenceDataSource @Inject constructor(
    private val application: Application,
) {
    private val version = 1

    /**
     * Migrations run in list order before the first read completes. First, the listed KEYS are
     * copied from the legacy SharedPreferences file named after the package plus ".UserPrefs"
     * through UserSharedPreferenceMigration. The versioned entry with no migrations of its own
     * comes after it.
     */
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "userPrefs",
        corruptionHandler = ReplaceFileCorruptionHandler(DataStoreCorruptionHandler),
        produceMigrations = { context ->
            val legacySharedPreferencesName = "${context.packageName}.UserPrefs"
            listOf(
                PreferenceMigrations.sharedPreferenceMigration(
                    context = context,
                    version = 1,
                    sharedPreferencesKeys = UserSharedPreferenceMigration.KEYS,
                    sharedPreferencesName = legacySharedPreferencesName,
                    transform = { sharedPrefs, currentData -> UserSharedPreferenceMigration.migrateSharedPreferences(sharedPrefs, currentData) }
                ),
                PreferenceMigrations(version, emptyList()),
            )
        }
    )

    // KEYS
    object Key {
        val UUID = stringPreferencesKey("uuid")
        val USERNAME = stringPreferencesKey("username")
        val ACCOUNT_ID = longPreferencesKey("accountId")
        val INDIVIDUAL_ID = longPreferencesKey("individualId")

        val CURRENT_UNIT_NUMBER = longPreferencesKey("currentUnitNumber")
        val CURRENT_ORG_UNIT_NUMBER = longPreferencesKey("currentOrgUnitNumber")
        val CURRENT_REPORT_UNIT_NUMBER = longPreferencesKey("currentReportUnitNumber")
        val CURRENT_MISSIONARY_UNIT_NUMBER = longPreferencesKey("currentMissionaryUnitNumber")

        val DIRECTORY_UNIT_TYPE = stringPreferencesKey("directoryUnitType")
        val DIRECTORY_UNIT_NUMBER = longPreferencesKey("directoryUnitNumber")
        val DIRECTORY_MISSION_ID = stringPreferencesKey("directoryMissionId")

        // These hold JSON arrays of unit numbers, such as "[12,34]", decoded by getUnitNumbers.
        val HOME_UNITS = stringPreferencesKey("homeUnits")
        val PARENT_UNITS = stringPreferencesKey("parentUnits")
        val LEADER_PARENT_UNITS = stringPreferencesKey("leaderParentUnits")

        val PREFERRED_NAME = stringPreferencesKey("preferredName")
        val PREFERRED_LANG = stringPreferencesKey("preferredLang")

        val ASSIGNED_TEMPLES = stringPreferencesKey("assignedTemples")
        val NEAREST_TEMPLES = stringPreferencesKey("nearestTemples")
        val DEVELOPER = booleanPreferencesKey("developer")

        // The proxy flag on several methods reads PROXY_UUID, PROXY_HOME_UNITS and
        // PROXY_PARENT_UNITS instead of UUID, HOME_UNITS and PARENT_UNITS.
        val PROXY_USER = booleanPreferencesKey("proxyUser")
        val PROXY_UNIT = booleanPreferencesKey("proxyUnit")
        val PROXY_EDIT = booleanPreferencesKey("proxyEdit")
        val EXPANDED_ACCESS = booleanPreferencesKey("expandedAccess")
        val PROXY_UUID = stringPreferencesKey("proxyUuid")
        val PROXY_HOME_UNITS = stringPreferencesKey("proxyHomeUnits")
        val PROXY_PARENT_UNITS = stringPreferencesKey("proxyParentUnits")
        val PROXY_LEADER_PARENT_UNITS = stringPreferencesKey("proxyLeaderParentUnits")

        // Holds a DrawerEntry constant name; getDrawerEntry turns unknown names into null.
        val DRAWER_ENTRY = stringPreferencesKey("drawerEntry")

        val CLASS_QUORUM_ATTENDANCE_LAST_OFFLINE_MESSAGE_SHOWN = stringPreferencesKey("cqaLastOfflineMessageShown")
        val MINISTERING_OFFLINE_MESSAGE_SHOWN = booleanPreferencesKey("ministeringOfflineMessageShown")

        val UPDATE_INFO_LAST_HIDDEN = longPreferencesKey("updateInfoLastHidden")

        val APP_INSTANCE_ID = stringPreferencesKey("appInstanceId")

        val SETTINGS_SEEN = booleanPreferencesKey("settingsSeen")

        val PRIVACY_ACKNOWLEDGED = stringPreferencesKey("privacyAcknowledged")

        // Not a key itself: plaUriKey appends a dash and the office's enum name, so each
        // PriesthoodOffice gets its own key, and renaming a constant leaves its saved URI
        // unreachable.
        const val PLA_BASE_KEY = "lineOfAuthority"
    }

    companion object {
        private fun plaUriKey(office: PriesthoodOffice) = stringPreferencesKey("${Key.PLA_BASE_KEY}-${office.name}")
    }

    /**
     * Lenient decoder for stored JSON: unknown keys are skipped, and invalid values fall back to
     * defaults where the target type has them.
     */
    internal val json = Json {
        coerceInputValues = true
        ignoreUnknownKeys = true
    }

    /**
     * Removes every key in the file, including app instance id, custom colors and PLA URIs, not
     * just user data.
     */
    suspend fun clear() {
        application.dataStore.edit { it.clearPreferences() }
    }


    /**
     * Picks the proxy or the normal path; either way the change runs as one edit transaction.
     */
    suspend fun setUserInfo(userInfo: DtoUser, proxy: Boolean) {
        if (proxy) {
            setProxyUserInfo(userInfo)
        } else {
            setUserInfo(userInfo)
        }
    }

    suspend fun removeUserInfo(proxy: Boolean) {
        if (proxy) {
            resetProxy()
        } else {
            removeUserInfo()
        }
    }

    /**
     * SetUserInfoEdit receives this instance, so its transform can use the internal helpers here.
     */
    private suspend fun setUserInfo(userInfo: DtoUser) {
        application.dataStore.edit(SetUserInfoEdit(userInfo, this))
    }

    /**
     * Fills only slots still at 0 (missing and a stored 0 count alike), so choices the user
     * already made survive a later sign-in. With unitNumber 500, current at 0 and directory at 77,
     * current becomes 500 while directory stays 77 with its type unchanged. A fresh directory slot
     * also gets type ECCLESIASTICAL. CURRENT_ORG_UNIT_NUMBER is not touched here.
     */
    internal fun setInitialUnitNumbers(prefs: MutablePreferences, unitNumber: Long) {
        if (getCurrentUnitNumber(prefs) == 0L) prefs[Key.CURRENT_UNIT_NUMBER] = unitNumber
        if (getCurrentUnitNumber(prefs, Key.DIRECTORY_UNIT_NUMBER) == 0L) {
            prefs[Key.DIRECTORY_UNIT_NUMBER] = unitNumber
            prefs[Key.DIRECTORY_UNIT_TYPE] = DirectoryUnitType.ECCLESIASTICAL.name
        }
        if (getCurrentUnitNumber(prefs, Key.CURRENT_REPORT_UNIT_NUMBER) == 0L) prefs[Key.CURRENT_REPORT_UNIT_NUMBER] = unitNumber
        if (getCurrentUnitNumber(prefs, Key.CURRENT_MISSIONARY_UNIT_NUMBER) == 0L) prefs[Key.CURRENT_MISSIONARY_UNIT_NUMBER] = unitNumber
    }

    private suspend fun removeUserInfo() {
        application.dataStore.edit { it.removeUserInfo() }
    }


    private suspend fun setProxyUserInfo(userInfo: DtoUser) {
        application.dataStore.edit { SetProxyUserInfoEdit(userInfo, this)(it) }
    }

    suspend fun resetProxy() {
        application.dataStore.edit { it.resetProxy() }
    }

    /**
     * Missing values read as 0 and the empty string; setInitialUnitNumbers and uuidsFlow test
     * against these defaults.
     */
    internal fun getCurrentUnitNumber(prefs: Preferences, key: Preferences.Key<Long> = Key.CURRENT_UNIT_NUMBER): Long = prefs[key] ?: 0L
    internal fun getUuid(prefs: Preferences, key: Preferences.Key<String>): String = prefs[key] ?: ""
    /**
     * Decodes "[12,34]" to [12, 34], and a missing key gives an empty list. Malformed text makes
     * decodeFromString throw, and the error surfaces in whichever flow or edit called this.
     */
    internal fun getUnitNumbers(prefs: Preferences, key: Preferences.Key<String>): List<Long> = prefs[key]?.let { json.decodeFromString(ListSerializer(Long.serializer()), it) } ?: emptyList()


    fun getUuidFlow(proxy: Boolean = false) = application.dataStore.data.map { getUuid(it, if (proxy) Key.PROXY_UUID else Key.UUID) }
        .distinctUntilChanged()

    /**
     * Pairs the uuid with the first home unit, or null when that list is empty; both come from the
     * same snapshot.
     */
    fun getSelfIdFlow(proxy: Boolean = false) = application.dataStore.data.map {
        SelfId(getUuid(it, if (proxy) Key.PROXY_UUID else Key.UUID), getUnitNumbers(it, if (proxy) Key.PROXY_HOME_UNITS else Key.HOME_UNITS).firstOrNull())
    }
        .distinctUntilChanged()


    /**
     * A name that no longer matches a DrawerEntry constant, or any other exception from valueOf,
     * yields null instead of failing the flow.
     */
    internal fun getDrawerEntry(prefs: Preferences): DrawerEntry? = prefs[Key.DRAWER_ENTRY]?.let {
        try {
            DrawerEntry.valueOf(it)
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * The getter builds a new flow chain on every access.
     */
    val drawerEntryFlow get() = DrawerEntryFlow(application.dataStore.data, this)
        .distinctUntilChanged()
    @JvmName("drawerEntryFlowOf") fun getDrawerEntryFlow() = drawerEntryFlow

    suspend fun setDrawerEntry(drawerEntry: DrawerEntry?) {
        if (drawerEntry == null) {
            application.dataStore.edit { ClearDrawerEntryEdit()(it) }
        } else {
            application.dataStore.edit { SetDrawerEntryEdit(drawerEntry)(it) }
        }
    }


    fun getExpandedAccessFlow() = ExpandedAccessFlow(application.dataStore.data)
        .distinctUntilChanged()


    internal fun getCQALastOfflineMessageShown(prefs: Preferences): OffsetDateTime? = DateTimeConverters.fromStringToOffsetDateTime(prefs[Key.CLASS_QUORUM_ATTENDANCE_LAST_OFFLINE_MESSAGE_SHOWN])

    val classQuorumAttendanceLastOfflineMessageShown get() = CqaLastOfflineMessageShownFlow(application.dataStore.data, this)
        .distinctUntilChanged()
    @JvmName("classQuorumAttendanceLastOfflineMessageShownOf") fun getClassQuorumAttendanceLastOfflineMessageShown() = classQuorumAttendanceLastOfflineMessageShown

    suspend fun setClassQuorumAttendanceLastOfflineMessageShown(offsetDateTime: OffsetDateTime) {
        application.dataStore.edit { it.setClassQuorumAttendanceLastOfflineMessageShown(offsetDateTime) }
    }


    val updateInfoLastHiddenFlow get() = UpdateInfoLastHiddenFlow(application.dataStore.data)
        .distinctUntilChanged()
    @JvmName("updateInfoLastHiddenFlowOf") fun getUpdateInfoLastHiddenFlow() = updateInfoLastHiddenFlow

    suspend fun setUpdateInfoLastHidden(time: Long) {
        application.dataStore.edit { SetUpdateInfoLastHiddenEdit(time)(it) }
    }

    fun getAssignedUnitsFlow(proxy: Boolean = false) = AssignedUnitsFlow(application.dataStore.data, this, proxy)
        .distinctUntilChanged()

    fun getHomeUnitsFlow(proxy: Boolean = false) = application.dataStore.data.map { getUnitNumbers(it, if (proxy) Key.PROXY_HOME_UNITS else Key.HOME_UNITS) }
        .distinctUntilChanged()

    fun getParentUnitsFlow(proxy: Boolean = false) = application.dataStore.data.map { getUnitNumbers(it, if (proxy) Key.PROXY_PARENT_UNITS else Key.PARENT_UNITS) }
        .distinctUntilChanged()


    val currentUnitNumberFlow get() = CurrentUnitNumberFlow(application.dataStore.data, this)
        .distinctUntilChanged()
    @JvmName("currentUnitNumberFlowOf") fun getCurrentUnitNumberFlow() = currentUnitNumberFlow

    suspend fun setCurrentUnitNumber(unitNumber: Long) {
        application.dataStore.edit { it.setCurrentUnitNumber(unitNumber) }
    }


    val currentReportUnitNumberFlow get() = CurrentReportUnitNumberFlow(application.dataStore.data, this)
        .distinctUntilChanged()
    @JvmName("currentReportUnitNumberFlowOf") fun getCurrentReportUnitNumberFlow() = currentReportUnitNumberFlow

    suspend fun setCurrentReportUnitNumber(unitNumber: Long) {
        application.dataStore.edit { it.setCurrentReportUnitNumber(unitNumber) }
    }


    val currentMissionaryUnitNumberFlow get() = CurrentMissionaryUnitNumberFlow(application.dataStore.data, this)
        .distinctUntilChanged()

    suspend fun setCurrentMissionaryUnitNumber(unitNumber: Long) {
        application.dataStore.edit { it.setCurrentMissionaryUnitNumber(unitNumber) }
    }


    /**
     * Read directly with no helper flow class; an unset value reads as 0.
     */
    val currentOrgUnitNumberFlow get() = application.dataStore.data.map { getCurrentUnitNumber(it, Key.CURRENT_ORG_UNIT_NUMBER) }
        .distinctUntilChanged()

    suspend fun setCurrentOrgUnitNumber(unitNumber: Long) {
        application.dataStore.edit {
            it.setCurrentOrgUnitNumber(unitNumber)
        }
    }

    /**
     * Checks presence, not 0, so a stored 0 is kept. When the key is absent it takes the first
     * home unit, or 0 if none are stored. For example, HOME_UNITS "[900,901]" with no org key
     * stores 900.
     */
    suspend fun setDefaultOrgUnitNumber() {
        application.dataStore.edit {
            if (!it.contains(Key.CURRENT_ORG_UNIT_NUMBER)) {
                it[Key.CURRENT_ORG_UNIT_NUMBER] = getUnitNumbers(it, Key.HOME_UNITS).firstOrNull() ?: 0L
            }
        }
    }


    /**
     * Both a missing value and an unrecognized name fall back to ECCLESIASTICAL. valueOf signals
     * an unknown name with IllegalArgumentException, the only exception caught here.
     */
    internal fun getDirectoryUnitType(prefs: Preferences): DirectoryUnitType =
        prefs[Key.DIRECTORY_UNIT_TYPE]?.let {
            try {
                DirectoryUnitType.valueOf(it)
            } catch (ex: IllegalArgumentException) {
                DirectoryUnitType.ECCLESIASTICAL
            }
        } ?: DirectoryUnitType.ECCLESIASTICAL

    internal fun getDirectoryUnitNumber(prefs: Preferences): Long = prefs[Key.DIRECTORY_UNIT_NUMBER] ?: 0L

    internal fun getDirectoryMissionId(prefs: Preferences): String = prefs[Key.DIRECTORY_MISSION_ID] ?: ""

    val currentDirectoryUnitFlow get() = CurrentDirectoryUnitFlow(application.dataStore.data, this)
        .distinctUntilChanged()


    suspend fun setDirectoryMissionId(id: String) {
        application.dataStore.edit { it.setDirectoryMissionId(id) }
    }

    suspend fun setDirectoryUnit(unit: BackdropUnit) {
        application.dataStore.edit { SetDirectoryUnitEdit(unit)(it) }
    }


    val appInstanceIdFlow get() = AppInstanceIdFlow(application.dataStore.data)
        .distinctUntilChanged()

    suspend fun setAppInstanceId(appInstanceId: String) {
        application.dataStore.edit { it.setAppInstanceId(appInstanceId) }
    }

    suspend fun clearAppInstanceId() {
        application.dataStore.edit { clearAppInstanceId(it) }
    }

    /**
     * The comparison and removal run inside one edit transaction, so they see the latest stored
     * id. A mismatch leaves the file unchanged.
     */
    suspend fun clearAppInstanceId(appInstanceId: String) {
        application.dataStore.edit {
            // only clear when the stored id is the one being released
            if (it[Key.APP_INSTANCE_ID] == appInstanceId) it.remove(Key.APP_INSTANCE_ID)
        }
    }

    /**
     * Each office has its own key from plaUriKey; an office with nothing saved emits null.
     */
    fun getPlaUriFlow(office: PriesthoodOffice): Flow<Uri?> = application.dataStore.data.map { preferences ->
        preferences[plaUriKey(office)]?.let { Uri.parse(it) }
    }.distinctUntilChanged()

    suspend fun savePlaUri(uri: Uri, org: PriesthoodOffice) {
        val key = plaUriKey(org)
        application.dataStore.edit { it[key] = uri.toString() }
    }

    suspend fun setSettingsSeen(seen: Boolean) {
        application.dataStore.edit { SetSettingsSeenEdit(seen)(it) }
    }

    /**
     * Lists the main uuid and then the proxy uuid, dropping empty ones: both set gives two
     * entries, only the main one gives one, and neither gives an empty list.
     */
    val uuidsFlow get() = application.dataStore.data.map { listOf(getUuid(it, Key.UUID), getUuid(it, Key.PROXY_UUID)).filter { uuid -> uuid.isNotEmpty() } }
        .distinctUntilChanged()
    @JvmName("uuidsFlowOf") fun getUuidsFlow() = uuidsFlow

    /**
     * Reads the ISO text written by setDate; text that does not parse makes LocalDate.parse throw.
     */
    internal fun getDate(prefs: Preferences, key: Preferences.Key<String>): LocalDate? {
        return prefs[key]?.let { LocalDate.parse(it) }
    }

    internal fun setDate(prefs: MutablePreferences, key: Preferences.Key<String>, date: LocalDate) {
        prefs[key] = date.toString()
    }

    val privacyAcknowledgeDateFlow get() = PrivacyAcknowledgeDateFlow(application.dataStore.data, this)
        .distinctUntilChanged()

    suspend fun setPrivacyAcknowledgeDate(date: LocalDate?) {
        application.dataStore.edit { SetPrivacyAcknowledgeDateEdit(date, this@UserPreferenceDataSource)(it) }
    }

    /**
     * Only the user's own acknowledgement is cleared; for a proxy this does nothing.
     */
    suspend fun removePrivacyAcknowledgeDate(proxy: Boolean) {
        if (!proxy) {
            setPrivacyAcknowledgeDate(null)
        }
    }


    val hasSeenSettingsFlow get() = HasSeenSettingsFlow(application.dataStore.data)
        .distinctUntilChanged()


    val proxyEditFlow get() = ProxyEditFlow(application.dataStore.data)
        .distinctUntilChanged()
    @JvmName("proxyEditFlowOf") fun getProxyEditFlow() = proxyEditFlow

    fun getProxyPermissionsFlow() = ProxyPermissionsFlow(application.dataStore.data)
        .distinctUntilChanged()


    /**
     * One-shot read: takes the first value the color flow emits, then stops collecting.
     */
    suspend fun getCustomColor(key: Preferences.Key<Long>): Color? = PreferenceColorFlow(application.dataStore.data, key).distinctUntilChanged().first()

    fun getCustomColorValueFlow(key: Preferences.Key<Long>) = CustomColorValueFlow(application.dataStore.data, key)
        .distinctUntilChanged()

    suspend fun setCustomColor(key: Preferences.Key<Long>, color: Long) {
        application.dataStore.edit { it.setCustomColor(key, color) }
    }

    suspend fun removeCustomColor(key: Preferences.Key<Long>) {
        application.dataStore.edit { it.remove(key) }
    }


    /**
     * Replaces any stored list with a single-element array: unit 555 is stored as "[555]",
     * dropping earlier temples.
     */
    suspend fun setAssignedTemple(unitNumber: Long) {
        application.dataStore.edit {
            it[Key.ASSIGNED_TEMPLES] = json.encodeToString(listOf(unitNumber))
        }
    }

    val hasShownMinisteringOfflineMessageFlow get() = MinisteringOfflineMessageShownFlow(application.dataStore.data)
        .distinctUntilChanged()

    suspend fun setShownMinisteringOfflineMessageFlow(shown: Boolean) {
        application.dataStore.edit { SetShownMinisteringOfflineMessageFlowEdit(shown)(it) }
    }


    val assignedTemplesFlow get() = AssignedTemplesFlow(application.dataStore.data, this)
        .distinctUntilChanged()


    fun getUsernameFlow() = UsernameFlow(application.dataStore.data)
        .distinctUntilChanged()
}

/**
 * Maps each CustomColor to the TileColor of the same name. The when is exhaustive, so a new
 * CustomColor constant will not compile until it is added here.
 */
fun CustomColor.toTileColor(): TileColor {
    return when (this) {
        CustomColor.CUSTOM1 -> TileColor.CUSTOM1
        CustomColor.CUSTOM2 -> TileColor.CUSTOM2
        CustomColor.CUSTOM3 -> TileColor.CUSTOM3
        CustomColor.CUSTOM4 -> TileColor.CUSTOM4
        CustomColor.CUSTOM5 -> TileColor.CUSTOM5
    }
}
