/*
 * Turns a preferences flow into a cold flow of the last-password-entered Instant, or null. Each
 * collect subscribes upstream once and sends every snapshot through a fresh
 * LastPasswordEnteredTimeFlowCollector.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Instant

class LastPasswordEnteredTimeFlow(
    private val flow: Flow<Preferences>,
    private val source: SyncPreferenceDataSource,
) : Flow<Instant?> {

    override suspend fun collect(collector: FlowCollector<Instant?>) {
        flow.collect(
            LastPasswordEnteredTimeFlowCollector(
                collector = collector,
                source = source,
            )
        )
    }
}
