/*
 * Wraps the custom list selection screen in a fragment. The only view is a ComposeView that draws
 * the screen inside the app theme and gives it this fragment's navigation controller for moving
 * between destinations.
 */
package org.valnoria.ldstools.ux.customlist.selection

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
 * Hosts CustomListSelectionScreen in the main navigation graph (CustomListSelectionRoute).
 */
@AndroidEntryPoint(Fragment::class)
class CustomListSelectionFragment : Hilt_CustomListSelectionFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(inflater.context).apply {
        setContent {
            AppTheme {
                // findNavController resolves from this fragment and throws if the fragment is not
                // hosted in a NavHost.
                CustomListSelectionScreen.Content(findNavController())
            }
        }
    }
}
