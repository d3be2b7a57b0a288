/*
 * Keeps the database password in a Preferences DataStore file named "db", writing it through
 * EncryptUtil.encrypt and reading it back through EncryptUtil.decrypt as a flow. The store is
 * opened lazily from the application context. On first open it copies the old ".DbPrefs"
 * SharedPreferences entry, and it falls back to empty preferences if the file is corrupt.
 * setDbPassword and dbPasswordFlow share the single key in Key.
 */
package org.valnoria.ldstools.database.core.util

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.valnoria.mobile.datastore.PreferenceMigrations
import org.valnoria.mobile.util.EncryptUtil
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Used to store sensitive preferences that need to be encrypted.
 */
@Singleton
class DbPreferenceDataSource @Inject constructor(
    private val application: Application,
    internal val encryptUtil: EncryptUtil,
) {
    private val version = 1

    /**
     * The delegate gives one DataStore per process for this name. A corrupt file is replaced by
     * empty preferences, so the password then reads as "".
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "db",
        corruptionHandler = ReplaceFileCorruptionHandler {
            Logger.e(it) { "Datastore Corrupted" }
            emptyPreferences()
        },
        produceMigrations = {
            listOf(
                PreferenceMigrations.sharedPreferenceMigration(
                    context = it,
                    version = 1,
                    sharedPreferencesKeys = DbSharedPreferenceMigration.KEYS,
                    sharedPreferencesName = it.packageName + ".DbPrefs",
                    transform = { sharedPrefs, currentData ->
                        DbSharedPreferenceMigration.migrateSharedPreferences(sharedPrefs, currentData)
                    },
                ),
                PreferenceMigrations(version, emptyList()),
            )
        },
    )
    /**
     * When decrypt gives null the flow emits "". distinctUntilChanged stops a new emission when an
     * edit leaves the decrypted password unchanged.
     */
    val dbPasswordFlow: Flow<String>
        get() = application.dataStore.data
            .map { it[Key.DATABASE_PASSWORD].decrypt() ?: "" }
            .distinctUntilChanged()

    object Key {
        val DATABASE_PASSWORD = stringPreferencesKey("dpd")
    }

    suspend fun setDbPassword(dbPassword: String) {
        application.dataStore.edit {
            // If encrypt returns null, nothing is written and any earlier value stays.
            dbPassword.encrypt()?.let { encrypted ->
                it[Key.DATABASE_PASSWORD] = encrypted
            }
        }
    }

    private fun String.encrypt() = encryptUtil.encrypt(this)
    private fun String?.decrypt() = encryptUtil.decrypt(this)

}
