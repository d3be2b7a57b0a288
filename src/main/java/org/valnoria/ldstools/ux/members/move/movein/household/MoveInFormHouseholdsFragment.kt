/*
 * Shows the move-in households screen inside a fragment. onCreateView returns a ComposeView that
 * draws MoveInFormHouseholdsScreen in AppTheme and passes it this fragment's NavController.
 */
package org.valnoria.ldstools.ux.members.move.movein.household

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
class MoveInFormHouseholdsFragment : Hilt_MoveInFormHouseholdsFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(inflater.context).apply {
            setContent {
                AppTheme {
                    // findNavController throws if this fragment is not hosted in a navigation
                    // graph.
                    MoveInFormHouseholdsScreen.Content(findNavController())
                }
            }
        }
}
