/*
 * Emits the USER_AWARE_OF_NEW_REPORT flag once for each preferences snapshot.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UserAwareOfNewReportFlowCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // An unset key counts as false, so the flag reads false until true is stored.
        collector.emit(value[AppPreferenceDataSource.Key.USER_AWARE_OF_NEW_REPORT] ?: false)
    }
}
