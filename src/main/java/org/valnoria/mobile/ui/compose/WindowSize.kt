/*
 * Three-level window size that rememberWindowSize picks from the width or height class.
 */
package org.valnoria.mobile.ui.compose

public enum class WindowSize {
  COMPACT,
  MEDIUM,
  EXPANDED,
}
