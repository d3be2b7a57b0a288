/*
 * Width counterpart of the height class: three labelled value-class instances, chosen by
 * fromWidth.
 */
package org.valnoria.mobile.ui.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@JvmInline
public value class WindowWidthSizeClass private constructor(
  public val `value`: String,
) {
  public companion object {
    public val Compact: WindowWidthSizeClass = WindowWidthSizeClass("Compact")

    public val Medium: WindowWidthSizeClass = WindowWidthSizeClass("Medium")

    public val Expanded: WindowWidthSizeClass = WindowWidthSizeClass("Expanded")

    /**
     * Bands are half-open: under 600dp is Compact, 600dp up to below 840dp is Medium, and 840dp or
     * more is Expanded, so 411dp is Compact. A negative width throws.
     */
    internal fun fromWidth(width: Dp): WindowWidthSizeClass {
      require(width >= 0.dp) { "Width must not be negative" }
      return when {
        width < 600.dp -> Compact
        width < 840.dp -> Medium
        else -> Expanded
      }
    }
  }
}
