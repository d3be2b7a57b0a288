/*
 * Copies one signed-in user's OAuth and profile values from legacy SharedPreferences into
 * DataStore Preferences, where user values sit under keys that embed the username.
 * migrateSharedPreferences decrypts the stored username first, because every per-user key name in
 * UserKeysV1 is built from it. It then records that user as current and as the only entry in the
 * user list, and copies each legacy value through one of two helpers. One helper copies the value
 * as is and the other decrypts it first. Both skip values that are missing or blank.
 */
package org.valnoria.ldsaccount.okta.prefs.migration

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import org.valnoria.ldsaccount.okta.prefs.OauthPrefsImpl
import org.valnoria.mobile.util.EncryptUtil

/**
 * Moves the legacy single-user OAuth values from SharedPreferences into per-user DataStore keys.
 */
object OauthSharedPreferencesMigration {

    /**
     * Each constant is the exact key name read from the legacy SharedPreferences. If one is
     * changed, its old entry is no longer found and that value is quietly left out of the
     * migration.
     */
    private const val PREF_CLIENT_TOKEN_EXP = "clientTokenExpiration"
    private const val PREF_USERNAME = "username"
    private const val PREF_DISPLAY_NAME = "displayName"
    private const val PREF_CHURCH_ACCOUNT_ID = "churchAccountId"
    private const val PREF_USER_EMAIL = "userEmail"
    private const val PREF_CHURCH_CMIS_ID = "churchCmisId"
    private const val PREF_CHURCH_CMIS_UUID = "churchCmisUuid"
    private const val PREF_CLIENT_TOKEN = "clientToken"
    private const val PREF_ACCESS_TOKEN_EXP = "accessTokenExpiration"
    private const val PREF_ACCESS_TOKEN = "accessToken"
    private const val PREF_ID_TOKEN_EXP = "idTokenExpiration"
    private const val PREF_ID_TOKEN = "idToken"
    private const val PREF_REFRESH_TOKEN_EXP = "refreshTokenExpiration"
    private const val PREF_REFRESH_TOKEN_INACTIVE_EXP = "refreshTokenInactiveExpiration"
    private const val PREF_REFRESH_TOKEN = "refreshToken"

    /**
     * Holds all fifteen legacy key names above. Any constant added to the migration must also be
     * added here to be part of this set.
     */
    val KEYS = setOf(
        PREF_ACCESS_TOKEN_EXP,
        PREF_ID_TOKEN_EXP,
        PREF_REFRESH_TOKEN_INACTIVE_EXP,
        PREF_REFRESH_TOKEN_EXP,
        PREF_CLIENT_TOKEN_EXP,
        PREF_ACCESS_TOKEN,
        PREF_ID_TOKEN,
        PREF_CLIENT_TOKEN,
        PREF_REFRESH_TOKEN,
        PREF_USERNAME,
        PREF_DISPLAY_NAME,
        PREF_CHURCH_ACCOUNT_ID,
        PREF_USER_EMAIL,
        PREF_CHURCH_CMIS_ID,
        PREF_CHURCH_CMIS_UUID,
    )

    /**
     * Builds the result from a copy of currentData. Entries already in currentData are kept unless
     * a migrated key of the same name overwrites them.
     */
    fun migrateSharedPreferences(
        sharedPrefs: SharedPreferencesView,
        currentData: Preferences,
    ): Preferences {
        // A single EncryptUtil instance serves the username and every encrypted value copied
        // below.
        val encryption = EncryptUtil()
        // toMutablePreferences gives a mutable copy, so currentData itself is never changed.
        val mutablePrefs = currentData.toMutablePreferences()

        sharedPrefs.apply {
            // The legacy username is stored encrypted. It must be decrypted before any per-user
            // key can be named.
            val username = encryption.decrypt(getString(PREF_USERNAME, null))

            // With no username there is no key to file user values under. The copy goes back
            // unchanged, and even client values present in SharedPreferences are not migrated.
            if (username.isNullOrEmpty()) {
                return mutablePrefs.toPreferences()
            }

            // The username list is written as a one-element array string, so "jdoe" becomes
            // ["jdoe"].
            val authManager = AuthManagerKeysV1()
            val clientPrefs = OauthPrefsImpl.ClientKeys()
            // Key names take the username as a suffix, so for "jdoe" the access token goes to
            // "ACCESS-TOKEN-jdoe".
            val userPrefs = UserKeysV1(username)

            // Set current user id
            mutablePrefs[authManager.currentUsername] = username

            // Set user id list
            mutablePrefs[authManager.usernameList] = """["$username"]"""

            // Copy client values
            mutablePrefs.migrateEncryptedStringPref(
                PREF_CLIENT_TOKEN,
                clientPrefs.clientToken,
                sharedPrefs,
                encryption
            )
            // Expiration values are read as stored plaintext, with no decryption step.
            mutablePrefs.migrateStringPref(
                PREF_CLIENT_TOKEN_EXP,
                clientPrefs.clientTokenExpiration,
                sharedPrefs
            )

            // Copy user values
            mutablePrefs.migrateEncryptedStringPref(
                PREF_ACCESS_TOKEN,
                userPrefs.accessToken,
                sharedPrefs,
                encryption
            )
            // The access token itself is decrypted above, while its expiration is copied as is.
            mutablePrefs.migrateStringPref(
                PREF_ACCESS_TOKEN_EXP,
                userPrefs.accessTokenExpiration,
                sharedPrefs
            )
            mutablePrefs.migrateEncryptedStringPref(
                PREF_ID_TOKEN,
                userPrefs.idToken,
                sharedPrefs,
                encryption
            )
            // Unlike the other expiration values, the ID token expiration goes through decryption
            // before it is stored.
            mutablePrefs.migrateEncryptedStringPref(
                PREF_ID_TOKEN_EXP,
                userPrefs.idTokenExpiration,
                sharedPrefs,
                encryption
            )
            mutablePrefs.migrateEncryptedStringPref(
                PREF_REFRESH_TOKEN,
                userPrefs.refreshToken,
                sharedPrefs,
                encryption
            )
            // Both refresh-token expirations are copied without decryption, like the access and
            // client expirations.
            mutablePrefs.migrateStringPref(
                PREF_REFRESH_TOKEN_EXP,
                userPrefs.refreshTokenExpiration,
                sharedPrefs
            )
            mutablePrefs.migrateStringPref(
                PREF_REFRESH_TOKEN_INACTIVE_EXP,
                userPrefs.refreshTokenInactiveExpiration,
                sharedPrefs
            )
            // The profile fields below are all stored encrypted in the legacy file and are
            // decrypted on the way in.
            mutablePrefs.migrateEncryptedStringPref(
                PREF_DISPLAY_NAME,
                userPrefs.displayName,
                sharedPrefs,
                encryption
            )
            mutablePrefs.migrateEncryptedStringPref(
                PREF_CHURCH_ACCOUNT_ID,
                userPrefs.churchAccountId,
                sharedPrefs,
                encryption
            )
            mutablePrefs.migrateEncryptedStringPref(
                PREF_USER_EMAIL,
                userPrefs.userEmail,
                sharedPrefs,
                encryption
            )
            mutablePrefs.migrateEncryptedStringPref(
                PREF_CHURCH_CMIS_ID,
                userPrefs.churchCmisId,
                sharedPrefs,
                encryption
            )
            mutablePrefs.migrateEncryptedStringPref(
                PREF_CHURCH_CMIS_UUID,
                userPrefs.churchCmisUuid,
                sharedPrefs,
                encryption
            )
        }

        // Reached only when a username was found. The result then holds the current-user and
        // user-list entries plus every value that was present and not blank.
        return mutablePrefs.toPreferences()
    }

    /**
     * Key names shared by all users. They record which user is current and the list of known
     * users.
     */
    data class AuthManagerKeysV1(
        val currentUsername: Preferences.Key<String> = stringPreferencesKey("CURRENT_USER_ID"),
        val usernameList: Preferences.Key<String> = stringPreferencesKey("USER_ID_LIST"),
    )

    /**
     * All keys except username carry the username suffix, so two users' values can never collide
     * in one Preferences file.
     */
    private data class UserKeysV1(
        val username: String,
        val idKey: Preferences.Key<String> = stringPreferencesKey("ID-$username"),
        val accessTokenExpiration: Preferences.Key<String> =
            stringPreferencesKey("ACCESS-TOKEN-EXP-$username"),
        val idTokenExpiration: Preferences.Key<String> = stringPreferencesKey("ID-TOKEN-EXP-$username"),
        val refreshTokenInactiveExpiration: Preferences.Key<String> =
            stringPreferencesKey("REFRESH-TOKEN-INACTIVE-EXP-$username"),
        val refreshTokenExpiration: Preferences.Key<String> =
            stringPreferencesKey("REFRESH-TOKEN-EXP-$username"),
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
     * Copies a plaintext legacy string unchanged. A null, empty or whitespace-only value writes
     * nothing, so any existing entry under newKey stays as it was.
     */
    private fun MutablePreferences.migrateStringPref(
        oldKey: String,
        newKey: Preferences.Key<String>,
        sharedPrefs: SharedPreferencesView
    ) {
        val string = sharedPrefs.getString(oldKey, null)
        if (!string.isNullOrBlank()) {
            this[newKey] = string
        }
    }

    /**
     * Same as migrateStringPref, except the stored string is decrypted first. The blank check then
     * applies to the decrypted text.
     */
    private fun MutablePreferences.migrateEncryptedStringPref(
        oldKey: String,
        newKey: Preferences.Key<String>,
        sharedPrefs: SharedPreferencesView,
        encryptUtil: EncryptUtil
    ) {
        // The decrypted result, not the stored ciphertext, decides whether anything is written.
        val string = encryptUtil.decrypt(sharedPrefs.getString(oldKey, null))
        if (!string.isNullOrBlank()) {
            this[newKey] = string
        }
    }
}
