/*
 * Hosts the geocode screen inside a fragment by returning a ComposeView whose content is the
 * themed Compose screen, handing it this fragment's navigation controller.
 */
package org.valnoria.ldstools.ux.members.move.moveout.geocode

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
class MoveOutFormGeocodeFragment : Hilt_MoveOutFormGeocodeFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(inflater.context).apply {
        setContent {
            AppTheme {
                // findNavController is resolved when the content composes, so the fragment must
                // sit in a NavHost by then or it throws IllegalStateException.
                MoveOutFormGeocodeScreen.Content(findNavController())
            }
        }
    }
}
