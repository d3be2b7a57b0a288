/*
 * Predicate keeping paths whose name without extension equals one of the given uuids.
 */
package org.valroro.membertools.shared.sync.domain

import okio.Path
import org.valroro.membertools.shared.sync.ext.nameWithoutExtension

internal class UuidFileFilter(
  private val uuids: List<String>
) : (Path) -> Boolean {
  override fun invoke(path: Path): Boolean {
    // Exact, case-sensitive string match.
    return path.nameWithoutExtension in uuids
  }
}
