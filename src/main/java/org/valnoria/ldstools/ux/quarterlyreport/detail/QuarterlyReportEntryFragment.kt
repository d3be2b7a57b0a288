/*
 * Hosts the quarterly report entry screen in a fragment by returning a Compose view themed with
 * AppTheme. The navigation controller and window size are resolved during composition and passed
 * to the screen's Content.
 */
package org.valnoria.ldstools.ux.quarterlyreport.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.mobile.ui.compose.rememberWindowSize
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class QuarterlyReportEntryFragment : Hilt_QuarterlyReportEntryFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(inflater.context).apply {
            setContent {
                AppTheme {
                    // This uses the fragment's navigation controller, so the fragment must sit
                    // inside a navigation host or this call throws.
                    val navController = findNavController()
                    QuarterlyReportEntryScreen.Content(
                        navController = navController,
                        windowSize = requireActivity().rememberWindowSize(),
                    )
                }
            }
        }
    }
}
