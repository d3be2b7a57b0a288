/*
 * Yields a fixed error message, when invoked, for failed sync.json decompression.
 */
package org.valroro.membertools.shared.sync.domain

internal object DecompressSyncJsonFailedMessage : () -> String {
  override fun invoke() = "Failed to decompress sync.json"
}
