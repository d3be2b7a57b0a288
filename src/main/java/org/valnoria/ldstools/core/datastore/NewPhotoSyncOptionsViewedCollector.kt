/*
 * Emits, once per preferences snapshot, whether the new photo sync options have been marked as
 * viewed.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector

class NewPhotoSyncOptionsViewedCollector<T>(
    private val downstream: FlowCollector<Boolean>,
    private val source: DevicePreferenceDataSource
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val prefs = value as MutablePreferences
        // Comparing with true turns a missing key (null) into false.
        val viewed = prefs[DevicePreferenceDataSource.Key.NEW_PHOTO_SYNC_OPTIONS_VIEWED] == true
        downstream.emit(viewed)
    }
}
