/*
 * Hosts the Compose list screen in a Hilt-injected fragment. onCreateView returns a ComposeView
 * that renders PaymentRequestListScreen.Content inside AppTheme and passes in the fragment's
 * NavController, so the screen's view models come from Hilt.
 */
package org.valnoria.ldstools.ux.paymentrequest.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.ui.theme.AppTheme
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class PaymentRequestsListFragment : Hilt_PaymentRequestsListFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                AppTheme {
                    PaymentRequestListScreen.Content(findNavController())
                }
            }
        }
}
