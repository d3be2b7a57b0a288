/*
 * Stores each UserGuide's state in its own preferences file: whether the guide is complete and,
 * for guides with scheduling keys, the date from which it may show again. Postponing a guide
 * pushes that date out by a doubling delay. Resetting removes every guide's keys, so all guides
 * start over.
 */
package org.valnoria.ldstools.model.datastore

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import co.touchlab.kermit.Logger
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.valnoria.mobile.datastore.PreferenceMigrations
import androidx.datastore.preferences.core.emptyPreferences

@Singleton
class UserGuideDataSource @Inject constructor(
    private val application: Application,
) {
    private val version = 1

    /**
     * Declared on a singleton because only one DataStore may be active per file in a process. A
     * corrupted file is logged and replaced with empty preferences, which resets every guide.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "userGuide",
        corruptionHandler = ReplaceFileCorruptionHandler { exception ->
            Logger.e(exception) { "Datastore Corrupted" }
            emptyPreferences()
        },
        produceMigrations = { _ ->
            listOf(PreferenceMigrations(version, emptyList()))
        },
    )

    /**
     * A guide without a showNextKey never shows. Otherwise it shows when no date is stored or the
     * stored date is strictly before today. For example, postponing on day 0 with delay 1 stores
     * day 1, so the guide stays hidden on day 1 and shows from day 2.
     */
    fun getShowUserGuideFlow(userGuide: UserGuide): Flow<Boolean> {
        return userGuide.showNextKey?.let { showNextKey ->
            application.dataStore.data
                .map { it[showNextKey]?.let { LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE) }?.isBefore(LocalDate.now()) ?: true }
                .distinctUntilChanged()
        } ?: flowOf(false)
    }

    /**
     * A guide with no stored flag counts as not completed.
     */
    fun getIsCompletedFlow(userGuide: UserGuide): Flow<Boolean> {
        return application.dataStore.data
            .map { it[userGuide.completeKey] ?: false }
            .distinctUntilChanged()
    }

    /**
     * Does nothing unless the guide has both keys. The stored delay (1 if unset) sets the next
     * date, then doubles for the following postponement, so successive calls wait 1, 2, 4, 8 and
     * 16 days. After that each call waits 31 days, because 32 is capped to 31.
     */
    suspend fun setShowNextUserGuide(userGuide: UserGuide) {
        val delayKey = userGuide.delayKey ?: return
        val showNextKey = userGuide.showNextKey ?: return
        application.dataStore.edit { preferences ->
            val delayDays = preferences[delayKey] ?: 1
            // Each postponement doubles the delay, capped at 31 days
            preferences[delayKey] = (delayDays * 2).coerceAtMost(31)
            preferences[showNextKey] = LocalDate.now().plusDays(delayDays.toLong()).format(DateTimeFormatter.ISO_LOCAL_DATE)
        }
    }

    suspend fun setUserGuideComplete(userGuide: UserGuide) {
        application.dataStore.edit { preferences ->
            preferences[userGuide.completeKey] = true
        }
    }

    suspend fun resetUserGuides() {
        application.dataStore.edit { preferences ->
            UserGuide.entries.forEach { userGuide ->
                preferences.remove(userGuide.completeKey)
                userGuide.showNextKey?.let { preferences.remove(it) }
                userGuide.delayKey?.let { preferences.remove(it) }
            }
        }
    }
}
