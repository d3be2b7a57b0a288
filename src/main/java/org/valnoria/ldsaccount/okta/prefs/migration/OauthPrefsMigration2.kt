/*
 * Rewrites stored sign-in preferences from a layout keyed by username to one keyed by church
 * account id, as the step from version 1 to 2. migrate decodes the JSON username list and loads
 * each user's V1 record through getUserOauthDataV1. It then writes the current id, the JSON id
 * list and one ChurchAccountKeysV2 group per account, and deletes that user's V1 keys with
 * removeUserOauthDataV1. Reads go to the unchanged input while all edits go to one mutable copy,
 * so the order of writes and removals within the copy does not change what is read. The key data
 * classes fix the exact key strings of each layout.
 */
package org.valnoria.ldsaccount.okta.prefs.migration

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

import co.touchlab.kermit.Logger

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

import org.valnoria.ldsaccount.okta.prefs.showAllPrefKeyValues
import org.valnoria.mobile.datastore.PreferenceMigration
import androidx.datastore.preferences.core.stringPreferencesKey

class OauthPrefsMigration2 : PreferenceMigration(1, 2) {

    override suspend fun migrate(currentData: Preferences): Preferences {
        Logger.i { "Migrating OauthPrefs (version 1 -> 2)" }

        Logger.i { "=========== BEFORE ============" }
        showAllPrefKeyValues(currentData)

        // toMutablePreferences returns a copy; every later read still uses currentData, so the
        // values read are the version-1 values even after their keys are removed from the copy.
        val mutableCurrent = currentData.toMutablePreferences()

        val json = Json
        val keysV1 = AuthManagerKeysV1()
        val keysV2 = AuthManagerKeysV2()

        // Without a stored list nothing is copied to the new layout, and the code falls through to
        // remove the two version-1 manager keys. Malformed JSON makes decodeFromString throw, so
        // migrate ends with that exception instead of returning.
        val usernameListJson = currentData[keysV1.usernameList]
        if (usernameListJson != null) {
            val usernameList = json.decodeFromString(ListSerializer(String.serializer()), usernameListJson)
            val existingAccountInfoList = mutableListOf<MigrationOauthData>()
            // Usernames whose record has no church account id yield null and are left out, since
            // the new keys cannot be named without that id. Example: the list ["u1","u2"] with
            // only CHURCH-ACCOUNT-ID-u1 set gives one record, for u1.
            usernameList.forEach { username ->
                currentData.getUserOauthDataV1(username)?.let {
                    existingAccountInfoList.add(it)
                }
            }

            // Migrate old account info
            val currentUsername = currentData[keysV1.currentUsername]
            // If no current username is stored, or it matches no kept record, the current-id key
            // is not written.
            val currentAccountInfo = existingAccountInfoList.find { accountInfo ->
                accountInfo.username == currentUsername
            }

            currentAccountInfo?.churchAccountId?.let { churchAccountId ->
                mutableCurrent[keysV2.currentChurchAccountId] = churchAccountId
            }

            // Continuing the example, u1 with id "123" gives the list ["123"], stored as the JSON
            // text ["123"]; an empty record list stores [].
            val churchAccountIdList = existingAccountInfoList.mapNotNull {
                it.churchAccountId
            }
            mutableCurrent[keysV2.churchAccountIdList] = json.encodeToString(ListSerializer(String.serializer()), churchAccountIdList)

            // Each account's new values are written before that user's old keys are removed; a
            // null field removes the new key instead of writing it.
            existingAccountInfoList.forEach { existingAccountInfo ->
                existingAccountInfo.churchAccountId?.let { churchAccountId ->
                    val keys = ChurchAccountKeysV2(churchAccountId)
                    mutableCurrent.saveStringPrefOrRemove(keys.churchAccountId, existingAccountInfo.churchAccountId)
                    mutableCurrent.saveStringPrefOrRemove(keys.username, existingAccountInfo.username)
                    mutableCurrent.saveStringPrefOrRemove(keys.accessTokenExpiration, existingAccountInfo.accessTokenExpiration)
                    mutableCurrent.saveStringPrefOrRemove(keys.idTokenExpiration, existingAccountInfo.idTokenExpiration)
                    mutableCurrent.saveStringPrefOrRemove(keys.refreshTokenInactiveExpiration, existingAccountInfo.refreshTokenInactiveExpiration)
                    mutableCurrent.saveStringPrefOrRemove(keys.refreshTokenExpiration, existingAccountInfo.refreshTokenExpiration)
                    mutableCurrent.saveStringPrefOrRemove(keys.accessToken, existingAccountInfo.accessToken)
                    mutableCurrent.saveStringPrefOrRemove(keys.idToken, existingAccountInfo.idToken)
                    mutableCurrent.saveStringPrefOrRemove(keys.refreshToken, existingAccountInfo.refreshToken)
                    mutableCurrent.saveStringPrefOrRemove(keys.displayName, existingAccountInfo.displayName)
                    mutableCurrent.saveStringPrefOrRemove(keys.userEmail, existingAccountInfo.userEmail)
                    mutableCurrent.saveStringPrefOrRemove(keys.churchCmisId, existingAccountInfo.churchCmisId)
                    mutableCurrent.saveStringPrefOrRemove(keys.churchCmisUuid, existingAccountInfo.churchCmisUuid)

                    // Remove old account info
                    mutableCurrent.removeUserOauthDataV1(existingAccountInfo.username)
                }
            }
        }

        // Remove old keys
        mutableCurrent.remove(keysV1.currentUsername)
        mutableCurrent.remove(keysV1.usernameList)

        Logger.i { "=========== AFTER ============" }
        showAllPrefKeyValues(mutableCurrent)

        return mutableCurrent.toPreferences()
    }

    /**
     * Sets the key when value is non-null and otherwise removes it, so an absent version-1 value
     * never leaves an entry under the new key.
     */
    private fun MutablePreferences.saveStringPrefOrRemove(key: Preferences.Key<String>, value: String?) {
        value?.let {
            set(key, it)
        } ?: remove(key)
    }

    /**
     * Key names of one user's version-1 record, each a fixed prefix followed by the username; the
     * defaults derive every key from the first argument.
     */
    data class UserKeysV1(
        val username: String,
        val idKey: Preferences.Key<String> = stringPreferencesKey("ID-$username"),
        val accessTokenExpiration: Preferences.Key<String> = stringPreferencesKey("ACCESS-TOKEN-EXP-$username"),
        val idTokenExpiration: Preferences.Key<String> = stringPreferencesKey("ID-TOKEN-EXP-$username"),
        val refreshTokenInactiveExpiration: Preferences.Key<String> = stringPreferencesKey("REFRESH-TOKEN-INACTIVE-EXP-$username"),
        val refreshTokenExpiration: Preferences.Key<String> = stringPreferencesKey("REFRESH-TOKEN-EXP-$username"),
        val accessToken: Preferences.Key<String> = stringPreferencesKey("ACCESS-TOKEN-$username"),
        val idToken: Preferences.Key<String> = stringPreferencesKey("ID-TOKEN-$username"),
        val refreshToken: Preferences.Key<String> = stringPreferencesKey("REFRESH-TOKEN-$username"),
        val displayName: Preferences.Key<String> = stringPreferencesKey("DISPLAY-NAME-$username"),
        val churchAccountId: Preferences.Key<String> = stringPreferencesKey("CHURCH-ACCOUNT-ID-$username"),
        val userEmail: Preferences.Key<String> = stringPreferencesKey("USER-EMAIL-$username"),
        val churchCmisId: Preferences.Key<String> = stringPreferencesKey("CHURCH-CMIS-ID-$username"),
        val churchCmisUuid: Preferences.Key<String> = stringPreferencesKey("CHURCH-CMIS-UUID-$username"),
    )

    /**
     * Returns a record only when the church account id key is present; the other fields are copied
     * as stored and may be null. The default keys argument builds the version-1 key set from
     * username.
     */
    private fun Preferences.getUserOauthDataV1(username: String, keys: UserKeysV1 = UserKeysV1(username)): MigrationOauthData? {
        val churchAccountId = get(keys.churchAccountId)
        return if (churchAccountId != null) {
            MigrationOauthData(
                churchAccountId = churchAccountId,
                username = username,
                accessTokenExpiration = get(keys.accessTokenExpiration),
                idTokenExpiration = get(keys.idTokenExpiration),
                refreshTokenInactiveExpiration = get(keys.refreshTokenInactiveExpiration),
                refreshTokenExpiration = get(keys.refreshTokenExpiration),
                accessToken = get(keys.accessToken),
                idToken = get(keys.idToken),
                refreshToken = get(keys.refreshToken),
                displayName = get(keys.displayName),
                userEmail = get(keys.userEmail),
                churchCmisId = get(keys.churchCmisId),
                churchCmisUuid = get(keys.churchCmisUuid)
            )
        } else {
            null
        }
    }

    /**
     * Deletes, from the copy only, the twelve per-user version-1 keys that getUserOauthDataV1
     * reads.
     */
    private fun MutablePreferences.removeUserOauthDataV1(username: String, keys: UserKeysV1 = UserKeysV1(username)) {
        remove(keys.churchAccountId)
        remove(keys.accessTokenExpiration)
        remove(keys.idTokenExpiration)
        remove(keys.refreshTokenInactiveExpiration)
        remove(keys.refreshTokenExpiration)
        remove(keys.accessToken)
        remove(keys.idToken)
        remove(keys.refreshToken)
        remove(keys.displayName)
        remove(keys.userEmail)
        remove(keys.churchCmisId)
        remove(keys.churchCmisUuid)
    }

    /**
     * Manager-level version-1 keys: the current username and the JSON list of usernames.
     */
    data class AuthManagerKeysV1(
        val currentUsername: Preferences.Key<String> = stringPreferencesKey("CURRENT_USER_ID"),
        val usernameList: Preferences.Key<String> = stringPreferencesKey("USER_ID_LIST")
    )

    /**
     * Manager-level version-2 keys that replace them, holding the current church account id and a
     * JSON list of ids.
     */
    data class AuthManagerKeysV2(
        val currentChurchAccountId: Preferences.Key<String> = stringPreferencesKey("CURRENT_CHURCH_ACCOUNT_ID"),
        val churchAccountIdList: Preferences.Key<String> = stringPreferencesKey("CHURCH_ACCOUNT_ID_LIST")
    )

    /**
     * Key names of one account in the version-2 layout, each a prefix followed by the church
     * account id; the username becomes a stored value under USERNAME- rather than part of the key.
     */
    data class ChurchAccountKeysV2(
        val id: String,
        val churchAccountId: Preferences.Key<String> = stringPreferencesKey("CHURCH-ACCOUNT-ID-$id"),
        val username: Preferences.Key<String> = stringPreferencesKey("USERNAME-$id"),
        val accessTokenExpiration: Preferences.Key<String> = stringPreferencesKey("ACCESS-TOKEN-EXP-$id"),
        val idTokenExpiration: Preferences.Key<String> = stringPreferencesKey("ID-TOKEN-EXP-$id"),
        val refreshTokenInactiveExpiration: Preferences.Key<String> = stringPreferencesKey("REFRESH-TOKEN-INACTIVE-EXP-$id"),
        val refreshTokenExpiration: Preferences.Key<String> = stringPreferencesKey("REFRESH-TOKEN-EXP-$id"),
        val accessToken: Preferences.Key<String> = stringPreferencesKey("ACCESS-TOKEN-$id"),
        val idToken: Preferences.Key<String> = stringPreferencesKey("ID-TOKEN-$id"),
        val refreshToken: Preferences.Key<String> = stringPreferencesKey("REFRESH-TOKEN-$id"),
        val displayName: Preferences.Key<String> = stringPreferencesKey("DISPLAY-NAME-$id"),
        val userEmail: Preferences.Key<String> = stringPreferencesKey("USER-EMAIL-$id"),
        val churchCmisId: Preferences.Key<String> = stringPreferencesKey("CHURCH-CMIS-ID-$id"),
        val churchCmisUuid: Preferences.Key<String> = stringPreferencesKey("CHURCH-CMIS-UUID-$id")
    )

}
