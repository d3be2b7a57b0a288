/*
 * Provides the privacy acknowledgement date as a cold flow: every collect call collects the
 * upstream preferences flow anew and routes each snapshot through PrivacyAcknowledgedCollector.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalDate

class PrivacyAcknowledgedFlow constructor(
    private val upstream: Flow<MutablePreferences>,
    private val userPreferenceDataSource: UserPreferenceDataSource
) : Flow<LocalDate?> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<LocalDate?>) {
        // The collector emits directly from within upstream collection, so dates and any parse
        // failure reach the caller in upstream order.
        upstream.collect(
            PrivacyAcknowledgedCollector(collector, userPreferenceDataSource)
        )
    }
}
