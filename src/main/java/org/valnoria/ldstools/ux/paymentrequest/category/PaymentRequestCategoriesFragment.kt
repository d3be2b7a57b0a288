/*
 * Wraps the payment request category screen in a ComposeView so this fragment can serve as a
 * navigation destination, themed with AppTheme.
 */
package org.valnoria.ldstools.ux.paymentrequest.category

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
 * Hosts PaymentRequestCategoriesScreen in a ComposeView; Hilt injects through the generated Hilt_PaymentRequestCategoriesFragment base.
 */
@AndroidEntryPoint(Fragment::class)
class PaymentRequestCategoriesFragment : Hilt_PaymentRequestCategoriesFragment() {

    /**
     * findNavController is called inside the composition, so it resolves against whichever
     * navigation host holds this fragment, and it throws if there is none.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                AppTheme {
                    PaymentRequestCategoriesScreen.Content(findNavController())
                }
            }
        }
}
