/*
 * Holds a banner's text as a composable lambda that is evaluated during composition, plus an
 * optional icon that defaults to none.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

public data class ExpenseBannerUiState(
    val text: @Composable () -> String,
    val icon: ImageVector? = null
)
