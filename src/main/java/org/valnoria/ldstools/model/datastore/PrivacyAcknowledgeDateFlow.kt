/*
 * Exposes the privacy acknowledgement date as a nullable LocalDate flow. Each downstream collector
 * is wrapped in a PrivacyAcknowledgeDateCollector that uses UserPreferenceDataSource.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalDate

/**
 * Turns the preferences flow into a flow of the privacy acknowledgement date; upstream is
 * collected once per collection.
 */
class PrivacyAcknowledgeDateFlow(
    private val upstream: Flow<Preferences>,
    private val source: UserPreferenceDataSource,
) : Flow<LocalDate?> {
    /**
     * A null date is forwarded like any other value.
     */
    override suspend fun collect(collector: FlowCollector<LocalDate?>) {
        upstream.collect(PrivacyAcknowledgeDateCollector(collector, source))
    }
}
