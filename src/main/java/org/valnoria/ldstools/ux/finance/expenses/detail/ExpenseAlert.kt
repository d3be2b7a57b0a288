/*
 * Pairs a composable-resolved message with an optional icon for an expense alert.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

data class ExpenseAlert(
    val message: @Composable () -> String,
    val image: ImageVector?,
)
