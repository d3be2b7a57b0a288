/*
 * Hosts the submit-ordination Compose screen inside a Hilt-injected fragment. The fragment builds
 * a ComposeView, wraps the screen in AppTheme and gives it the navigation controller found from
 * that view.
 */
package org.valnoria.ldstools.ux.record.ordinances.submit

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
class SubmitOrdinationFragment : Hilt_SubmitOrdinationFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(inflater.context)
        view.setContent {
            AppTheme {
                // findNavController runs inside setContent, during composition. By then the view
                // is attached, so the lookup up the view hierarchy can reach the host.
                SubmitOrdinationScreen.Content(navController = view.findNavController())
            }
        }
        return view
    }
}
