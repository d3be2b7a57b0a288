/*
 * Renders the visibility onboarding screen as the fragment's view, inside AppTheme. It passes the
 * screen the fragment's NavController and the window size read from the host activity.
 */
package org.valnoria.ldstools.ux.onboarding.visibility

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
 * Hosts VisibilityOnboardingScreen in the main navigation graph (VisibilityOnboardingRoute).
 */
@AndroidEntryPoint(Fragment::class)
class VisibilityOnboardingFragment : Hilt_VisibilityOnboardingFragment() {

    /**
     * Only the inflater's context is used. The content lambda runs when the ComposeView first
     * composes, so by then findNavController needs a navigation host above the fragment, and
     * requireActivity needs the fragment to be attached.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(inflater.context).apply {
        setContent {
            AppTheme {
                VisibilityOnboardingScreen.Content(
                    navController = findNavController(),
                    windowSize = requireActivity().rememberWindowSize(),
                )
            }
        }
    }
}
