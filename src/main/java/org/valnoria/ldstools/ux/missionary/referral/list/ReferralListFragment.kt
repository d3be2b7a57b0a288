/*
 * Shows the referral list Compose screen inside a Hilt-injected fragment, wrapped in the app
 * theme.
 */
package org.valnoria.ldstools.ux.missionary.referral.list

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
class ReferralListFragment : Hilt_ReferralListFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment's view is a ComposeView built from the inflater's context, so no XML layout
        // is inflated.
        return ComposeView(inflater.context).apply {
            setContent {
                AppTheme {
                    // findNavController here is the View extension on the ComposeView, looked up
                    // while composing, not the fragment's own lookup.
                    ReferralListScreen.Content(navController = findNavController())
                }
            }
        }
    }
}
