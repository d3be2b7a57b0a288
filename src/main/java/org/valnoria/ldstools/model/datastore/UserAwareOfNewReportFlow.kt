/*
 * Turns the preferences flow into a cold Boolean flow for the new report awareness flag,
 * subscribing upstream again through UserAwareOfNewReportFlowCollector on each collect.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserAwareOfNewReportFlow internal constructor(
    private val flow: Flow<Preferences>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(UserAwareOfNewReportFlowCollector(collector))
    }
}
