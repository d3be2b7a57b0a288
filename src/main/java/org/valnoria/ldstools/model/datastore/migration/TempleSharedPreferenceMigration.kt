/*
 * Copies the temple recommend reminder flags from a legacy SharedPreferences view into a mutable
 * copy of the current DataStore Preferences, then returns the frozen result.
 */
package org.valnoria.ldstools.model.datastore.migration

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences

import org.valnoria.ldstools.model.datastore.TempleRecommendDataSource

object TempleSharedPreferenceMigration {

    /**
     * Names five legacy keys. They are declared as consts at the bottom and inlined at compile
     * time.
     */
    val KEYS = setOf(
        TEMPLE_RECOMMEND_REMINDER_ENABLED,
        TEMPLE_RECOMMEND_REMINDER_WEEKS,
        PREVIOUS_TEMPLE_RECOMMEND_EXPIRATION,
        TEMPLE_RECOMMEND_SNOOZE_EXPIRATION,
        USER_AWARE_TEMPLE_RECOMMEND_REMINDER
    )

    /**
     * Each flag is written only when contains finds its legacy key. So the false default never
     * reaches DataStore, and a value already in currentData stays when the legacy key is absent.
     */
    fun migrateSharedPreferences(sharedPrefs: SharedPreferencesView, currentData: Preferences): Preferences =
        currentData
            .toMutablePreferences()
            .apply {
                if (sharedPrefs.contains(TEMPLE_RECOMMEND_REMINDER_ENABLED))
                    set(TempleRecommendDataSource.Key.REMINDER_ENABLED, sharedPrefs.getBoolean(TEMPLE_RECOMMEND_REMINDER_ENABLED, false))

                if (sharedPrefs.contains(USER_AWARE_TEMPLE_RECOMMEND_REMINDER))
                    set(TempleRecommendDataSource.Key.USER_AWARE_OF_REMINDER, sharedPrefs.getBoolean(USER_AWARE_TEMPLE_RECOMMEND_REMINDER, false))
            }
            .toPreferences()

    /**
     * These must match the legacy names exactly, because lookups use these strings as written.
     */
    private const val TEMPLE_RECOMMEND_REMINDER_ENABLED = "TEMPLE_RECOMMEND_REMINDER_ENABLED"
    private const val TEMPLE_RECOMMEND_REMINDER_WEEKS = "TEMPLE_RECOMMEND_REMINDER_WEEKS"
    private const val PREVIOUS_TEMPLE_RECOMMEND_EXPIRATION = "PREVIOUS_TEMPLE_RECOMMEND_EXPIRATION"
    private const val TEMPLE_RECOMMEND_SNOOZE_EXPIRATION = "TEMPLE_RECOMMEND_SNOOZE_EXPIRATION"
    private const val USER_AWARE_TEMPLE_RECOMMEND_REMINDER = "USER_AWARE_TEMPLE_RECOMMEND_REMINDER"
}
