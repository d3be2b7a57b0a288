/*
 * Holds an integer message and an optional Compose vector image as one value.
 */
package org.valnoria.ldstools.ux.paymentrequest

import androidx.compose.ui.graphics.vector.ImageVector

internal data class PaymentRequestAlert(
    val message: Int,
    val image: ImageVector?,
)
