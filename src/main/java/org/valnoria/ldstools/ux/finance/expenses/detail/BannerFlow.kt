/*
 * Produces the error banner shown when the payment method list is empty, and no banner otherwise.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error

import org.valnoria.ldstools.database.finance.entities.payment.PaymentMethod
import org.valnoria.ldstools.ux.finance.expenses.detail.component.ExpenseBannerUiState

internal fun bannerFlow(paymentMethods: List<PaymentMethod>): ExpenseBannerUiState? {
    return if (paymentMethods.isEmpty()) {
        // The text is passed as a lambda so NoEftMethodText can read its string resource later,
        // during composition, since bannerFlow itself is not composable.
        ExpenseBannerUiState(
            text = { NoEftMethodText() },
            icon = Icons.Filled.Error,
        )
    } else {
        return null
    }
}
