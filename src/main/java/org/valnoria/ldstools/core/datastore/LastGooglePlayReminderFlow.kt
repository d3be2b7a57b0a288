/*
 * Turns each upstream Preferences snapshot into the stored Google Play reminder time and re-emits
 * it downstream as a nullable Instant. Each collect wraps the caller's collector in a new
 * Collector, so every upstream emission yields exactly one emission here, duplicates included.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastGooglePlayReminderFlow(
    private val upstream: Flow<Preferences>,
    private val source: AppPreferenceDataSource,
) : Flow<Instant?> {

    override suspend fun collect(collector: FlowCollector<Instant?>) {
        upstream.collect(Collector(collector, source))
    }

    private class Collector(
        private val downstream: FlowCollector<Instant?>,
        private val source: AppPreferenceDataSource,
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            value as MutablePreferences
            // getInstant is an extension declared inside AppPreferenceDataSource, so it can only
            // be called within with(source).
            val emit = with(source) { value.getInstant(AppPreferenceDataSource.Key.LAST_GOOGLE_PLAY_REMINDER) }
            downstream.emit(emit)
        }
    }
}
