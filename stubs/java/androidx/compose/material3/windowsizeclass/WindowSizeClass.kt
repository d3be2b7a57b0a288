// Stand-in for androidx.compose.material3:material3-window-size-class (WindowSizeClass,
// WindowWidthSizeClass, WindowHeightSizeClass, calculateWindowSizeClass), which the Maven registry
// does not serve. The tree's shared UI library holds the same classes (org.valnoria.mobile.ui.compose:
// the window's dp size from WindowMetricsCalculator, bucketed at 600/840 dp wide and 480/900 dp high);
// these names point at them.
package androidx.compose.material3.windowsizeclass

import android.app.Activity
import androidx.compose.runtime.Composable

@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalMaterial3WindowSizeClassApi

typealias WindowSizeClass = org.valnoria.mobile.ui.compose.WindowSizeClass
typealias WindowWidthSizeClass = org.valnoria.mobile.ui.compose.WindowWidthSizeClass
typealias WindowHeightSizeClass = org.valnoria.mobile.ui.compose.WindowHeightSizeClass

/** The size class of the activity's window, recomputed as the configuration changes. */
@ExperimentalMaterial3WindowSizeClassApi
@Composable
fun calculateWindowSizeClass(activity: Activity): WindowSizeClass =
    org.valnoria.mobile.ui.compose.calculateWindowSizeClass(activity)
