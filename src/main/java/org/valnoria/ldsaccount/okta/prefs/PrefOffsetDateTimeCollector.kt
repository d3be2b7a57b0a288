/*
 * General collector that decodes the OffsetDateTime kept as a string under the given key and emits
 * the result for each Preferences snapshot.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import java.time.OffsetDateTime

class PrefOffsetDateTimeCollector (
    private val collector: FlowCollector<OffsetDateTime?>,
    private val impl: OauthPrefsImpl,
    private val key: Preferences.Key<String>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // with(impl) brings decodeOffsetDateTimePref, an extension member, into scope.
        val pref = with(impl) { value.decodeOffsetDateTimePref(key) }
        collector.emit(pref)
    }
}
