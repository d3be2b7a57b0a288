/*
 * Hosts the move-in geocode screen in a fragment that Hilt sets up through the
 * Hilt_MoveInFormGeocodeFragment base class it extends; its view is a ComposeView that draws the
 * screen inside the app theme.
 */
package org.valnoria.ldstools.ux.members.move.movein.geocode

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
class MoveInFormGeocodeFragment : Hilt_MoveInFormGeocodeFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(inflater.context).apply {
        setContent {
            AppTheme {
                // findNavController throws if this fragment is not hosted by a NavHostFragment, so
                // the fragment must be reached through navigation.
                MoveInFormGeocodeScreen.Content(findNavController())
            }
        }
    }
}
