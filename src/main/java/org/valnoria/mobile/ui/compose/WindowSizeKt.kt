/*
 * Reduces the window size class to a single WindowSize. In landscape the height class decides,
 * otherwise the width class, so a short, wide landscape window is rated by its short side.
 */
package org.valnoria.mobile.ui.compose

import android.app.Activity
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import org.valnoria.mobile.ui.compose.WindowSize.COMPACT
import org.valnoria.mobile.ui.compose.WindowSize.EXPANDED
import org.valnoria.mobile.ui.compose.WindowSize.MEDIUM

@Composable
public fun Activity.rememberWindowSize(): WindowSize {
  val configuration: Configuration = LocalConfiguration.current
  val windowSizeClass: WindowSizeClass = calculateWindowSizeClass(this)
  // Keyed on both the size class and the configuration, so the mapping runs again when either
  // changes, such as on an orientation flip.
  return remember(windowSizeClass, configuration) {
    when {
      // A landscape window of 800x400 dp has Medium width but Compact height, so it maps to
      // COMPACT.
      configuration.orientation == Configuration.ORIENTATION_LANDSCAPE -> when (windowSizeClass.heightSizeClass) {
        WindowHeightSizeClass.Compact -> COMPACT
        WindowHeightSizeClass.Medium -> MEDIUM
        else -> if (windowSizeClass.heightSizeClass == WindowHeightSizeClass.Expanded) EXPANDED else COMPACT
      }

      else -> when (windowSizeClass.widthSizeClass) {
        WindowWidthSizeClass.Compact -> COMPACT
        WindowWidthSizeClass.Medium -> MEDIUM
        else -> if (windowSizeClass.widthSizeClass == WindowWidthSizeClass.Expanded) EXPANDED else COMPACT
      }
    }
  }
}
