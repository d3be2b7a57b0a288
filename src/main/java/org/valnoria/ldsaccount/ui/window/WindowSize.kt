/*
 * Maps the hosting activity's Material 3 window size classes onto three app sizes.
 * rememberWindowSize finds the activity from the composition's context, and getWindowSize does the
 * mapping.
 */
package org.valnoria.ldsaccount.ui.window

import android.app.Activity
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

sealed interface WindowSize {
    object Compact : WindowSize
    object Medium : WindowSize
    object Expanded : WindowSize

    companion object {
        @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
        @Composable
        internal fun getWindowSize(activity: Activity): WindowSize {
            val wsc = calculateWindowSizeClass(activity)
            // A compact height wins over any width, so a window with Expanded width and Compact
            // height maps to Compact.
            if (wsc.heightSizeClass == WindowHeightSizeClass.Compact) {
                return Compact
            }
            // Any width class other than the three listed falls back to Compact.
            return when (wsc.widthSizeClass) {
                WindowWidthSizeClass.Compact -> Compact
                WindowWidthSizeClass.Medium -> Medium
                WindowWidthSizeClass.Expanded -> Expanded
                else -> Compact
            }
        }
    }
}

/**
 * The window size class of the activity that hosts the composition.
 */
@Composable
fun rememberWindowSize(): WindowSize {
    var context = LocalContext.current
    while (context !is Activity && context is ContextWrapper) {
        context = context.baseContext
    }
    // If the unwrapping loop stops on a context that is not an Activity, this cast throws
    // ClassCastException.
    return WindowSize.getWindowSize(context as Activity)
}
