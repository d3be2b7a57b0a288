/*
 * Emits the string stored under key for each Preferences snapshot; it needs no OauthPrefsImpl
 * because it only reads the map.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PrefStringCollector (
    private val collector: FlowCollector<String?>,
    private val key: Preferences.Key<String>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key reads as null before nullIfBlank runs.
        val pref = value[key].nullIfBlank()
        collector.emit(pref)
    }
}
