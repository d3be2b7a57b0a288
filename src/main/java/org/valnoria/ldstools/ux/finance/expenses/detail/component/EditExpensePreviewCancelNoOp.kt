/*
 * Stateless singleton that takes no arguments; invoke does nothing.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail.component

/**
 * No-op callback; invoking it from the edit sheet has no effect.
 */
internal object EditExpensePreviewCancelNoOp : Function0<Unit> {
  override fun invoke() {
  }
}
