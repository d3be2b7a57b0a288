/*
 * Hosts the recommend interview screen in a Hilt-injected fragment by returning a ComposeView that
 * draws the themed Compose screen.
 */
package org.valnoria.ldstools.ux.templerecommend.interview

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
class RecommendInterviewFragment : Hilt_RecommendInterviewFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = inflater.context
        return ComposeView(context).also { view ->
            view.setContent {
                AppTheme {
                    // Composition runs only after the view is attached, so findNavController can
                    // find the host's controller among this view's parents.
                    RecommendInterviewScreen.Content(controller = view.findNavController())
                }
            }
        }
    }
}
