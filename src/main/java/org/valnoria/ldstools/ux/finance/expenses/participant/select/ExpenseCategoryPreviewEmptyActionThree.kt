/*
 * No-argument callable whose invoke body is empty, so calling it has no effect.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.select

internal object ExpenseCategoryPreviewEmptyActionThree : () -> Unit {
    override fun invoke() {
    }
}
