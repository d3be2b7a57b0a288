/*
 * Makes a ComposeView the organization fragment's whole view, showing the organization screen in
 * AppTheme with the fragment's NavController.
 */
package org.valnoria.ldstools.ux.organization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.ui.theme.AppTheme

/**
 * Hosts OrganizationScreen in the main navigation graph (OrganizationRoute).
 */
@AndroidEntryPoint(Fragment::class)
class OrganizationFragment : Hilt_OrganizationFragment() {

    /**
     * No layout is inflated and container is not used, because the fragment manager attaches the
     * returned view itself. findNavController throws unless the fragment sits in a navigation
     * host.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(inflater.context).apply {
        setContent {
            AppTheme {
                OrganizationScreen.Content(findNavController())
            }
        }
    }
}
