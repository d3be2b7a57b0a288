/*
 * Presents an untyped flow as a Boolean flow. Each collection wraps the downstream collector in
 * DevModeCollector, which pulls out the dev-mode flag.
 */
package org.valnoria.ldstools.core.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DevModeFlow(private val flow: Flow<Any>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        flow.collect(DevModeCollector(collector))

}
