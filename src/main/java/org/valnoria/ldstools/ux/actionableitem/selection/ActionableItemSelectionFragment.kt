/*
 * Wraps the actionable item selection screen in a fragment so it can sit in the navigation graph;
 * the view is a ComposeView that draws the screen inside AppTheme.
 */
package org.valnoria.ldstools.ux.actionableitem.selection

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
 * Hosts ActionableItemSelectionScreen in the main navigation graph (ActionableItemSelectionRoute).
 */
@AndroidEntryPoint(Fragment::class)
class ActionableItemSelectionFragment : Hilt_ActionableItemSelectionFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(inflater.context).apply {
        setContent {
            AppTheme {
                // The screen receives this fragment's NavController and navigates with it; the
                // controller is looked up when the content is composed.
                ActionableItemSelectionScreen.Content(findNavController())
            }
        }
    }
}
