/*
 * Builds the home fragment's view as a ComposeView that shows HomeScreen inside AppTheme, and
 * hands the screen this fragment's NavController so that its navigation runs on the graph that
 * hosts this fragment.
 */
package org.valnoria.ldstools.ux.home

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
 * Hosts HomeScreen in the main navigation graph (HomeRoute).
 */
@AndroidEntryPoint(Fragment::class)
class HomeFragment : Hilt_HomeFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(inflater.context).apply {
        setContent {
            AppTheme {
                // findNavController runs when the content is composed, not when the ComposeView is
                // created.
                HomeScreen.Content(findNavController())
            }
        }
    }
}
