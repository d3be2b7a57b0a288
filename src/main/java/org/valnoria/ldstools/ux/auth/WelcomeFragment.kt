/*
 * Shows the welcome screen in a fragment by returning a ComposeView that renders
 * WelcomeScreen.Content inside AppTheme. It passes the NavController found from the attached view
 * during composition, and null as the second argument.
 */
package org.valnoria.ldstools.ux.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.core.designsystem.theme.AppTheme

@AndroidEntryPoint(Fragment::class)
class WelcomeFragment : Hilt_WelcomeFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                AppTheme {
                    WelcomeScreen.Content(
                        findNavController(),
                        null,
                    )
                }
            }
        }
}
