/*
 * Object usable as a () -> Unit callback that performs no work when called.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.select

internal object ExpenseCategoryPreviewEmptyActionTwo : () -> Unit {
    override fun invoke() {
    }
}
