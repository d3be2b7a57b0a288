/*
 * Adapts a Preferences flow into a nullable UnitNumber flow. Each collect routes every upstream
 * snapshot through ProxyUnitCollector.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.core.data.unit.UnitNumber

class ProxyUnitFlow(private val upstream: Flow<Preferences>) : Flow<UnitNumber?> {
    override suspend fun collect(collector: FlowCollector<UnitNumber?>) {
        upstream.collect(ProxyUnitCollector(collector))
    }
}
