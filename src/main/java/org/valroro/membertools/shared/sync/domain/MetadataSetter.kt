package org.valroro.membertools.shared.sync.domain

import kotlin.jvm.internal.Ref

/**
 * Replaces the captured metadata with the given value.
 */
internal class MetadataSetter(private val metadata: Ref.ObjectRef<DataProcessorMetadata>) : (DataProcessorMetadata) -> Unit {
  /**
   * Swaps the whole shared object, so any later adder call writes into the new value.
   */
  override fun invoke(it: DataProcessorMetadata) {
    metadata.element = it
  }
}
