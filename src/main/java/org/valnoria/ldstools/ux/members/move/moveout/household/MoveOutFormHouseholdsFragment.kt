/*
 * Hosts the move-out household picker inside a fragment. It returns a ComposeView whose content
 * wraps MoveOutFormHouseholdsScreen.Content in AppTheme and hands it this fragment's
 * NavController. The Hilt entry point annotation lets the screen's hiltViewModel calls be
 * injected.
 */
package org.valnoria.ldstools.ux.members.move.moveout.household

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
class MoveOutFormHouseholdsFragment : Hilt_MoveOutFormHouseholdsFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                AppTheme {
                    MoveOutFormHouseholdsScreen.Content(findNavController())
                }
            }
        }
}
