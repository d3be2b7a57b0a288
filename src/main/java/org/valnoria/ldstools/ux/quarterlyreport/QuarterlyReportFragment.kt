/*
 * Hosts the quarterly report Compose screen in a Hilt-injected fragment and maps Material 3 window
 * size classes onto the app's WindowSize values. onCreateView returns a ComposeView whose content
 * applies AppTheme, computes the window size class from the hosting activity, converts it with
 * toWindowSize, and hands the result plus the fragment's NavController to
 * QuarterlyReportScreen.Content.
 */
package org.valnoria.ldstools.ux.quarterlyreport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.mobile.ui.compose.WindowSize
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class QuarterlyReportFragment : Hilt_QuarterlyReportFragment() {

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                AppTheme {
                    val windowSize = calculateWindowSizeClass(requireActivity()).toWindowSize()
                    QuarterlyReportScreen.Content(findNavController(), windowSize)
                }
            }
        }
}

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
fun WindowSizeClass.toWindowSize(): WindowSize =
    when {
        // Height is checked first, so a short window such as a landscape phone counts as COMPACT
        // even when its width class is Medium or Expanded.
        heightSizeClass == WindowHeightSizeClass.Compact -> WindowSize.COMPACT
        widthSizeClass == WindowWidthSizeClass.Compact -> WindowSize.COMPACT
        widthSizeClass == WindowWidthSizeClass.Medium -> WindowSize.MEDIUM
        widthSizeClass == WindowWidthSizeClass.Expanded -> WindowSize.EXPANDED
        else -> WindowSize.COMPACT
    }
