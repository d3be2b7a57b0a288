/*
 * Pairs a width class with a height class, built only through calculateFromSize, which classifies
 * each dimension of a DpSize on its own. Equality and hashing use both classes, so two different
 * sizes that fall in the same bands are equal.
 */
package org.valnoria.mobile.ui.compose

import androidx.compose.ui.unit.DpSize

public class WindowSizeClass private constructor(
  public val widthSizeClass: WindowWidthSizeClass,
  public val heightSizeClass: WindowHeightSizeClass,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false
    other as WindowSizeClass
    if (widthSizeClass != other.widthSizeClass) return false
    if (heightSizeClass != other.heightSizeClass) return false
    return true
  }

  /**
   * Combines the hashes as width times 31 plus height, matching equals, which compares both
   * fields.
   */
  override fun hashCode(): Int = widthSizeClass.hashCode() * 31 + heightSizeClass.hashCode()

  override fun toString(): String = "WindowSizeClass($widthSizeClass, $heightSizeClass)"

  public companion object {
    /**
     * A 700x400 dp size gives Medium width and Compact height. A negative dimension makes
     * fromWidth or fromHeight throw.
     */
    public fun calculateFromSize(size: DpSize): WindowSizeClass = WindowSizeClass(
      widthSizeClass = WindowWidthSizeClass.fromWidth(width = size.width),
      heightSizeClass = WindowHeightSizeClass.fromHeight(height = size.height),
    )
  }
}
