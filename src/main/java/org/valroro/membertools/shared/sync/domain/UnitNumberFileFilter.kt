/*
 * Predicate keeping paths whose name without extension parses to one of the given unit numbers.
 */
package org.valroro.membertools.shared.sync.domain

import okio.Path
import org.valroro.membertools.shared.sync.ext.nameWithoutExtension

internal class UnitNumberFileFilter(
  private val unitNumbers: List<Long>
) : (Path) -> Boolean {
  override fun invoke(path: Path): Boolean {
    // Non-numeric names give null and never match; "42.json" matches 42.
    return path.nameWithoutExtension.toLongOrNull() in unitNumbers
  }
}
