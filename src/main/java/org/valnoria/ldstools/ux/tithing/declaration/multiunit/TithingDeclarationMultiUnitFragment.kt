/*
 * Hosts the multi-unit tithing declaration screen in a Hilt-injected fragment by returning a
 * ComposeView that renders the screen content under the app theme.
 */
package org.valnoria.ldstools.ux.tithing.declaration.multiunit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.core.designsystem.theme.AppTheme
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class TithingDeclarationMultiUnitFragment : Hilt_TithingDeclarationMultiUnitFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(inflater.context).apply {
        setContent {
            AppTheme {
                // The nav controller is looked up from the ComposeView's parents during
                // composition, so the view must sit inside a navigation host.
                TithingDeclarationMultiUnitScreen.Content(findNavController())
            }
        }
    }
}
