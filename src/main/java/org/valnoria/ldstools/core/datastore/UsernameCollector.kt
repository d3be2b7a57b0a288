/*
 * Forwards the USERNAME value from each preferences snapshot downstream.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.core.datastore.UserPreferenceDataSource.Key

class UsernameCollector(
    private val collector: FlowCollector<String?>
) : FlowCollector<MutablePreferences> {
    override suspend fun emit(value: MutablePreferences) {
        value.let { preferences ->
            val username = preferences[Key.USERNAME]
            collector.emit(username)
        }
    }
}
