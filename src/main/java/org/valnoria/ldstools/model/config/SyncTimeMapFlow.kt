/*
 * Presents a Preferences flow as a flow of the last settings sync time. Each collect is cold: it
 * subscribes upstream again and converts every snapshot through a new SyncTimeMapCollector.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SyncTimeMapFlow(
    private val unsafeTransform: Flow<Preferences>,
    private val toolsConfig: ToolsConfigImpl
) : Flow<Instant> {
    override suspend fun collect(collector: FlowCollector<Instant>) {
        unsafeTransform.collect(
            collector = SyncTimeMapCollector(
                unsafeFlow = collector,
                toolsConfig = toolsConfig
            )
        )
    }
}
