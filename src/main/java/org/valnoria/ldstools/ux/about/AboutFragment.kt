/*
 * Shows the about screen as a fragment: onCreateView returns a ComposeView whose content is the
 * library's AboutScreen wrapped in the app theme.
 */
package org.valnoria.ldstools.ux.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.mobile.about.ux.about.AboutScreen

/**
 * Hosts the about library's AboutScreen in the main navigation graph (AboutRoute); up pops back.
 */
@AndroidEntryPoint(Fragment::class)
class AboutFragment : Hilt_AboutFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(inflater.context).apply {
        setContent {
            AppTheme {
                // findNavController is looked up when back is tapped, not at composition, and
                // popBackStack returns to whichever destination opened this one.
                AboutScreen(onBack = { findNavController().popBackStack() })
            }
        }
    }
}
