package org.valroro.membertools.shared.sync.domain

import kotlin.jvm.internal.Ref
import org.valroro.membertools.shared.sync.model.SyncData

/**
 * Adds a single sync entry to the captured metadata.
 */
internal class SyncDataAdder(private val metadata: Ref.ObjectRef<DataProcessorMetadata>) : (SyncData) -> Unit {
  override fun invoke(it: SyncData) {
    // Writes to whatever metadata the shared reference holds at call time, not at construction.
    metadata.element.addSyncData(it)
  }
}
