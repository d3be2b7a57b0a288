/*
 * Yields a fixed error message, when invoked, for failed file decompression.
 */
package org.valroro.membertools.shared.sync.domain

internal object DecompressFilesFailedMessage : () -> String {
  override fun invoke() = "Failed to decompress files"
}
