/*
 * Maps each upstream value to the Locale given by the source's getLastSyncLocale extension and
 * passes it downstream.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

class LastSyncLocaleCollector<T>(
    private val collector: FlowCollector<Locale>,
    private val source: SyncPreferenceDataSource
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not Preferences throws ClassCastException at this cast.
        collector.emit(with(source) { (value as Preferences).getLastSyncLocale() })
    }
}
