/*
 * Emits the last installed app version stored in each Preferences snapshot, or 0 when that key has
 * never been written.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

internal class LastInstalledAppVersionCollector(
    private val collector: FlowCollector<Int>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value = value[AppPreferenceDataSource.Key.LAST_INSTALLED_APP_VERSION] ?: 0)
    }
}
