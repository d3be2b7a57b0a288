/*
 * Reads the last installed app version from each preference snapshot and forwards it downstream.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences

import kotlinx.coroutines.flow.FlowCollector

class LastInstalledAppVersionCollector(private val collector: FlowCollector<Int>) : FlowCollector<MutablePreferences> {
    override suspend fun emit(preferences: MutablePreferences) {
        // An absent key yields 0, so a store that never recorded a version looks the same as one
        // holding 0.
        val lastInstalledAppVersion = preferences[AppPreferenceDataSource.Key.LAST_INSTALLED_APP_VERSION] ?: 0
        collector.emit(lastInstalledAppVersion)
    }
}
