/*
 * Hosts the recommend activation Compose UI inside a Fragment. onCreateView returns a ComposeView
 * whose content is wrapped in AppTheme and receives a NavController for navigation.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.core.designsystem.theme.AppTheme

@AndroidEntryPoint(Fragment::class)
class RecommendActivationFragment : Hilt_RecommendActivationFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(inflater.context).apply {
        setContent {
            AppTheme {
                RecommendActivationScreen.Content(
                    controller = findNavController(),
                )
            }
        }
    }
}
