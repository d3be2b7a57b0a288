/*
 * Hosts the payment request screen in a fragment. onCreateView returns a ComposeView whose content
 * is PaymentRequestScreen.Content, wrapped in AppTheme and given a NavController. Dependency
 * injection comes through the generated Hilt base class.
 */
package org.valnoria.ldstools.ux.paymentrequest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.ui.theme.AppTheme
import androidx.fragment.app.Fragment

/**
 * The explicit Fragment argument goes with extending the generated Hilt_PaymentRequestFragment, so
 * the superclass must stay that class.
 */
@AndroidEntryPoint(Fragment::class)
class PaymentRequestFragment : Hilt_PaymentRequestFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(inflater.context).apply {
        setContent {
            AppTheme {
                // findNavController here is the View extension on this ComposeView, so it looks up
                // the controller from the view hierarchy at composition time.
                PaymentRequestScreen.Content(findNavController())
            }
        }
    }

    companion object {
        const val SUBMITTED = "SUBMITTED"
    }
}
