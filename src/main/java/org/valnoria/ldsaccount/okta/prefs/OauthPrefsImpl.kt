/*
 * Persists OAuth state for an app client and for any number of accounts in one preferences
 * DataStore, exposing each value as a Flow and each change as a suspend setter. Every value is
 * stored as a string: per-account keys carry the account id as a suffix, timestamps are written in
 * ISO offset form and read back with a Unix-epoch fallback, and the account list is a JSON array.
 * Readers map the DataStore's data stream and drop repeats with distinctUntilChanged, while
 * writers go through saveStringPrefOrRemove, where a null value deletes the key. The account list
 * gates setCurrentChurchAccountId, and clearing an account's data also removes it from that list
 * and, if it was current, clears the current id.
 */
package org.valnoria.ldsaccount.okta.prefs

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import co.touchlab.kermit.Logger
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.valnoria.ldsaccount.model.domain.AccessToken
import org.valnoria.ldsaccount.model.domain.AccessTokenExpiration
import org.valnoria.ldsaccount.model.domain.AccountDisplayName
import org.valnoria.ldsaccount.model.domain.AccountUserEmail
import org.valnoria.ldsaccount.model.domain.ChurchAccountId
import org.valnoria.ldsaccount.model.domain.ChurchCmisId
import org.valnoria.ldsaccount.model.domain.ChurchCmisUuid
import org.valnoria.ldsaccount.model.domain.ClientToken
import org.valnoria.ldsaccount.model.domain.ClientTokenExpiration
import org.valnoria.ldsaccount.model.domain.IdToken
import org.valnoria.ldsaccount.model.domain.IdTokenExpiration
import org.valnoria.ldsaccount.model.domain.RefreshToken
import org.valnoria.ldsaccount.model.domain.RefreshTokenExpiration
import org.valnoria.ldsaccount.model.domain.RefreshTokenInactiveExpiration
import org.valnoria.ldsaccount.model.domain.Username
import org.valnoria.ldsaccount.okta.dto.UserInfoDto
import org.valnoria.ldsaccount.okta.prefs.migration.OauthPrefsMigration2
import org.valnoria.ldsaccount.okta.prefs.migration.OauthSharedPreferencesMigration
import org.valnoria.ldsaccount.prefs.encryptedPreferencesDataStore
import org.valnoria.mobile.datastore.PreferenceMigrations
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * All reads and writes go through the single `dataStore` delegate on the application context, so
 * every flow below observes the same file and sees writes made by any setter.
 */
class OauthPrefsImpl(private val application: Application) : OauthPrefs {

    /**
     * The default Json instance, used only to encode and decode the account id list stored under
     * churchAccountIdList.
     */
    internal val json = Json

    /**
     * Target schema version handed to PreferenceMigrations, which runs OauthPrefsMigration2 as
     * part of reaching it.
     */
    private val version = 2

    internal val authManagerKeys = AuthManagerKeys()
    internal val clientKeys = ClientKeys()
    /**
     * Cache of per-account key sets, filled on demand by getChurchAccountIdKeys; entries are never
     * removed, so it grows by one entry per distinct id asked for.
     */
    private val churchAccountKeysMap = mutableMapOf<ChurchAccountId, ChurchAccountKeys>()

    /**
     * Returns the cached key set for the id, building and storing it on first use; because
     * ChurchAccountKeys derives every key name from the id, a rebuilt instance would hold the same
     * key names.
     */
    private fun getChurchAccountIdKeys(churchAccountId: ChurchAccountId): ChurchAccountKeys {
        return churchAccountKeysMap.getOrPut(churchAccountId) {
            ChurchAccountKeys(id = churchAccountId)
        }
    }

    /**
     * The corruption handler swaps an unreadable file for empty preferences, so after corruption
     * every reader sees missing values: null tokens, blank usernames and epoch expirations.
     */
    private val Context.dataStore: DataStore<Preferences> by encryptedPreferencesDataStore(
        "OauthConfig",
        ReplaceFileCorruptionHandler { emptyPreferences() },
        {
            // Migrations run in list order: first the import from the legacy SharedPreferences
            // named "OauthConfig" with the listed keys, then the versioned migration list up to
            // `version`.
            listOf<DataMigration<Preferences>>(
                PreferenceMigrations.sharedPreferenceMigration(
                    it,
                    1,
                    OauthSharedPreferencesMigration.KEYS,
                    "OauthConfig",
                ) { sharedPrefs, currentData ->
                    OauthSharedPreferencesMigration.migrateSharedPreferences(sharedPrefs, currentData)
                },
                PreferenceMigrations(
                    version,
                    listOf(
                        OauthPrefsMigration2(),
                    ),
                )
            )
        },
    )

    /**
     * Emits the raw string for one key, null when absent, and re-emits only when that key's value
     * changes rather than on every write to the store.
     */
    private fun getPrefStringFlow(key: Preferences.Key<String>): Flow<String?> =
        application.dataStore.data
            .map { it[key] }
            .distinctUntilChanged()

    /**
     * Like getPrefStringFlow but parses the value, so an absent, blank or unparsable timestamp
     * emits DAWN_OF_TIME instead of null.
     */
    private fun getPrefOffsetDateTimeFlow(key: Preferences.Key<String>): Flow<OffsetDateTime> =
        application.dataStore.data
            .map { it.decodeOffsetDateTimePref(key) }
            .distinctUntilChanged()

    /**
     * Builds the client snapshot from the two client keys; the expiration is always present (epoch
     * when missing), while the token passes through nullIfBlank before wrapping.
     */
    internal fun Preferences.getClientOauthData() =
        ClientOauthData(
            clientTokenExpiration = ClientTokenExpiration(decodeOffsetDateTimePref(clientKeys.clientTokenExpiration)),
            clientToken = this[clientKeys.clientToken].nullIfBlank()?.let { ClientToken(it) },
        )

    /**
     * Reads one account's stored fields, but only if the stored CHURCH-ACCOUNT-ID key for that
     * suffix matches the id; the default key set is built fresh rather than taken from the cache.
     */
    internal fun Preferences.getUserOauthData(
        churchAccountId: ChurchAccountId,
        userOauthKeys: ChurchAccountKeys = ChurchAccountKeys(id = churchAccountId),
    ) =
        if (this[userOauthKeys.churchAccountId] == churchAccountId.value) {
            // Matched branch: username falls back to an empty string, each expiration falls back
            // to DAWN_OF_TIME, and every other string goes through nullIfBlank before wrapping.
            UserOauthData(
                churchAccountId = churchAccountId,
                username = Username(this[userOauthKeys.username].orEmpty()),

                accessTokenExpiration = AccessTokenExpiration(decodeOffsetDateTimePref(userOauthKeys.accessTokenExpiration)),
                idTokenExpiration = IdTokenExpiration(decodeOffsetDateTimePref(userOauthKeys.idTokenExpiration)),
                refreshTokenInactiveExpiration = RefreshTokenInactiveExpiration(decodeOffsetDateTimePref(userOauthKeys.refreshTokenInactiveExpiration)),
                refreshTokenExpiration = RefreshTokenExpiration(decodeOffsetDateTimePref(userOauthKeys.refreshTokenExpiration)),

                accessToken = this[userOauthKeys.accessToken].nullIfBlank()?.let { AccessToken(it) },
                idToken = this[userOauthKeys.idToken].nullIfBlank()?.let { IdToken(it) },
                refreshToken = this[userOauthKeys.refreshToken].nullIfBlank()?.let { RefreshToken(it) },

                displayName = this[userOauthKeys.displayName].nullIfBlank()?.let { AccountDisplayName(it) },
                userEmail = this[userOauthKeys.userEmail].nullIfBlank()?.let { AccountUserEmail(it) },
                churchCmisId = this[userOauthKeys.churchCmisId].nullIfBlank()?.let { ChurchCmisId(it) },
                churchCmisUuid = this[userOauthKeys.churchCmisUuid].nullIfBlank()?.let { ChurchCmisUuid(it) },
            )
        } else {
            // No stored id or a different one: only the id and an empty username are set here,
            // whatever the other fields hold in that case.
            UserOauthData(
                churchAccountId = churchAccountId,
                username = Username(""),
            )
        }

    /**
     * Missing or malformed values never throw here; parseOffsetDateTimeString turns them into
     * DAWN_OF_TIME.
     */
    internal fun Preferences.decodeOffsetDateTimePref(key: Preferences.Key<String>) =
        parseOffsetDateTimeString(this[key])

    /**
     * Read-modify-write inside an edit block: the current client data is passed to updateData, and
     * a null result deletes both client keys while a non-null one writes or removes each field.
     */
    private fun MutablePreferences.updateClientOauthData(updateData: (currentVal: ClientOauthData) -> ClientOauthData?,) {
        // Local copy of the property so the keys below are read from one ClientKeys instance for
        // the whole update.
        val clientKeys = clientKeys

        // The receiver of `with` is the current snapshot, which is what updateData receives as
        // currentVal.
        with(getClientOauthData()) {
            updateData(this)
                .also { result ->
                    if (result == null) {
                        // Deleting the expiration means later reads fall back to DAWN_OF_TIME, so
                        // clientTokenFlow reports no valid token.
                        remove(clientKeys.clientTokenExpiration)
                        remove(clientKeys.clientToken)
                    } else {
                        // A null expiration encodes to null and so removes the key rather than
                        // storing an empty string.
                        saveStringPrefOrRemove(clientKeys.clientTokenExpiration, encodeOffsetDateTime(result.clientTokenExpiration?.value))
                        saveStringPrefOrRemove(clientKeys.clientToken, result.clientToken?.value)
                    }
                }
        }
    }

    /**
     * Same read-modify-write pattern as updateClientOauthData for one account; a null result
     * deletes all thirteen per-account keys, including the id key that getUserOauthData checks.
     */
    private fun MutablePreferences.updateUserOauthData(
        churchAccountId: ChurchAccountId,
        userOauthKeys: ChurchAccountKeys = ChurchAccountKeys(id = churchAccountId),
        updateData: (currentVal: UserOauthData) -> UserOauthData?,
    ) {
        // Current values are read through the same key set that is written below, so updateData
        // sees exactly what it replaces.
        with(getUserOauthData(churchAccountId, userOauthKeys)) {
            updateData(this)
                .also { result ->
                    if (result == null) {
                        remove(userOauthKeys.churchAccountId)
                        remove(userOauthKeys.accessTokenExpiration)
                        remove(userOauthKeys.idTokenExpiration)
                        remove(userOauthKeys.refreshTokenInactiveExpiration)
                        remove(userOauthKeys.refreshTokenExpiration)
                        remove(userOauthKeys.accessToken)
                        remove(userOauthKeys.idToken)
                        remove(userOauthKeys.refreshToken)
                        remove(userOauthKeys.displayName)
                        remove(userOauthKeys.username)
                        remove(userOauthKeys.userEmail)
                        remove(userOauthKeys.churchCmisId)
                        remove(userOauthKeys.churchCmisUuid)
                    } else {
                        set(userOauthKeys.churchAccountId, result.churchAccountId.value)
                        set(userOauthKeys.username, result.username.value)
                        // The id and username are always written on this branch; every field from
                        // here on is removed when its value, or its encoded timestamp, is null.
                        saveStringPrefOrRemove(userOauthKeys.accessTokenExpiration, encodeOffsetDateTime(result.accessTokenExpiration?.value))
                        saveStringPrefOrRemove(userOauthKeys.idTokenExpiration, encodeOffsetDateTime(result.idTokenExpiration?.value))
                        saveStringPrefOrRemove(userOauthKeys.refreshTokenInactiveExpiration, encodeOffsetDateTime(result.refreshTokenInactiveExpiration?.value))
                        saveStringPrefOrRemove(userOauthKeys.refreshTokenExpiration, encodeOffsetDateTime(result.refreshTokenExpiration?.value))
                        saveStringPrefOrRemove(userOauthKeys.accessToken, result.accessToken?.value)
                        saveStringPrefOrRemove(userOauthKeys.idToken, result.idToken?.value)
                        saveStringPrefOrRemove(userOauthKeys.refreshToken, result.refreshToken?.value)
                        saveStringPrefOrRemove(userOauthKeys.displayName, result.displayName?.value)
                        saveStringPrefOrRemove(userOauthKeys.userEmail, result.userEmail?.value)
                        saveStringPrefOrRemove(userOauthKeys.churchCmisId, result.churchCmisId?.value)
                        saveStringPrefOrRemove(userOauthKeys.churchCmisUuid, result.churchCmisUuid?.value)
                    }
                }
        }
    }

    /**
     * Null removes the key; any non-null string, empty included, is stored as given.
     */
    private fun MutablePreferences.saveStringPrefOrRemove(key: Preferences.Key<String>, value: String?) {
        if (value != null) {
            set(key, value)
        } else {
            remove(key)
        }
    }

    /**
     * Each call opens its own edit transaction, so several calls in a row are several separate
     * writes, each emitting to the flows.
     */
    private suspend fun saveStringPrefOrRemove(key: Preferences.Key<String>, value: String?) {
        application.dataStore.edit { it.saveStringPrefOrRemove(key, value) }
    }

    /**
     * Encodes with ISO_OFFSET_DATE_TIME before storing; a null timestamp removes the key.
     */
    private suspend fun saveOffsetDateTimePrefOrRemove(key: Preferences.Key<String>, value: OffsetDateTime?) {
        application.dataStore.edit { it.saveStringPrefOrRemove(key, encodeOffsetDateTime(value)) }
    }

    /**
     * The id list is stored as one JSON string; the flow emits null when the key has never been
     * written, and an empty list after the last id has been removed.
     */
    override val churchAccountIdsFlow: Flow<List<ChurchAccountId>?>
        get() = application.dataStore.data
            .map { prefs ->
                prefs[authManagerKeys.churchAccountIdList]?.let { json.decodeFromString<List<ChurchAccountId>>(it) }
            }
            .distinctUntilChanged()

    /**
     * Reads the current list once, returns early without writing if the id is already present, and
     * otherwise appends it and writes the whole list back.
     */
    override suspend fun addChurchAccountId(churchAccountId: ChurchAccountId) {
        (churchAccountIdsFlow.first()?.toMutableList() ?: mutableListOf())
            .apply {
                // `apply` is inline, so this `return` leaves addChurchAccountId itself and skips
                // the edit below, keeping ids unique in the list.
                if (contains(churchAccountId)) {
                    return
                }
                add(churchAccountId)
            }
            .let { churchAccountIds ->
                application.dataStore.edit { prefs ->
                    prefs[authManagerKeys.churchAccountIdList] = json.encodeToString(churchAccountIds)
                }
            }
    }

    /**
     * Rewrites the list without the id and, in the same edit, clears the current account if it was
     * this one; when the id was absent the list is still written back, as "[]" if none existed.
     */
    override suspend fun removeChurchAccountId(churchAccountId: ChurchAccountId) {
        (churchAccountIdsFlow.first()?.toMutableList() ?: mutableListOf())
            .apply {
                // MutableList.remove drops only the first equal entry; addChurchAccountId never
                // adds duplicates, so that is the only entry.
                remove(churchAccountId)
            }
            .let { churchAccountIds ->
                application.dataStore.edit { prefs ->
                    prefs[authManagerKeys.churchAccountIdList] = json.encodeToString(churchAccountIds)
                    // Clearing the current id here keeps currentChurchAccountIdFlow from pointing
                    // at an account no longer in the list.
                    if (prefs[authManagerKeys.currentChurchAccountId] == churchAccountId.value) {
                        prefs.remove(authManagerKeys.currentChurchAccountId)
                    }
                }
            }
    }

    /**
     * Emits null when no current account has been set or after it was cleared by
     * removeChurchAccountId.
     */
    override val currentChurchAccountIdFlow: Flow<ChurchAccountId?>
        get() = application.dataStore.data
            .map { prefs -> prefs[authManagerKeys.currentChurchAccountId]?.let { ChurchAccountId(it) } }
            .distinctUntilChanged()

    /**
     * A missing list counts as not found, so this is false until addChurchAccountId has stored the
     * id.
     */
    override suspend fun churchAccountIdExists(churchAccountId: ChurchAccountId) =
        churchAccountIdsFlow.first()?.contains(churchAccountId) == true

    /**
     * Requires the id to be in the account list already; call addChurchAccountId first.
     */
    override suspend fun setCurrentChurchAccountId(churchAccountId: ChurchAccountId) {
        // check throws IllegalStateException with this message, and nothing is written.
        check(churchAccountIdExists(churchAccountId)) { "Cannot set currentChurchAccountId to [${churchAccountId.value}]... the user does not exist in the churchAccountId list (not sign-in user)" }
        application.dataStore.edit { prefs -> prefs[authManagerKeys.currentChurchAccountId] = churchAccountId.value }
    }

    /**
     * Emits the whole client snapshot; any change to either client key produces a new value.
     */
    override val clientOauthDataFlow: Flow<ClientOauthData>
        get() = application.dataStore.data
            .map { it.getClientOauthData() }
            .distinctUntilChanged()

    /**
     * Emits a new UserOauthData whenever any of the account's fields changes, or a nearly empty
     * one while the stored id key is missing.
     */
    override fun getUserOauthDataFlow(churchAccountId: ChurchAccountId): Flow<UserOauthData> =
        application.dataStore.data
            .map { it.getUserOauthData(churchAccountId) }
            .distinctUntilChanged()

    /**
     * Emits DAWN_OF_TIME wrapped as the expiration when none is stored.
     */
    override fun getAccessTokenExpirationFlow(churchAccountId: ChurchAccountId): Flow<AccessTokenExpiration> =
        getPrefOffsetDateTimeFlow(getChurchAccountIdKeys(churchAccountId).accessTokenExpiration)
            .map { AccessTokenExpiration(it) }

    /**
     * The token is emitted only when its expiration is later than the time of the read; for
     * example, an expiration two minutes ahead yields the token, while a missing expiration reads
     * as the epoch and yields null.
     */
    override fun getAccessTokenFlow(churchAccountId: ChurchAccountId): Flow<AccessToken?> =
        getChurchAccountIdKeys(churchAccountId)
            .let { keys ->
                application.dataStore.data
                    .map { prefs ->
                        // only hand out the token while it has not expired
                        if (prefs.isTokenValid(keys.accessTokenExpiration)) {
                            prefs[keys.accessToken].nullIfBlank()?.let { AccessToken(it) }
                        } else {
                            null
                        }
                    }
                    .distinctUntilChanged()
            }

    override fun getIdTokenExpirationFlow(churchAccountId: ChurchAccountId): Flow<IdTokenExpiration> =
        getPrefOffsetDateTimeFlow(getChurchAccountIdKeys(churchAccountId).idTokenExpiration)
            .map { IdTokenExpiration(it) }

    /**
     * Same gating as getAccessTokenFlow, checked against the account's ID token expiration key.
     */
    override fun getIdTokenFlow(churchAccountId: ChurchAccountId): Flow<IdToken?> =
        getChurchAccountIdKeys(churchAccountId)
            .let { keys ->
                application.dataStore.data
                    .map { prefs ->
                        if (prefs.isTokenValid(keys.idTokenExpiration)) {
                            prefs[keys.idToken].nullIfBlank()?.let { IdToken(it) }
                        } else {
                            null
                        }
                    }
                    .distinctUntilChanged()
            }

    /**
     * Reads the expiration directly from the store, with DAWN_OF_TIME when the key is missing or
     * malformed.
     */
    override val clientTokenExpirationFlow: Flow<ClientTokenExpiration>
        get() = application.dataStore.data
            .map { ClientTokenExpiration(it.decodeOffsetDateTimePref(clientKeys.clientTokenExpiration)) }
            .distinctUntilChanged()

    /**
     * The client token is emitted only while its expiration is in the future; with no stored
     * expiration it is always null.
     */
    override val clientTokenFlow: Flow<ClientToken?>
        get() = application.dataStore.data
            .map { prefs ->
                if (prefs.isTokenValid(clientKeys.clientTokenExpiration)) {
                    prefs[clientKeys.clientToken].nullIfBlank()?.let { ClientToken(it) }
                } else {
                    null
                }
            }
            .distinctUntilChanged()


    /**
     * Compares the current time with the stored expiration; a missing or malformed expiration
     * decodes to the epoch, which is always in the past, so the result is false.
     */
    internal fun Preferences.isTokenValid(tokenExpiration: Preferences.Key<String>): Boolean {
        val tokenExp = decodeOffsetDateTimePref(tokenExpiration)
        return OffsetDateTime.now().isBefore(tokenExp)
    }

    /**
     * Each of these expiration flows emits DAWN_OF_TIME, wrapped in its own type, when nothing is
     * stored.
     */
    override fun getRefreshTokenExpirationFlow(churchAccountId: ChurchAccountId): Flow<RefreshTokenExpiration> =
        getPrefOffsetDateTimeFlow(getChurchAccountIdKeys(churchAccountId).refreshTokenExpiration)
            .map { RefreshTokenExpiration(it) }

    override fun getRefreshTokenInactiveExpirationFlow(churchAccountId: ChurchAccountId): Flow<RefreshTokenInactiveExpiration> =
        getPrefOffsetDateTimeFlow(getChurchAccountIdKeys(churchAccountId).refreshTokenInactiveExpiration)
            .map { RefreshTokenInactiveExpiration(it) }

    /**
     * Unlike the access and ID token flows, no expiration check is applied here; the stored string
     * is passed through nullIfBlank and wrapped.
     */
    override fun getRefreshTokenFlow(churchAccountId: ChurchAccountId): Flow<RefreshToken?> =
        getPrefStringFlow(getChurchAccountIdKeys(churchAccountId).refreshToken)
            .map { it.nullIfBlank()?.let { value -> RefreshToken(value) } }

    override fun getDisplayNameFlow(churchAccountId: ChurchAccountId): Flow<AccountDisplayName?> =
        getPrefStringFlow(getChurchAccountIdKeys(churchAccountId).displayName)
            .map { it.nullIfBlank()?.let { value -> AccountDisplayName(value) } }

    /**
     * Never null: a missing username is emitted as Username with an empty string.
     */
    override fun getUsernameFlow(churchAccountId: ChurchAccountId): Flow<Username> =
        getPrefStringFlow(getChurchAccountIdKeys(churchAccountId).username)
            .map { Username(it.orEmpty()) }

    override fun getUserEmailFlow(churchAccountId: ChurchAccountId): Flow<AccountUserEmail?> =
        getPrefStringFlow(getChurchAccountIdKeys(churchAccountId).userEmail)
            .map { it.nullIfBlank()?.let { value -> AccountUserEmail(value) } }

    override fun getChurchCmisIdFlow(churchAccountId: ChurchAccountId): Flow<ChurchCmisId?> =
        getPrefStringFlow(getChurchAccountIdKeys(churchAccountId).churchCmisId)
            .map { it.nullIfBlank()?.let { value -> ChurchCmisId(value) } }

    override fun getChurchCmisCmisUuidFlow(churchAccountId: ChurchAccountId): Flow<ChurchCmisUuid?> =
        getPrefStringFlow(getChurchAccountIdKeys(churchAccountId).churchCmisUuid)
            .map { it.nullIfBlank()?.let { value -> ChurchCmisUuid(value) } }


    /**
     * A null argument removes the stored expiration, after which readers see DAWN_OF_TIME and the
     * matching token flow emits null.
     */
    override suspend fun setAccessTokenExpiration(churchAccountId: ChurchAccountId, value: AccessTokenExpiration?) =
        saveOffsetDateTimePrefOrRemove(getChurchAccountIdKeys(churchAccountId).accessTokenExpiration, value?.value)

    override suspend fun setIdTokenExpiration(churchAccountId: ChurchAccountId, value: IdTokenExpiration?) =
        saveOffsetDateTimePrefOrRemove(getChurchAccountIdKeys(churchAccountId).idTokenExpiration, value?.value)

    override suspend fun setRefreshTokenInactiveExpiration(churchAccountId: ChurchAccountId, value: RefreshTokenInactiveExpiration?) =
        saveOffsetDateTimePrefOrRemove(getChurchAccountIdKeys(churchAccountId).refreshTokenInactiveExpiration, value?.value)

    override suspend fun setRefreshTokenExpiration(churchAccountId: ChurchAccountId, value: RefreshTokenExpiration?) =
        saveOffsetDateTimePrefOrRemove(getChurchAccountIdKeys(churchAccountId).refreshTokenExpiration, value?.value)

    /**
     * Null removes the key, which also makes clientTokenFlow emit null.
     */
    override suspend fun setClientTokenExpiration(value: ClientTokenExpiration?) {
        saveOffsetDateTimePrefOrRemove(clientKeys.clientTokenExpiration, value?.value)
    }

    /**
     * Passing null deletes the stored token.
     */
    override suspend fun setAccessToken(churchAccountId: ChurchAccountId, value: AccessToken?) {
        saveStringPrefOrRemove(getChurchAccountIdKeys(churchAccountId).accessToken, value?.value)
    }

    override suspend fun setIdToken(churchAccountId: ChurchAccountId, value: IdToken?) {
        saveStringPrefOrRemove(getChurchAccountIdKeys(churchAccountId).idToken, value?.value)
    }

    override suspend fun setRefreshToken(churchAccountId: ChurchAccountId, value: RefreshToken?) {
        saveStringPrefOrRemove(getChurchAccountIdKeys(churchAccountId).refreshToken, value?.value)
    }

    override suspend fun setClientToken(value: ClientToken?) {
        saveStringPrefOrRemove(clientKeys.clientToken, value?.value)
    }

    /**
     * Writes the identity fields in a single edit, so observers see them change together; a null
     * username or null field in userInfo removes that key.
     */
    override suspend fun setJwtUserInfo(churchAccountId: ChurchAccountId, username: String?, userInfo: UserInfoDto) {
        val userIdKeys = getChurchAccountIdKeys(churchAccountId)
        application.dataStore.edit { prefs ->
            prefs.saveStringPrefOrRemove(userIdKeys.username, username)
            // Writing the id key is what makes getUserOauthData and getUserOauthDataFlow return
            // the stored fields for this account.
            prefs.saveStringPrefOrRemove(userIdKeys.churchAccountId, churchAccountId.value)
            prefs.saveStringPrefOrRemove(userIdKeys.churchCmisId, userInfo.churchCmisId)
            prefs.saveStringPrefOrRemove(userIdKeys.churchCmisUuid, userInfo.churchCmisUuid)
            prefs.saveStringPrefOrRemove(userIdKeys.displayName, userInfo.displayName)
            prefs.saveStringPrefOrRemove(userIdKeys.userEmail, userInfo.email)
        }
    }

    /**
     * Deletes both client keys in one edit via the null branch of updateClientOauthData.
     */
    override suspend fun clearAllClientPrefs() {
        application.dataStore.edit { it.updateClientOauthData { null } }
    }

    /**
     * Two separate edits: first all of the account's keys are removed, then the id leaves the
     * account list and, if current, the current id is cleared.
     */
    override suspend fun clearAllUserPrefs(churchAccountId: ChurchAccountId) {
        application.dataStore.edit { it.updateUserOauthData(churchAccountId) { null } }
        // This rereads the list from the store, so it runs after the first edit has completed.
        removeChurchAccountId(churchAccountId)
    }


    /**
     * Takes one snapshot of every stored preference and hands it to showAllPrefKeyValues; it does
     * not keep observing.
     */
    override suspend fun logData() {
        application.dataStore.data
            .first()
            .let { showAllPrefKeyValues(it) }
    }

    /**
     * Key names shared across accounts: the current account id and the JSON-encoded list of all
     * account ids.
     */
    data class AuthManagerKeys(
        val currentChurchAccountId: Preferences.Key<String> = stringPreferencesKey("CURRENT_CHURCH_ACCOUNT_ID"),
        val churchAccountIdList: Preferences.Key<String> = stringPreferencesKey("CHURCH_ACCOUNT_ID_LIST"),
    )

    /**
     * Each key name ends with the account id, so accounts with different ids never share a key in
     * the same store.
     */
    data class ChurchAccountKeys(
        val id: ChurchAccountId,
        val churchAccountId: Preferences.Key<String> = stringPreferencesKey("CHURCH-ACCOUNT-ID-${id.value}"),
        val username: Preferences.Key<String> = stringPreferencesKey("USERNAME-${id.value}"),
        val accessTokenExpiration: Preferences.Key<String> = stringPreferencesKey("ACCESS-TOKEN-EXP-${id.value}"),
        val idTokenExpiration: Preferences.Key<String> = stringPreferencesKey("ID-TOKEN-EXP-${id.value}"),
        val refreshTokenInactiveExpiration: Preferences.Key<String> = stringPreferencesKey("REFRESH-TOKEN-INACTIVE-EXP-${id.value}"),
        val refreshTokenExpiration: Preferences.Key<String> = stringPreferencesKey("REFRESH-TOKEN-EXP-${id.value}"),
        val accessToken: Preferences.Key<String> = stringPreferencesKey("ACCESS-TOKEN-${id.value}"),
        val idToken: Preferences.Key<String> = stringPreferencesKey("ID-TOKEN-${id.value}"),
        val refreshToken: Preferences.Key<String> = stringPreferencesKey("REFRESH-TOKEN-${id.value}"),
        val displayName: Preferences.Key<String> = stringPreferencesKey("DISPLAY-NAME-${id.value}"),
        val userEmail: Preferences.Key<String> = stringPreferencesKey("USER-EMAIL-${id.value}"),
        val churchCmisId: Preferences.Key<String> = stringPreferencesKey("CHURCH-CMIS-ID-${id.value}"),
        val churchCmisUuid: Preferences.Key<String> = stringPreferencesKey("CHURCH-CMIS-UUID-${id.value}"),
    )

    /**
     * Client keys have no id suffix, so there is exactly one client token and expiration in the
     * store.
     */
    data class ClientKeys(
        val clientTokenExpiration: Preferences.Key<String> = stringPreferencesKey("CLIENT-TOKEN-EXP"),
        val clientToken: Preferences.Key<String> = stringPreferencesKey("CLIENT-TOKEN"),
    )

    /**
     * Turns a stored timestamp back into an OffsetDateTime; null, empty or whitespace-only strings
     * return DAWN_OF_TIME without logging.
     */
    private fun parseOffsetDateTimeString(timeString: String?): OffsetDateTime =
        if (timeString.isNullOrBlank()) {
            DAWN_OF_TIME
        } else {
            try {
                // Expects the format written by encodeOffsetDateTime, a date-time with its offset,
                // so values written by this class round-trip.
                OffsetDateTime.parse(timeString, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            } catch (e: Exception) {
                // A malformed value is logged with the raw string and then treated like a missing
                // one.
                Logger.e(e) { "Failed to parse time string: $timeString" }
                DAWN_OF_TIME
            }
        }

    /**
     * Null stays null so callers of saveStringPrefOrRemove delete the key instead of storing an
     * empty string.
     */
    private fun encodeOffsetDateTime(value: OffsetDateTime?): String? =
        value?.let { DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(it) }

    /**
     * DAWN_OF_TIME is the Unix epoch in UTC, earlier than any current time, so isTokenValid
     * reports false whenever it is used.
     */
    companion object {
        // fallback for missing or unparsable timestamps
        private val DAWN_OF_TIME = OffsetDateTime.of(1970, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC)
    }
}
