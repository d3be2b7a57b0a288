/*
 * Holds one shared horizontal padding value of 24 dp.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import androidx.compose.ui.unit.dp

object SignInBox {

    val horizontalPadding = 24.dp
}
