/*
 * Shows the unit statistics screen inside this fragment, themed by AppTheme and given the
 * fragment's navigation controller and the window size.
 */
package org.valnoria.ldstools.ux.unitstatistics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.mobile.ui.compose.rememberWindowSize

/**
 * Hosts UnitStatisticsScreen in a ComposeView; Hilt injects through the generated Hilt_UnitStatisticsFragment base.
 */
@AndroidEntryPoint(Fragment::class)
class UnitStatisticsFragment : Hilt_UnitStatisticsFragment() {

    /**
     * The ComposeView is built from the inflater's context; container and saved state are not
     * used.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                AppTheme {
                    // findNavController throws when the fragment is not hosted by a navigation
                    // host.
                    UnitStatisticsScreen.Content(findNavController(), requireActivity().rememberWindowSize())
                }
            }
        }
}
