/*
 * Shows the priesthood authority screen in a fragment by returning a ComposeView whose content is
 * the screen inside the app theme. Hilt generates the base class, so the fragment can receive
 * injected dependencies.
 */
package org.valnoria.ldstools.ux.priesthoodauthority

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import org.valnoria.ldstools.core.designsystem.theme.AppTheme
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class PriesthoodAuthorityFragment : Hilt_PriesthoodAuthorityFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        val context = inflater.context

        return ComposeView(context).apply {
            setContent {
                // The theme's defaults apply: system dark mode and the app's configured network
                // environment and theme data.
                AppTheme {
                    // Inside setContent, this is the ComposeView from apply, so the nav controller
                    // is found from the view itself while it composes. If the view is not hosted
                    // under a navigation host, findNavController throws.
                    PriesthoodAuthorityScreen.Content(
                        this.findNavController(),
                    )
                }
            }
        }
    }

}
