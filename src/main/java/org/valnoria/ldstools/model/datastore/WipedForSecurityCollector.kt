/*
 * Maps each Preferences snapshot to the wiped-for-security flag stored under
 * DevicePreferenceDataSource.Key and forwards it downstream.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class WipedForSecurityCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException if a non-Preferences value arrives; callers must feed
        // only Preferences.
        value as Preferences
        // A missing flag counts as not wiped
        val result = value[DevicePreferenceDataSource.Key.WIPED_FOR_SECURITY] ?: false
        // Emits for every snapshot, including repeats of the same flag.
        collector.emit(result)
    }
}
