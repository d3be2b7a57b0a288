/*
 * Declares a private composable with an empty body, drawing nothing.
 */
package org.valnoria.mobile.ui.compose.material3.appbar

import androidx.compose.runtime.Composable

@Composable
private fun AppScaffoldAndNavigationLambda1() {
}
