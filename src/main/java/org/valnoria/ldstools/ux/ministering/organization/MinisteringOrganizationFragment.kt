/*
 * Hosts MinisteringScreen under AppTheme in a new ComposeView for each view creation, giving it
 * the fragment's NavController and the activity's window size. The fragment holds no view model or
 * state itself.
 */
package org.valnoria.ldstools.ux.ministering.organization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.ministering.MinisteringScreen
import org.valnoria.mobile.ui.compose.rememberWindowSize

/**
 * Hosts MinisteringScreen (MinisteringOrganizationRoute's destination) in a ComposeView; Hilt injects through the generated Hilt_MinisteringOrganizationFragment base.
 */
@AndroidEntryPoint(Fragment::class)
class MinisteringOrganizationFragment : Hilt_MinisteringOrganizationFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                AppTheme {
                    // requireActivity throws IllegalStateException if the fragment has no
                    // activity, so the window size is only read while composition runs on an
                    // attached fragment.
                    MinisteringScreen.Content(findNavController(), requireActivity().rememberWindowSize())
                }
            }
        }
}
