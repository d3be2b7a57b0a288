/*
 * Reads the privacy acknowledgement date from each Preferences snapshot, letting
 * UserPreferenceDataSource turn the stored key into a LocalDate.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalDate
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource.Key

/**
 * Emits the privacy acknowledgement date as read by the source, which may be null, for every
 * preferences snapshot.
 */
class PrivacyAcknowledgeDateCollector(
    private val collector: FlowCollector<LocalDate?>,
    private val source: UserPreferenceDataSource,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Key.PRIVACY_ACKNOWLEDGED selects which stored date getDate reads.
        return collector.emit(source.getDate(value, Key.PRIVACY_ACKNOWLEDGED))
    }
}
