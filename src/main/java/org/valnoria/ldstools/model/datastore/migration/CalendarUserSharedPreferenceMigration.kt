/*
 * Migrates the current calendar unit id, stored encrypted in SharedPreferences, into the calendar
 * DataStore. The value is read as a string, decrypted with EncryptUtil and parsed as a Long, and
 * it is written to CURRENT_UNIT_NUMBER only when all of those steps succeed.
 */
package org.valnoria.ldstools.model.datastore.migration

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import org.valnoria.ldstools.model.datastore.CalendarPreferenceDataSource.Key
import org.valnoria.mobile.util.EncryptUtil

object CalendarUserSharedPreferenceMigration {

    /**
     * Created once for the object and reused on every migration call.
     */
    private val encryptUtil = EncryptUtil()

    private const val CURRENT_CALENDAR_UNIT_ID = "CURRENT_CALENDAR_UNIT_ID"

    val KEYS = setOf(
        CURRENT_CALENDAR_UNIT_ID,
    )

    fun migrateSharedPreferences(sharedPrefs: SharedPreferencesView, currentData: Preferences): Preferences {
        return currentData.toMutablePreferences()
            .apply {
                decryptLong(sharedPrefs, CURRENT_CALENDAR_UNIT_ID) { set(Key.CURRENT_UNIT_NUMBER, it) }
            }
            .toPreferences()
    }

    /**
     * If decrypt yields null or text that toLongOrNull rejects, such as "12a", onValue is never
     * called and the key keeps its value from currentData.
     */
    private fun decryptLong(sharedPrefs: SharedPreferencesView, key: String, onValue: (Long) -> Unit) {
        encryptUtil.decrypt(sharedPrefs.getString(key))?.toLongOrNull()?.let { onValue(it) }
    }
}
