/*
 * Shows the move-in individual selection screen in a fragment by returning a ComposeView that
 * draws MoveInFormIndividualSelectionScreen.Content inside AppTheme. This fragment's nav
 * controller is passed to the screen.
 */
package org.valnoria.ldstools.ux.members.move.movein.individual

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.ui.theme.AppTheme
import androidx.fragment.app.Fragment

/**
 * Hilt uses Fragment as the real superclass and generates
 * Hilt_MoveInFormIndividualSelectionFragment, which this class extends.
 */
@AndroidEntryPoint(Fragment::class)
class MoveInFormIndividualSelectionFragment : Hilt_MoveInFormIndividualSelectionFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                AppTheme {
                    MoveInFormIndividualSelectionScreen.Content(findNavController())
                }
            }
        }
}
