/*
 * Provides one shared no-op callback; invoking it does nothing and returns.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail

internal object ConfirmDeleteEmptyAction : () -> Unit {
    override fun invoke() {}
}
