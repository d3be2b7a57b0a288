/*
 * Passes each upstream value to the data source's getDownloadMissionaryPhotos as
 * MutablePreferences and emits its nullable result downstream.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences

import kotlinx.coroutines.flow.FlowCollector

class DownloadMissionaryPhotosCollector(private val collector: FlowCollector<Boolean?>, private val source: DevicePreferenceDataSource) : FlowCollector<Any?> {
    /**
     * A null upstream value fails the non-null cast instead of emitting null.
     */
    override suspend fun emit(value: Any?) =
        collector.emit(source.getDownloadMissionaryPhotos(value as MutablePreferences))
}
