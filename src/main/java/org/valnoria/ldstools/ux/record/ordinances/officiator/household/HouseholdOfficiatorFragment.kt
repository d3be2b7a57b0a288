/*
 * Hosts the household officiator Compose screen in a Hilt-enabled fragment by returning a
 * ComposeView whose themed content receives this fragment's NavController.
 */
package org.valnoria.ldstools.ux.record.ordinances.officiator.household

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
 * With an explicit base class, Hilt generates Hilt_HouseholdOfficiatorFragment as a Fragment
 * subclass, so this class extends that generated class.
 */
@AndroidEntryPoint(Fragment::class)
class HouseholdOfficiatorFragment : Hilt_HouseholdOfficiatorFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // The fragment must be hosted by a NavHost when this content composes, because
                    // findNavController throws otherwise.
                    HouseholdOfficiatorScreen.Content(findNavController())
                }
            }
        }
    }
}
