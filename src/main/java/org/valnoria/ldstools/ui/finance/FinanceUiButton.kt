/*
 * Pairs a finance button type with a flag saying whether it is enabled.
 */
package org.valnoria.ldstools.ui.finance

data class FinanceUiButton(
    val button: FinanceButton,
    val enabled: Boolean,
)
