/*
 * Turns each preferences snapshot into the stored privacy acknowledgement date and emits it, or
 * emits null when the key is absent.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalDate

class PrivacyAcknowledgedCollector(
    private val collector: FlowCollector<LocalDate?>,
    private val userPreferenceDataSource: UserPreferenceDataSource
) : FlowCollector<MutablePreferences> {
    override suspend fun emit(preferences: MutablePreferences) {
        // The stored text is parsed as an ISO year-month-day string, so text in any other form
        // makes parse throw, which fails the collecting coroutine.
        val privacyVersion = preferences[UserPreferenceDataSource.Key.PRIVACY_ACKNOWLEDGED]?.let { LocalDate.parse(it) }
        collector.emit(privacyVersion)
    }
}
