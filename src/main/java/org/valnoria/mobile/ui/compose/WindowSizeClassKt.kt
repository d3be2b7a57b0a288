/*
 * Composable that measures the activity's current window bounds in pixels, converts them to dp
 * with the ambient density, then classifies the result.
 */
package org.valnoria.mobile.ui.compose

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.window.layout.WindowMetricsCalculator

@Composable
public fun calculateWindowSizeClass(activity: Activity): WindowSizeClass {
  // Read so the size class is recalculated on configuration changes
  LocalConfiguration.current
  return WindowSizeClass.calculateFromSize(
    LocalDensity.current.run {
      WindowMetricsCalculator.getOrCreate()
        .computeCurrentWindowMetrics(activity).bounds.toComposeRect().size.toDpSize()
    }
  )
}
