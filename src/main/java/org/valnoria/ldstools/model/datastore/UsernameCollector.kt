/*
 * Forwards each snapshot's USERNAME entry to the wrapped collector with no default, so an unset
 * name is emitted as null.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class UsernameCollector(private val collector: FlowCollector<String?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[UserPreferenceDataSource.Key.USERNAME])
    }
}
