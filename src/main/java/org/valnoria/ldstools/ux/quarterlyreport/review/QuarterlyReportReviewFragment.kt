/*
 * Hosts the quarterly report review screen in a fragment by returning a Compose view that applies
 * the app theme, works out the window size class and passes the size and the navigation controller
 * to the screen.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.quarterlyreport.toWindowSize

@AndroidEntryPoint(Fragment::class)
class QuarterlyReportReviewFragment : Hilt_QuarterlyReportReviewFragment() {

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context)
            .apply {
                setContent {
                    AppTheme {
                        val activity = requireActivity()
                        // Recomputed from the activity's window when the configuration changes, so
                        // the layout follows rotation or resizing.
                        val windowSize = calculateWindowSizeClass(activity).toWindowSize()
                        // findNavController resolves to the View extension on this ComposeView,
                        // which searches up the view tree, so it works here because the content
                        // composes only after the view is attached.
                        QuarterlyReportReviewScreen.Content(findNavController(), windowSize)
                    }
                }
            }
}
