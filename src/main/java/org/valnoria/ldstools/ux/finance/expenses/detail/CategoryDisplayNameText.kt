/*
 * Resolves a category charge's display name through the current Android Context, so invoking it
 * only works inside composition.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

import org.valnoria.ldstools.domain.finance.expense.DisplayExpenseCategoryCharge

class CategoryDisplayNameText(
    private val charge: DisplayExpenseCategoryCharge
) {
    @Composable
    operator fun invoke(): String {
        val context = LocalContext.current
        return charge.getCategoryDisplayName(context)
    }
}
