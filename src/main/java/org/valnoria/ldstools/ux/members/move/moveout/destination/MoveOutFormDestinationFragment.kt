/*
 * Hosts the move-out destination screen in a fragment: onCreateView returns a ComposeView whose
 * content is the screen wrapped in AppTheme, and the screen gets this fragment's NavController.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.ui.theme.AppTheme
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class MoveOutFormDestinationFragment : Hilt_MoveOutFormDestinationFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(inflater.context).also {
        // The content lambda runs when composition happens, so findNavController is called then,
        // not when onCreateView returns.
        it.setContent {
            AppTheme {
                MoveOutFormDestinationScreen.Content(
                    navController = findNavController(),
                )
            }
        }
    }

}
