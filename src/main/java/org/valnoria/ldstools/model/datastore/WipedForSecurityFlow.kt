/*
 * Boolean flow over the device preferences flow. Each collection is routed through a new
 * WipedForSecurityCollector.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a preferences flow and emits, for each snapshot, whether the wiped-for-security flag is
 * set.
 */
class WipedForSecurityFlow(
    private val flow: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(WipedForSecurityCollector(collector))
    }
}
