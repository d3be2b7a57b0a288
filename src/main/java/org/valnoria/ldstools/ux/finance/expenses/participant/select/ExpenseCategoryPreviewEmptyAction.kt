/*
 * Callable that takes no arguments and does nothing when invoked.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.select

internal object ExpenseCategoryPreviewEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
