/*
 * Emits the drawer-learned flag from each Preferences snapshot and treats a missing key as false.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

internal class UserLearnedDrawerCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value = value[AppPreferenceDataSource.Key.USER_LEARNED_DRAWER] ?: false)
    }
}
