package org.valnoria.ldsaccount.ui.window

import android.app.Activity
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable

sealed interface WindowSize {
    object Compact : WindowSize
    object Medium : WindowSize
    object Expanded : WindowSize

    companion object {
        @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
        @Composable
        internal fun getWindowSize(activity: Activity): WindowSize {
            val wsc = calculateWindowSizeClass(activity)
            if (wsc.heightSizeClass == WindowHeightSizeClass.Compact) {
                return Compact
            }
            return when (wsc.widthSizeClass) {
                WindowWidthSizeClass.Compact -> Compact
                WindowWidthSizeClass.Medium -> Medium
                WindowWidthSizeClass.Expanded -> Expanded
                else -> Compact
            }
        }
    }
}
