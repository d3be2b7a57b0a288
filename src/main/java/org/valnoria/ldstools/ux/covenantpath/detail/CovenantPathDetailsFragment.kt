/*
 * Shows covenant path details as a fragment: each onCreateView call creates a ComposeView and
 * renders CovenantPathDetailsScreen in AppTheme, handing it the fragment's NavController.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.ui.theme.AppTheme

/**
 * Hosts CovenantPathDetailsScreen in the main navigation graph (CovenantPathDetailsRoute).
 */
@AndroidEntryPoint(Fragment::class)
class CovenantPathDetailsFragment : Hilt_CovenantPathDetailsFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(inflater.context).apply {
        setContent {
            AppTheme {
                // The screen gets the NavController itself, so all navigation out of the details
                // screen goes through this fragment's graph.
                CovenantPathDetailsScreen.Content(findNavController())
            }
        }
    }
}
