/*
 * Shows the recommendation details screen in a fragment by returning a ComposeView whose content
 * is RecommendDetailsScreen.Content themed with AppTheme.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.details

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
class RecommendDetailsFragment : Hilt_RecommendDetailsFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(inflater.context).apply {
        setContent {
            AppTheme {
                // Inside apply this is the ComposeView's findNavController, which searches up the
                // view tree, so it only resolves once composition runs on the attached view.
                RecommendDetailsScreen.Content(findNavController())
            }
        }
    }
}
