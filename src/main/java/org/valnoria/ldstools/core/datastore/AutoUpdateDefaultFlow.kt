/*
 * Adapts preferences into a flow of the CAN_AUTO_UPDATE flag. Collecting it collects the upstream
 * once and emits through AutoUpdateDefaultCollector for every snapshot.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AutoUpdateDefaultFlow(private val upstream: Flow<MutablePreferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(AutoUpdateDefaultCollector(collector))
    }
}
