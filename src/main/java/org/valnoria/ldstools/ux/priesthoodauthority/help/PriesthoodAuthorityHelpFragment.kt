/*
 * Hosts the priesthood authority help screen in a fragment by returning a ComposeView whose
 * content is the themed help screen.
 */
package org.valnoria.ldstools.ux.priesthoodauthority.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.core.designsystem.theme.AppTheme
import androidx.fragment.app.Fragment

/**
 * The annotation names Fragment as the base, while the class extends the Hilt-generated Hilt_
 * class, which in turn extends Fragment.
 */
@AndroidEntryPoint(Fragment::class)
class PriesthoodAuthorityHelpFragment : Hilt_PriesthoodAuthorityHelpFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(inflater.context).apply {
        setContent {
            AppTheme {
                PriesthoodAuthorityHelpScreen.Content(
                    controller = findNavController(),
                )
            }
        }
    }
}
