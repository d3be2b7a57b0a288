package org.valroro.membertools.shared.sync.domain

import kotlin.jvm.internal.Ref
import org.valroro.membertools.shared.sync.model.SyncData

/**
 * Adds a collection of sync entries to the captured metadata.
 */
internal class SyncDataCollectionAdder(private val metadata: Ref.ObjectRef<DataProcessorMetadata>) : (Collection<SyncData>) -> Unit {
  override fun invoke(it: Collection<SyncData>) {
    // Reads the shared reference at call time, so it follows any earlier replacement by a setter.
    metadata.element.addAllSyncData(it)
  }
}
