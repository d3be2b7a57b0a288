/*
 * Keeps per-user settings in a Jetpack DataStore of Preferences named "userPrefs" and exposes them
 * as Flows plus suspend setters. Each read maps the whole preferences snapshot to one value and
 * passes it through distinctUntilChanged, so a collector only sees changes to that value, not
 * every write to the store. Lists and dates are stored as JSON strings through the shared Json
 * instance, and a missing unit number falls back to orDefault. Several reads take applyProxy to
 * choose between the user's own keys and a parallel set of PROXY_ keys. Every write runs inside
 * edit, so the changes in one block are applied together.
 */
package org.valnoria.ldstools.core.datastore

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.datetime.LocalDate
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.valroro.membertools.shared.sync.data.PriesthoodOffice
import org.valroro.membertools.shared.sync.dto.DtoUser
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.individual.asIndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.data.unit.orDefault
import org.valnoria.ldstools.core.datastore.migration.UserSharedPreferenceMigration
import org.valnoria.mobile.datastore.PreferenceMigrations
import org.valnoria.mobile.datastore.sharedPreferenceMigration

class UserPreferenceDataSource constructor(
    private val application: Application
) {
    /**
     * Migration version passed to both migrations built in dataStoreMigrations.
     */
    private val version = 1
    /**
     * A corrupt file is replaced with empty preferences instead of failing the read, so every
     * stored value is lost in that case. The migrations from produceMigrations run before the
     * first data is delivered.
     */
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "userPrefs",
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
        produceMigrations = { dataStoreMigrations(it) },
    )

    /**
     * The same instance is passed to the edit helpers, so values written there and decoded here
     * share one configuration.
     */
    internal val json: Json = Json { ignoreUnknownKeys = true }

    /**
     * DataStore runs these migrations in list order. The first copies the keys listed in
     * UserSharedPreferenceMigration.KEYS out of the SharedPreferences file
     * "<packageName>.UserPrefs" and merges them with the current data.
     */
    private fun dataStoreMigrations(context: Context): List<DataMigration<Preferences>> = listOf(
        sharedPreferenceMigration(context, version, keys = UserSharedPreferenceMigration.KEYS, sharedPrefName = "${context.packageName}.UserPrefs", migration = { sharedPrefs, currentData -> UserSharedPreferenceMigration.migrate(sharedPrefs, currentData) }),
        PreferenceMigrations(version, emptyList())
    )

    /**
     * With isProxy true, only the proxy-side keys are written and the user's own info is left
     * unchanged.
     */
    suspend fun setUserInfo(user: DtoUser, isProxy: Boolean) {
        if (isProxy) setProxyUserInfo(user)
        else application.dataStore.edit { it.setUserInfoPreferences(user, json) }
    }

    private suspend fun setProxyUserInfo(user: DtoUser) {
        application.dataStore.edit { it.setProxyUserInfoPreferences(user, json) }
    }

    /**
     * With applyProxy true, this only resets proxy state. The user's own info stays in place.
     */
    suspend fun removeUserInfo(applyProxy: Boolean) {
        if (applyProxy) {
            resetProxy()
        } else {
            application.dataStore.edit { it.removeUserInfoPreferences() }
        }
    }

    /**
     * Removes every key in the store, including the app instance id, tile version and privacy
     * date, not just user info.
     */
    suspend fun clear() {
        application.dataStore.edit { it.clear() }
    }

    /**
     * Emits the user's own id first and then the proxy id, dropping either one that is missing.
     * With neither key stored, it emits an empty list.
     */
    val uuidsFlow: Flow<List<IndividualUuid>>
        get() = application.dataStore.data.map { preferences ->
            listOfNotNull(getUuid(preferences, Key.UUID), getUuid(preferences, Key.PROXY_UUID))
        }.distinctUntilChanged()

    /**
     * The proxy id is used only when applyProxy is true and it is stored. Otherwise the own id is
     * used, so a missing proxy id falls back to the user's own id.
     */
    fun getUuidFlow(applyProxy: Boolean): Flow<IndividualUuid?> = application.dataStore.data.map { preferences ->
        (if (applyProxy) getUuid(preferences, Key.PROXY_UUID) else null) ?: getUuid(preferences, Key.UUID)
    }.distinctUntilChanged()

    /**
     * Unlike getUuidFlow, this also requires PROXY_USER to be true. If the flag is true but
     * PROXY_UUID is missing, it emits null rather than falling back. If a proxy id is stored but
     * the flag is false or absent, it emits the user's own id.
     */
    fun getSelfIdFlow(applyProxy: Boolean): Flow<IndividualUuid?> = application.dataStore.data.map { preferences ->
        if (applyProxy && preferences[Key.PROXY_USER] == true) getUuid(preferences, Key.PROXY_UUID) else getUuid(preferences, Key.UUID)
    }.distinctUntilChanged()

    val usernameFlow: Flow<String?>
        get() = application.dataStore.data.map { it[Key.USERNAME] }.distinctUntilChanged()

    /**
     * There is no fallback between key sets. With applyProxy true and no proxy list stored, it
     * emits an empty list even if the user's own list exists. The same rule holds for the home and
     * parent unit flows below.
     */
    fun getAssignedUnitsFlow(applyProxy: Boolean = false): Flow<List<UnitNumber>> = application.dataStore.data.map { preferences ->
        getUnitNumbers(preferences, if (applyProxy) Key.PROXY_LEADER_PARENT_UNITS else Key.LEADER_PARENT_UNITS)
    }.distinctUntilChanged()

    fun getHomeUnitsFlow(applyProxy: Boolean = false): Flow<List<UnitNumber>> = application.dataStore.data.map { preferences ->
        getUnitNumbers(preferences, if (applyProxy) Key.PROXY_HOME_UNITS else Key.HOME_UNITS)
    }.distinctUntilChanged()

    fun getParentUnitsFlow(applyProxy: Boolean = false): Flow<List<UnitNumber>> = application.dataStore.data.map { preferences ->
        getUnitNumbers(preferences, if (applyProxy) Key.PROXY_PARENT_UNITS else Key.PARENT_UNITS)
    }.distinctUntilChanged()

    val drawerEntryFlow: Flow<String?>
        get() = application.dataStore.data.map { it[Key.DRAWER_ENTRY] }.distinctUntilChanged()

    /**
     * Stored as a JSON array of Longs, and an absent key gives an empty list. A malformed string
     * makes decodeFromString throw inside map, which ends the flow with that exception.
     */
    val assignedTemplesFlow: Flow<List<Long>>
        get() = application.dataStore.data.map { preferences ->
            preferences[Key.ASSIGNED_TEMPLES]?.let { json.decodeFromString(ListSerializer(Long.serializer()), it) } ?: emptyList()
        }.distinctUntilChanged()

    /**
     * A missing key emits the UnitNumber produced by orDefault, not null. The three flows that
     * follow work the same way with their own keys.
     */
    val currentUnitNumberFlow: Flow<UnitNumber>
        get() = application.dataStore.data.map { getCurrentUnitNumber(it, Key.CURRENT_UNIT_NUMBER) }.distinctUntilChanged()

    val currentOrgUnitNumberFlow: Flow<UnitNumber>
        get() = application.dataStore.data.map { getCurrentUnitNumber(it, Key.CURRENT_ORG_UNIT_NUMBER) }.distinctUntilChanged()

    val currentReportUnitNumberFlow: Flow<UnitNumber>
        get() = application.dataStore.data.map { getCurrentUnitNumber(it, Key.CURRENT_REPORT_UNIT_NUMBER) }.distinctUntilChanged()

    val currentMissionaryUnitNumberFlow: Flow<UnitNumber>
        get() = application.dataStore.data.map { getCurrentUnitNumber(it, Key.CURRENT_MISSIONARY_UNIT_NUMBER) }.distinctUntilChanged()

    /**
     * An absent key reads as false.
     */
    val hasShownMinisteringOfflineMessageFlow: Flow<Boolean>
        get() = application.dataStore.data.map { it[Key.MINISTERING_OFFLINE_MESSAGE_SHOWN] == true }.distinctUntilChanged()

    suspend fun setShownMinisteringOfflineMessageFlow(shown: Boolean) {
        application.dataStore.edit { it[Key.MINISTERING_OFFLINE_MESSAGE_SHOWN] = shown }
    }

    /**
     * Decoded from a JSON-encoded LocalDate string, and an absent key emits null.
     */
    val classQuorumAttendanceLastOfflineMessageShown: Flow<LocalDate?>
        get() = application.dataStore.data.map { preferences ->
            preferences[Key.CLASS_QUORUM_ATTENDANCE_LAST_OFFLINE_MESSAGE_SHOWN]?.let { json.decodeFromString(LocalDate.serializer(), it) }
        }.distinctUntilChanged()

    suspend fun setCurrentUnitNumber(unitNumber: UnitNumber) {
        application.dataStore.edit { it[Key.CURRENT_UNIT_NUMBER] = unitNumber.value }
    }

    suspend fun setCurrentOrgUnitNumber(unitNumber: UnitNumber) {
        application.dataStore.edit { it[Key.CURRENT_ORG_UNIT_NUMBER] = unitNumber.value }
    }

    suspend fun setCurrentReportUnitNumber(unitNumber: UnitNumber) {
        application.dataStore.edit { it[Key.CURRENT_REPORT_UNIT_NUMBER] = unitNumber.value }
    }

    suspend fun setCurrentMissionaryUnitNumber(unitNumber: UnitNumber) {
        application.dataStore.edit { it[Key.CURRENT_MISSIONARY_UNIT_NUMBER] = unitNumber.value }
    }

    /**
     * Replaces the whole stored list with a single entry. For example, 42 is stored as "[42]", and
     * assignedTemplesFlow then emits [42].
     */
    suspend fun setAssignedTemple(templeNumber: Long) {
        application.dataStore.edit { it[Key.ASSIGNED_TEMPLES] = json.encodeToString(ListSerializer(Long.serializer()), listOf(templeNumber)) }
    }

    /**
     * Emits null until a version has been stored.
     */
    val tileVersionFlow: Flow<Int?>
        get() = application.dataStore.data.map { it[Key.TILE_VERSION] }.distinctUntilChanged()

    suspend fun setTileVersion(version: Int) {
        application.dataStore.edit { it[Key.TILE_VERSION] = version }
    }

    /**
     * The mission id and the ecclesiastical unit number are kept mutually exclusive. Setting one
     * removes the other in the same transaction, so currentDirectoryUnitFlow falls back to its
     * default.
     */
    suspend fun setMissionDirectoryUnit(unit: String) {
        application.dataStore.edit {
            it[Key.DIRECTORY_MISSION_ID] = unit
            it.remove(Key.DIRECTORY_UNIT_NUMBER)
        }
    }

    val appInstanceIdFlow: Flow<String?>
        get() = application.dataStore.data.map { it[Key.APP_INSTANCE_ID] }.distinctUntilChanged()
    suspend fun setAppInstanceId(appInstanceId: String) {
        application.dataStore.edit { it[Key.APP_INSTANCE_ID] = appInstanceId }
    }
    /**
     * The check and the removal run in one edit block. Because DataStore serializes edits, a newer
     * id written by setAppInstanceId cannot be removed by a stale release.
     */
    suspend fun clearAppInstanceId(appInstanceId: String) {
        application.dataStore.edit {
            // only clear when the stored id is the one being released
            if (it[Key.APP_INSTANCE_ID] == appInstanceId) it.remove(Key.APP_INSTANCE_ID)
        }
    }

    /**
     * The key is built from the office's name, so each office has its own stored URI. The stored
     * string is turned back into a Uri with Uri.parse.
     */
    fun getPlaUriFlow(office: PriesthoodOffice): Flow<Uri?> = application.dataStore.data.map { preferences ->
        preferences[plaUriKey(office)]?.let { Uri.parse(it) }
    }.distinctUntilChanged()

    /**
     * Stored with uri.toString(), the form that getPlaUriFlow parses back.
     */
    suspend fun savePlaUri(uri: Uri, org: PriesthoodOffice) {
        val key = plaUriKey(org)
        application.dataStore.edit { it[key] = uri.toString() }
    }

    val expandedAccessFlow: Flow<Boolean>
        get() = application.dataStore.data.map { it[Key.EXPANDED_ACCESS] == true }.distinctUntilChanged()

    suspend fun setSettingsSeen() {
        application.dataStore.edit { it[Key.SETTINGS_SEEN] = true }
    }

    val hasSeenSettingsFlow: Flow<Boolean>
        get() = application.dataStore.data.map { it[Key.SETTINGS_SEEN] == true }.distinctUntilChanged()

    /**
     * Unlike setMissionDirectoryUnit, this leaves DIRECTORY_UNIT_NUMBER in place, so both
     * directory keys can be set at the same time.
     */
    suspend fun setDirectoryMissionId(missionId: String) {
        application.dataStore.edit { it[Key.DIRECTORY_MISSION_ID] = missionId }
    }

    suspend fun resetProxy() {
        application.dataStore.edit { it.resetProxyPreferences() }
    }

    val privacyAcknowledgeDateFlow: Flow<LocalDate?>
        get() = application.dataStore.data.map { preferences ->
            preferences[Key.PRIVACY_ACKNOWLEDGED]?.let { json.decodeFromString(LocalDate.serializer(), it) }
        }.distinctUntilChanged()

    /**
     * Passing null removes the key, so privacyAcknowledgeDateFlow emits null again. A date is
     * stored as its JSON string.
     */
    suspend fun setPrivacyAcknowledgeDate(date: LocalDate?) {
        application.dataStore.edit {
            if (date == null) {
                it.remove(Key.PRIVACY_ACKNOWLEDGED)
            } else {
                it[Key.PRIVACY_ACKNOWLEDGED] = json.encodeToString(LocalDate.serializer(), date)
            }
        }
    }

    val updateInfoLastHiddenFlow: Flow<Long?>
        get() = application.dataStore.data.map { it[Key.UPDATE_INFO_LAST_HIDDEN] }.distinctUntilChanged()

    suspend fun setUpdateInfoLastHidden(lastHidden: Long) {
        application.dataStore.edit { it[Key.UPDATE_INFO_LAST_HIDDEN] = lastHidden }
    }

    suspend fun setDefaultOrgUnitNumber() {
        application.dataStore.edit { it.setDefaultOrgUnitNumberPreferences(json) }
    }

    /**
     * Emits the orDefault unit whenever setMissionDirectoryUnit has removed the number.
     */
    val currentDirectoryUnitFlow: Flow<UnitNumber>
        get() = application.dataStore.data.map { getCurrentUnitNumber(it, Key.DIRECTORY_UNIT_NUMBER) }.distinctUntilChanged()

    suspend fun setEcclesiasticalDirectoryUnit(unitNumber: UnitNumber) {
        application.dataStore.edit {
            it[Key.DIRECTORY_UNIT_NUMBER] = unitNumber.value
            it.remove(Key.DIRECTORY_MISSION_ID)
        }
    }

    val proxyEditFlow: Flow<Boolean>
        get() = application.dataStore.data.map { it[Key.PROXY_EDIT] == true }.distinctUntilChanged()

    /**
     * Reads the PROXY_UNIT flag, and an absent key reads as false.
     */
    val proxyPermissionsFlow: Flow<Boolean>
        get() = application.dataStore.data.map { it[Key.PROXY_UNIT] == true }.distinctUntilChanged()

    /**
     * Passing null removes the key, so drawerEntryFlow emits null instead of an empty or stale
     * value.
     */
    suspend fun setDrawerEntry(drawerEntry: String?) {
        if (drawerEntry == null) {
            application.dataStore.edit { it.remove(Key.DRAWER_ENTRY) }
        } else {
            application.dataStore.edit { it[Key.DRAWER_ENTRY] = drawerEntry }
        }
    }

    /**
     * For example, the stored string "[123,456]" becomes UnitNumber(123) and UnitNumber(456). An
     * absent key gives an empty list, and invalid JSON throws.
     */
    internal fun getUnitNumbers(preferences: Preferences, key: Preferences.Key<String>): List<UnitNumber> =
        preferences[key]?.let { json.decodeFromString(ListSerializer(Long.serializer()), it) }?.map { UnitNumber(it) } ?: emptyList()

    internal fun getUuid(preferences: Preferences, key: Preferences.Key<String>): IndividualUuid? =
        preferences[key]?.asIndividualUuid()

    /**
     * Only a missing key reaches orDefault. A stored value is wrapped as it is.
     */
    internal fun getCurrentUnitNumber(preferences: Preferences, key: Preferences.Key<Long>): UnitNumber =
        preferences[key]?.let { UnitNumber(it) }.orDefault()

    companion object {
        // The office name N gives the key "lineOfAuthority-N".
        private fun plaUriKey(office: PriesthoodOffice) = stringPreferencesKey("${Key.PLA_BASE_KEY}-${office.name}")
    }

    /**
     * The names in the strings are what is persisted. Renaming one leaves existing values under
     * the old name unread. DataStore matches keys by name, so reading a stored name with a key of
     * a different value type fails at runtime.
     */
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
        val HOME_UNITS = stringPreferencesKey("homeUnits")
        val PARENT_UNITS = stringPreferencesKey("parentUnits")
        val LEADER_PARENT_UNITS = stringPreferencesKey("leaderParentUnits")
        val PREFERRED_NAME = stringPreferencesKey("preferredName")
        val PREFERRED_LANG = stringPreferencesKey("preferredLang")
        val ASSIGNED_TEMPLES = stringPreferencesKey("assignedTemples")
        val NEAREST_TEMPLES = stringPreferencesKey("nearestTemples")

        // Booleans
        val DEVELOPER = booleanPreferencesKey("developer")

        val PROXY_USER = booleanPreferencesKey("proxyUser")
        val PROXY_UNIT = booleanPreferencesKey("proxyUnit")
        val PROXY_EDIT = booleanPreferencesKey("proxyEdit")
        val EXPANDED_ACCESS = booleanPreferencesKey("expandedAccess")

        // Proxy
        val PROXY_UUID = stringPreferencesKey("proxyUuid")
        val PROXY_HOME_UNITS = stringPreferencesKey("proxyHomeUnits")
        val PROXY_PARENT_UNITS = stringPreferencesKey("proxyParentUnits")
        val PROXY_LEADER_PARENT_UNITS = stringPreferencesKey("proxyLeaderParentUnits")

        // drawer menu drawerEntry
        val DRAWER_ENTRY = stringPreferencesKey("drawerEntry")

        val CLASS_QUORUM_ATTENDANCE_LAST_OFFLINE_MESSAGE_SHOWN = stringPreferencesKey("cqaLastOfflineMessageShown")
        val MINISTERING_OFFLINE_MESSAGE_SHOWN = booleanPreferencesKey("ministeringOfflineMessageShown")

        // update info
        val UPDATE_INFO_LAST_HIDDEN = longPreferencesKey("updateInfoLastHidden")

        /**
         * This is a prefix for plaUriKey, not a key on its own.
         */
        const val PLA_BASE_KEY = "lineOfAuthority"

        val APP_INSTANCE_ID = stringPreferencesKey("appInstanceId")
        val SETTINGS_SEEN = booleanPreferencesKey("settingsSeen")
        val PRIVACY_ACKNOWLEDGED = stringPreferencesKey("privacyAcknowledged")
        val TILE_VERSION = intPreferencesKey("tileVersion")
    }

}
