/*
 * Hosts a Compose screen inside a Fragment by returning a ComposeView whose content renders the
 * tithing declaration screen under the app theme.
 */
package org.valnoria.ldstools.ux.tithing.declaration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.core.designsystem.theme.AppTheme
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class TithingDeclarationFragment : Hilt_TithingDeclarationFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(inflater.context).apply {
        setContent {
            AppTheme {
                // The fragment's NavController is handed to the screen so it can navigate without
                // reaching back into the fragment.
                TithingDeclarationScreen.Content(findNavController())
            }
        }
    }
}
