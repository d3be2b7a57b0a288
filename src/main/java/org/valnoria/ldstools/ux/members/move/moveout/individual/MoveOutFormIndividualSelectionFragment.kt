/*
 * Shows the household member selection screen inside a Fragment. onCreateView returns a
 * ComposeView whose content wraps MoveOutFormIndividualSelectionScreen.Content in AppTheme and
 * passes it this fragment's NavController, so the screen's navigation runs through the fragment's
 * nav graph.
 */
package org.valnoria.ldstools.ux.members.move.moveout.individual

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.ui.theme.AppTheme
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class MoveOutFormIndividualSelectionFragment : Hilt_MoveOutFormIndividualSelectionFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(inflater.context).apply {
        setContent {
            AppTheme {
                // Fragment.findNavController throws unless this fragment is hosted inside a
                // NavHostFragment.
                val navController = findNavController()
                MoveOutFormIndividualSelectionScreen.Content(navController = navController)
            }
        }
    }
}
