/*
 * Hosts the move-out unit selection screen in a fragment by returning a ComposeView that renders
 * the Compose screen inside the app theme.
 */
package org.valnoria.ldstools.ux.members.move.moveout.unit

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
 * Extends Hilt's generated base class so injection runs before onCreateView.
 */
@AndroidEntryPoint(Fragment::class)
class MoveOutFormUnitFragment : Hilt_MoveOutFormUnitFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(inflater.context).apply {
        setContent {
            AppTheme {
                // The screen navigates through this fragment's controller.
                MoveOutFormUnitScreen.Content(findNavController())
            }
        }
    }
}
