/*
 * Declares a parameterless composable that emits no UI at all.
 */
package org.valnoria.ldstools.ux.paymentrequest.addpayee

import androidx.compose.runtime.Composable

@Composable
fun AddPayeeEmptyContent(
) {
}
