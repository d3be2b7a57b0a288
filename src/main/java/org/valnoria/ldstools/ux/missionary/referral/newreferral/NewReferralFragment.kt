/*
 * Puts the Compose new-referral screen inside a fragment so the fragment-based navigation graph
 * can show it, wrapped in the app theme.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.ui.theme.AppTheme
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
internal class NewReferralFragment : Hilt_NewReferralFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = inflater.context
        return ComposeView(context).apply {
            setContent {
                AppTheme {
                    // findNavController here is the View extension called on this ComposeView, so
                    // it searches up the view hierarchy for the NavController of the graph hosting
                    // this fragment.
                    NewReferralScreen.Content(
                        navController = findNavController(),
                    )
                }
            }
        }
    }

    companion object {
        const val REFERRAL_UUID = "REFERRAL_UUID"
        const val DISCARDED = "DISCARDED"
    }
}
