/*
 * Hosts a Compose screen inside a fragment, returning a ComposeView whose themed content renders
 * the principles update screen with a navigation controller.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.principles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.ui.theme.AppTheme
import androidx.fragment.app.Fragment

/**
 * The fragment extends the Hilt-generated base class so that it receives injection.
 */
@AndroidEntryPoint(Fragment::class)
class UpdatePrinciplesFragment : Hilt_UpdatePrinciplesFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = inflater.context

        return ComposeView(context).apply {
            setContent {
                AppTheme {
                    // The controller is looked up through the hosting view rather than passed in.
                    UpdatePrinciplesScreen.Content(controller = this.findNavController())
                }
            }
        }
    }
}
