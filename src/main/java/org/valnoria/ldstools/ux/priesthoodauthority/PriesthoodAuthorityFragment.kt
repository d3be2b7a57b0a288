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
                // Theme arguments are fixed here, so this screen ignores any theme chosen
                // elsewhere in the app.
                AppTheme {
                    PriesthoodAuthorityScreen.Content(
                        this.findNavController(),
                    )
                }
            }
        }
    }

}
