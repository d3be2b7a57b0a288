/*
 * Sorts a window height into one of three named classes, each a value class wrapping a label
 * string. Instances can only come from the companion.
 */
package org.valnoria.mobile.ui.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@JvmInline
public value class WindowHeightSizeClass private constructor(
  public val `value`: String,
) {
  public companion object {
    public val Compact: WindowHeightSizeClass = WindowHeightSizeClass("Compact")

    public val Medium: WindowHeightSizeClass = WindowHeightSizeClass("Medium")

    public val Expanded: WindowHeightSizeClass = WindowHeightSizeClass("Expanded")

    /**
     * Bands are half-open: 479.9dp is Compact, exactly 480dp is Medium, and 900dp or more is
     * Expanded. A negative height throws IllegalArgumentException.
     */
    internal fun fromHeight(height: Dp): WindowHeightSizeClass {
      require(height >= 0.dp) { "Height must not be negative" }
      return when {
        height < 480.dp -> Compact
        height < 900.dp -> Medium
        else -> Expanded
      }
    }
  }
}
